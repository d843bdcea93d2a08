/*
 * Logs hits rather than sending them; dispatch here does nothing, while the real one sends queued
 * hits.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's tracker: it sends nothing and logs each hit.
 */
public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";
	private static GoogleAnalyticsTracker instance;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new GoogleAnalyticsTracker();
		}
		return instance;
	}

	public void startNewSession(String accountId, Context context) {
		Log.i(TAG, "session started: " + accountId);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event: " + category + "/" + action + "/" + label + "/" + value);
	}

	public void trackPageView(String page) {
		Log.i(TAG, "page view: " + page);
	}

	public void setCustomVar(int index, String name, String value) {
		Log.i(TAG, "custom var " + index + ": " + name + "=" + value);
	}

	public void dispatch() {
	}

	public void stopSession() {
		Log.i(TAG, "session stopped");
	}
}
