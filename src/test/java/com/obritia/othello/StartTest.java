/*
 * Checks that the intro screen shows after create, and that the menu screen with loaded assets
 * follows start and draws a nonzero pixel after one step.
 */
package com.obritia.othello;

import com.obritia.othello.setup.Assets;
import com.obritia.othello.view.IntroScreen;
import com.obritia.othello.view.MenuScreen;

import org.junit.Assert;
import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void showsTheIntroWhileLoadingThenTheMenu() throws Exception {
		create();
		Assert.assertTrue(screen() instanceof IntroScreen);
		start();
		Assert.assertTrue(screen() instanceof MenuScreen);
		// Assets fields are static, so non-null values here show that loading finished before the
		// menu screen appeared.
		Assert.assertNotNull(Assets.buttonHelp);
		Assert.assertNotNull(Assets.sounds);
		step();
		// The menu background and its buttons are drawn
		Assert.assertNotEquals(0, frame.getPixel(10, 10));
	}
}
