package no.jts.android.simple.gameapi.setup;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for the small 2D game library: globals set by the screen manager; the scale factors are
 * screen size over design size.
 */
public class Globals {

	public static Context context;
	public static Resources resources;
	public static int screenWidth;
	public static int screenHeight;
	public static float scaleFactorWidth;
	public static float scaleFactorHeight;
}
