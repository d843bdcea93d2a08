/*
 * Wraps one shared Google Analytics tracker behind static calls that start a session on first use.
 * Each tracking call records its hit and then dispatches it at once. stop ends the session, so the
 * next call starts a new one with the free or paid ID.
 */
package com.obritia.othello.util;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.obritia.othello.R;
import com.obritia.othello.setup.GameGlobals;

public class AnalyticsTrackerUtil {

	private static GoogleAnalyticsTracker tracker;
	private static boolean trackerStarted = false;
	
	/**
	 * Creates the singleton on the first call and starts a session whenever none is running, so
	 * callers never start one themselves.
	 */
	private static GoogleAnalyticsTracker getGoogleAnalyticsTracker(Context context) {
		if (tracker == null) {
			tracker = GoogleAnalyticsTracker.getInstance();	
		}
		if (!trackerStarted) {
			int googleAnalyticsId = getGoogleAnalyticsId();
			tracker.startNewSession(context.getString(googleAnalyticsId), context);
			trackerStarted = true;
		}
		return tracker;
	}
	
	private static int getGoogleAnalyticsId() {
		// The ID string resource depends on GameGlobals.isPaid at the moment a session starts.
		return GameGlobals.isPaid ? R.string.google_analytics_id_paid : R.string.google_analytics_id_free;
	}
	
	public static void trackEvent(Context context, String category, String action, String label, int value) {
		getGoogleAnalyticsTracker(context).trackEvent(category, action, label, value);
		dispatch(context);
	}
	
	public static void trackPageView(Context context, String page) {
		getGoogleAnalyticsTracker(context).trackPageView(page);
		dispatch(context);
	}
	
	public static void setCustomVar(Context context, int index, String name, String value) {
		getGoogleAnalyticsTracker(context).setCustomVar(index, name, value);
		dispatch(context);
	}
	
	public static void dispatch(Context context) {
		getGoogleAnalyticsTracker(context).dispatch();
	}
	
	public static void stop(Context context) {
		getGoogleAnalyticsTracker(context).stopSession();
		trackerStarted = false;
	}
}
