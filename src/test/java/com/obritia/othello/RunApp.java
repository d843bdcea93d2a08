package com.obritia.othello;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts GameActivity under Robolectric, the app's host here (the README's start command), and
 * saves the first loaded screen to target/screen.png.
 */
public class RunApp extends AppTestBase {

	@Test
	public void run() throws Exception {
		// Sends Robolectric's Log output, including the analytics stub's hit lines, to the
		// console.
		ShadowLog.stream = System.out;
		start();
		step();
		System.out.println("Screen in focus: " + screen().getClass().getSimpleName());
		// FileOutputStream does not create folders, so target must already exist or this throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
