/*
 * Checks whether a newer build is published by comparing a version code read from a URL with the
 * installed package's versionCode. Either lookup yields 0 on failure, and any 0 makes the check
 * report no update. The network read blocks, so the calling thread waits on it.
 */
package com.obritia.othello.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obritia.othello.R;
import com.obritia.othello.setup.GameGlobals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class VersionCodeControlUtil {

	
	public static boolean isNotCurrentVersionCode(Activity activity) {
		int remoteVersionCode = getRemoteVersionCode(activity);
		int manifestVersionCode = getManifestVersionCode(activity);
		
		// For example, a remote 12 and an installed 10 give true, while a failed fetch (0) gives
		// false.
		if (remoteVersionCode > 0 && manifestVersionCode > 0) {
			return remoteVersionCode > manifestVersionCode;
		}
		return false;
	}
	
	private static int getManifestVersionCode(Activity activity) {
		int versionCode = 0;
		try {
			PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return versionCode;
	}
	
	// Reads the published version code from the first line at the version URL; 0 if it can't be read
	private static int getRemoteVersionCode(Activity activity) {
		BufferedReader reader = null;
		try {
			// The URL string resource depends on GameGlobals.isPaid. A missing first line
			// (readLine returns null) or a non-numeric one makes parseInt throw, which also ends
			// in 0.
			URL url = new URL(activity.getString(getVersionUrlId()));
			reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			return Integer.parseInt(reader.readLine());
		} catch (Exception e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {

				}
			}
		}
		return 0;
	}
	
	private static int getVersionUrlId() {
		return GameGlobals.isPaid ? R.string.version_url_paid : R.string.version_url_free;
	}
	
}
