/*
 * Keeps the board square size, scaled to the screen, and a paid flag as static state. init reads
 * the natural size of the square image and multiplies it by the Globals scale factors, so those
 * factors must be set before init runs.
 */
package com.obritia.othello.setup;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obritia.othello.R;

import no.jts.android.simple.gameapi.setup.Globals;

public class GameGlobals {
	public static final String LOG_TAG = "GameGlobals";
	public static int squareWidth;
	public static int squareHeight;
	public static boolean isPaid;

	public static void init(Activity context) {
		updateSquareBounds(context.getResources());
	}

	private static void updateSquareBounds(Resources resource) {
		Bitmap squareNormalBitmap = BitmapFactory.decodeResource(resource, R.drawable.square_normal);
		// For example, a 40-pixel-wide image with a scaleFactorWidth of 1.5 gives 60; the cast
		// drops any fraction.
		squareWidth = (int) (squareNormalBitmap.getWidth() * Globals.scaleFactorWidth);
		squareHeight = (int) (squareNormalBitmap.getHeight() * Globals.scaleFactorHeight);
		Log.i(LOG_TAG, "Square width: " + squareWidth + " height: " + squareHeight);
	}

	public static void setPaid(boolean isPaid) {
		GameGlobals.isPaid = isPaid;
	}

}
