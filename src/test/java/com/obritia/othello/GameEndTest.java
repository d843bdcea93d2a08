/*
 * Plays games to their end in the running app and checks the interstitial ad screen, the score
 * screen, the game that starts next and the tracker log lines. The play helper turns pairs of
 * numbers into square taps, and score reads the Score held by the screen manager. Tracker checks
 * search the captured log for the hit strings.
 */
package com.obritia.othello;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.gameengine.Score;
import com.obritia.gameengine.players.DifficultyType;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.util.Options;
import com.obritia.othello.view.FullAdScreen;
import com.obritia.othello.view.GameScreen;
import com.obritia.othello.view.OthelloScreenManager;
import com.obritia.othello.view.ScoreScreen;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The end of a game: the interstitial ad, the score screen and what reaches the tracker.
 */
public class GameEndTest extends AppTestBase {

	/**
	 * The arguments come in row and column pairs, so an odd count would read past the end of the
	 * array.
	 */
	private void play(int... rowsAndColumns) {
		for (int i = 0; i < rowsAndColumns.length; i += 2) {
			tapSquare(rowsAndColumns[i], rowsAndColumns[i + 1]);
		}
	}

	private Score score() {
		return ((OthelloScreenManager) manager).getScore();
	}

	@Test
	public void interstitialThenScoreScreenThenAGameOfTheSameKind() throws Exception {
		start();
		Options.setSpecialRules(false);
		// This tap starts the two-player game, as the later isTwoPlayer check confirms.
		tap(470, 260);
		// White takes every black chip in nine moves
		play(2, 4, 2, 3, 1, 2, 1, 5, 1, 4, 2, 5, 4, 2, 1, 3, 1, 6);
		Assert.assertTrue(screen() instanceof FullAdScreen);
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.you_win));
		Assert.assertTrue(Assets.timerText.getText().matches("[0-2]"));
		// The red value of the centre pixel is noted now. After 40 more frames it must be lower,
		// which means the overlay darkens over time.
		int overlay = Color.red(frame.getPixel(400, 240));
		for (int i = 0; i < 40; i++) {
			step();
		}
		Assert.assertTrue(Color.red(frame.getPixel(400, 240)) < overlay);

		// Back is ignored while the ad's countdown runs, so the ad screen stays.
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof FullAdScreen);
		// A touch on the ad opens a market link with ACTION_VIEW, and its URL is logged to the
		// tracker.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		Intent adLink = shadowOf(activity).getNextStartedActivity();
		Assert.assertEquals(Intent.ACTION_VIEW, adLink.getAction());
		Assert.assertTrue(adLink.getDataString().startsWith("market://details?id="));
		Assert.assertTrue(tracked("ad_url=" + adLink.getDataString()));

		// After the wait the countdown has run out, so back now leads to the score screen.
		Thread.sleep(3000);
		idle();
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof ScoreScreen);
		Assert.assertTrue(shows(R.drawable.background_win));
		Assert.assertEquals("13 vs 0", Assets.textScore.getText());

		// Back on the score screen starts a fresh game of the same kind. It is still two-player,
		// and white is back to its 2 starting chips.
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof GameScreen);
		Assert.assertTrue(score().isTwoPlayer());
		Assert.assertEquals(2, score().getCountWhite());
	}

	@Test
	public void scoreScreenShowsTheResultAndStartsEitherKind() throws Exception {
		start();
		// Each row holds white's count, black's count and a two-player flag of 1. For example, 24
		// against 40 shows the lost background in a one-player game but background_win_black in a
		// two-player one.
		int[][] results = {{40, 24, 0}, {24, 40, 0}, {24, 40, 1}, {32, 32, 0}};
		int[] backgrounds = {R.drawable.background_win, R.drawable.background_lost,
				R.drawable.background_win_black, R.drawable.background_tie};
		for (int i = 0; i < results.length; i++) {
			((OthelloScreenManager) manager).resetGame(results[i][2] == 1);
			score().setCountWhite(results[i][0]);
			score().setCountBlack(results[i][1]);
			manager.setScreenInFocus("score");
			step();
			Assert.assertTrue(shows(backgrounds[i]));
			Assert.assertEquals(results[i][0] + " vs " + results[i][1], Assets.textScore.getText());
		}
		// The button at 534,409 starts a one-player game and the one at 694,409 starts a
		// two-player game.
		tap(534, 409);
		Assert.assertTrue(screen() instanceof GameScreen);
		Assert.assertFalse(score().isTwoPlayer());
		manager.setScreenInFocus("score");
		tap(694, 409);
		Assert.assertTrue(score().isTwoPlayer());
	}

	@Test
	public void startsScoresAndSessionsReachTheTracker() throws Exception {
		start();
		// Destroying the first activity must log the session stop. The log is then cleared and the
		// controller set to null, so start builds a new activity.
		controller.pause().stop().destroy();
		Assert.assertTrue(tracked("session stopped"));
		ShadowLog.clear();
		controller = null;
		start();
		Options.setSpecialRules(false);
		Options.setDifficulty(DifficultyType.EASY);

		tap(470, 260);
		Assert.assertTrue(tracked("session started"));
		Assert.assertTrue(tracked("start_game_player_2"));
		// Back returns to the menu, where 310,260 starts a one-player game against the easy
		// computer.
		key(KeyEvent.KEYCODE_BACK);
		tap(310, 260);
		Assert.assertTrue(tracked("start_game_player_1"));
		// The computer takes every white chip after five white moves
		play(3, 5, 3, 2, 5, 3, 2, 4, 4, 2);
		Assert.assertTrue(screen() instanceof FullAdScreen);
		Assert.assertTrue(tracked("score=AI wins: EASY"));
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.you_lost));
	}
}
