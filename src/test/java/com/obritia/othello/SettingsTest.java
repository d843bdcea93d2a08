/*
 * Checks the options screen, the help pages and the hardware keys in the running app. Option
 * choices are read from the frame: the chosen button shows a strong red 60 pixels to the left of
 * its centre. Changes must reach the preferences, last through a rebuilt activity and take effect
 * in the next game.
 */
package com.obritia.othello;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.obritia.gameengine.Square;
import com.obritia.gameengine.players.EasyAI;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.sound.ThemeMediaPlayer;
import com.obritia.othello.view.HelpScreen;
import com.obritia.othello.view.MenuScreen;
import com.obritia.othello.view.OptionsScreen;

import org.junit.Assert;
import org.junit.Test;

/**
 * Options, help and the keys.
 */
public class SettingsTest extends AppTestBase {

	/**
	 * Screen positions of the three option rows and of the choice buttons in each row.
	 */
	private static final int DIFFICULTY_Y = 97, SPECIAL_Y = 193, SOUND_Y = 289, YES_X = 350, NO_X = 590;
	private static final int[] DIFFICULTY_X = {110, 294, 478, 662};

	private boolean lit(int x, int y) {
		// A choice counts as lit when the red channel is above 128 at 60 pixels left of the
		// button's centre.
		return Color.red(frame.getPixel(x - 60, y)) > 128;
	}

	/**
	 * Exactly the button at litX must be lit among the given x positions of a row.
	 */
	private void assertLit(int y, int litX, int... xs) {
		for (int x : xs) {
			Assert.assertEquals(x == litX, lit(x, y));
		}
	}

	@Test
	public void optionsLightOneChoiceEachAndKeepIt() throws Exception {
		start();
		tap(400, 337);
		Assert.assertTrue(screen() instanceof OptionsScreen);
		// The defaults are the second difficulty, special rules on and sound on.
		assertLit(DIFFICULTY_Y, DIFFICULTY_X[1], DIFFICULTY_X);
		assertLit(SPECIAL_Y, YES_X, YES_X, NO_X);
		assertLit(SOUND_Y, YES_X, YES_X, NO_X);

		tap(DIFFICULTY_X[2], DIFFICULTY_Y);
		tap(NO_X, SPECIAL_Y);
		tap(NO_X, SOUND_Y);
		assertLit(DIFFICULTY_Y, DIFFICULTY_X[2], DIFFICULTY_X);
		assertLit(SPECIAL_Y, NO_X, YES_X, NO_X);
		assertLit(SOUND_Y, NO_X, YES_X, NO_X);
		// The choices must already be written to the preferences file, and the third difficulty is
		// stored as "HARD".
		SharedPreferences stored = activity.getSharedPreferences("PaperBlobs", Context.MODE_PRIVATE);
		Assert.assertEquals("HARD", stored.getString("difficulty", null));
		Assert.assertFalse(stored.getBoolean("isSpecialRules", true));
		Assert.assertFalse(stored.getBoolean("isSoundEnabled", true));
		tap(350, 409);
		Assert.assertTrue(screen() instanceof MenuScreen);

		// A rebuilt activity must read the same choices back from the preferences.
		controller.pause().stop().destroy();
		controller = null;
		start();
		tap(400, 337);
		assertLit(DIFFICULTY_Y, DIFFICULTY_X[2], DIFFICULTY_X);
		assertLit(SPECIAL_Y, NO_X, YES_X, NO_X);
		assertLit(SOUND_Y, NO_X, YES_X, NO_X);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void optionsTakeEffect() throws Exception {
		start();
		tap(400, 337);
		// Sound is turned off before the played sounds are cleared, so any later click sound would
		// show that sound was still on.
		tap(NO_X, SOUND_Y);
		sounds().clearPlayed();
		tap(NO_X, SPECIAL_Y);
		tap(DIFFICULTY_X[0], DIFFICULTY_Y);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertFalse(sounds().wasResourcePlayed(R.raw.button_click));
		Assert.assertNull(ThemeMediaPlayer.mediaPlayer);

		// The next one-player game must have only normal squares and use the easy computer player.
		tap(310, 260);
		for (Square[] row : board().getSquares()) {
			for (Square square : row) {
				Assert.assertTrue(square.isNormalType());
			}
		}
		Assert.assertEquals(EasyAI.class, field(screen("game"), "aiPlayer").getClass());
	}

	@Test
	public void helpPagesOnToTheLastAndStartAgain() throws Exception {
		start();
		tap(400, 409);
		Assert.assertTrue(screen() instanceof HelpScreen);
		int[] pages = {R.drawable.background_help1, R.drawable.background_help2, R.drawable.background_help3,
				R.drawable.background_help4, R.drawable.background_help5, R.drawable.background_help6};
		// Pages one to five show the Next button and the sixth does not. A tap on Next at the last
		// page leaves the sixth page showing.
		for (int page = 0; page < pages.length; page++) {
			Assert.assertTrue(shows(pages[page]));
			Assert.assertEquals(page < 5, Assets.buttonNext.isVisible());
			tap(614, 337);
		}
		Assert.assertTrue(shows(pages[5]));
		tap(614, 409);
		Assert.assertTrue(screen() instanceof MenuScreen);

		// Opening help again starts over at the first page.
		tap(400, 409);
		Assert.assertTrue(shows(pages[0]));
		Assert.assertTrue(Assets.buttonNext.isVisible());
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void volumeKeysChangeTheMusicStream() throws Exception {
		start();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Volume starts at 5. It goes up to 6 and back down to 5, and onKeyDown reports the key as
		// handled.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Assert.assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		Assert.assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		Assert.assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
