package no.jts.android.simple.gameapi.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import no.jts.android.simple.gameapi.setup.Globals;

/**
 * Stand-in for the small 2D game library: makes sprites and buttons from drawables scaled by the
 * global scale factors. Button drawables hold two frames side by side.
 */
public class SpriteUtil {

	public static Bitmap createScaledBitmap(int id) {
		Bitmap bitmap = BitmapFactory.decodeResource(Globals.resources, id);
		return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * Globals.scaleFactorWidth),
				(int) (bitmap.getHeight() * Globals.scaleFactorHeight), true);
	}

	public static Sprite createSprite(int id) {
		Bitmap bitmap = createScaledBitmap(id);
		return new Sprite(bitmap, bitmap.getWidth(), bitmap.getHeight());
	}

	public static Button createButton(int id, String soundKey) {
		Bitmap bitmap = createScaledBitmap(id);
		return new Button(bitmap, bitmap.getWidth() / 2, bitmap.getHeight(), soundKey);
	}

	public static ToggleButton createToggleButton(int id, String soundKey, boolean isOn) {
		Bitmap bitmap = createScaledBitmap(id);
		return new ToggleButton(bitmap, bitmap.getWidth() / 2, bitmap.getHeight(), soundKey, isOn);
	}
}
