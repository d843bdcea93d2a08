/*
 * Adds screen keys for the version prompt and the full-screen ad, passed to setScreenInFocus.
 */
package com.obritia.othello.type;

import no.jts.android.simple.gameapi.screenmanagement.ScreenType;

public class OthelloScreenType extends ScreenType {

	public static final String VERSION = "version";
	public static final String FULL_AD = "full_ad";
}
