/*
 * Plays through the menu and the board by taps and keys, then checks the screen in focus, the
 * engine's board and score, the score texts and the pixels of the drawn frame. The helpers read
 * chips from the live board and compare the score labels. They also scan frame pixels for text and
 * pick a legal move that keeps the squares the test has set up. Each test builds a fresh activity
 * through start, and most turn special rules off before starting a game so the board holds only
 * normal squares.
 */
package com.obritia.othello;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.ads.AdView;
import com.obritia.gameengine.Board;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.players.DifficultyType;
import com.obritia.gameengine.players.EasyAI;
import com.obritia.gameengine.players.HardAI;
import com.obritia.gameengine.players.HarderAI;
import com.obritia.gameengine.players.MediumAI;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.sound.ThemeMediaPlayer;
import com.obritia.othello.util.Options;
import com.obritia.othello.view.GameScreen;
import com.obritia.othello.view.HelpScreen;
import com.obritia.othello.view.MenuScreen;
import com.obritia.othello.view.OptionsScreen;
import com.obritia.othello.view.OthelloScreenManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The menu and playing a game, as a user does it.
 */
public class GamePlayTest extends AppTestBase {

	/**
	 * Special rules are turned off after loading finishes but before any game starts, so the next
	 * game has only normal squares.
	 */
	private void startWithoutSpecialRules() throws Exception {
		start();
		Options.setSpecialRules(false);
	}

	private ChipType chip(int row, int column) {
		return board().getSquare(row, column).getChipType();
	}

	/**
	 * The asterisk follows the player to move. It is "2*" for white at the start and moves to
	 * black's label after white plays.
	 */
	private void assertScores(String white, String black) {
		Assert.assertEquals(white, Assets.whiteScore.getText());
		Assert.assertEquals(black, Assets.blackScore.getText());
	}

	/** Whether the score column shows text between top and top + 25. */
	private boolean textIn(int top) {
		// Scans a 50 by 25 pixel block of the score column. Each pixel is compared with the pixel
		// at x 790 on the same row, which serves as the background, so any difference counts as
		// text.
		for (int y = top; y < top + 25; y++) {
			for (int x = 690; x < 740; x++) {
				if (frame.getPixel(x, y) != frame.getPixel(790, y)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void menuStartsGamesOffersResumeAndLeavesForHome() throws Exception {
		startWithoutSpecialRules();
		// The ad view is the layout's second child at startup. After three idle seconds into a
		// game, only the game view remains.
		Assert.assertTrue(layout().getChildAt(1) instanceof AdView);
		Assert.assertTrue(ThemeMediaPlayer.mediaPlayer.isPlaying());

		tap(470, 260);
		Assert.assertTrue(screen() instanceof GameScreen);
		Assert.assertTrue(((OthelloScreenManager) manager).getScore().isTwoPlayer());
		// Starting a game stops the theme music and sets its player to null.
		Assert.assertNull(ThemeMediaPlayer.mediaPlayer);
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.button_click));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Assert.assertEquals(1, layout().getChildCount());

		tapSquare(2, 4);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof MenuScreen);
		// After backing out of a two-player game, the menu offers to resume it, and the one-player
		// start button stays.
		Assert.assertTrue(Assets.buttonResume2Player.isVisible() && Assets.button1Player.isVisible());
		Assert.assertFalse(Assets.button2Player.isVisible() || Assets.buttonResume1Player.isVisible());

		tap(310, 260);
		Assert.assertFalse(((OthelloScreenManager) manager).getScore().isTwoPlayer());
		tapSquare(2, 4);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(Assets.buttonResume1Player.isVisible() && Assets.button2Player.isVisible());

		// The button at 400,337 opens the options and the one at 400,409 opens help.
		tap(400, 337);
		Assert.assertTrue(screen() instanceof OptionsScreen);
		key(KeyEvent.KEYCODE_BACK);
		tap(400, 409);
		Assert.assertTrue(screen() instanceof HelpScreen);
		key(KeyEvent.KEYCODE_BACK);

		// Back on the menu sends the home intent instead of finishing the activity.
		key(KeyEvent.KEYCODE_BACK);
		Intent home = shadowOf(activity).getNextStartedActivity();
		Assert.assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		Assert.assertFalse(activity.isFinishing());
	}

	@Test
	public void computerAnswersWhiteAndTheFrameShowsTheGame() throws Exception {
		startWithoutSpecialRules();
		tap(310, 260);
		assertScores("2*", "2");

		// Only the press is sent. The pressed square must show the pressed drawable, another
		// square the normal one, and the two centre squares the starting chips.
		touch(MotionEvent.ACTION_DOWN, 4 * 60 + 30, 2 * 60 + 30);
		Assert.assertTrue(shows(R.drawable.square_pressed, 4 * 60 + 2, 2 * 60 + 2, 2, 2));
		Assert.assertTrue(shows(R.drawable.square_normal, 2, 2, 2, 2));
		Assert.assertTrue(shows(R.drawable.sprite_chiptype_white, 3 * 60 + 30, 3 * 60 + 30, 90, 30));
		Assert.assertTrue(shows(R.drawable.sprite_chiptype_black, 4 * 60 + 30, 3 * 60 + 30, 90, 30));
		Assert.assertTrue(shows(R.drawable.button_restart, 548, 388, 4, 4));
		Assert.assertTrue(textIn(100) && textIn(230));

		// On release white is placed at (2,4). The total of 6 is the four starting chips plus
		// white's chip and the computer's reply. More than one black chip means that reply was
		// made and flipped at least one chip.
		touch(MotionEvent.ACTION_UP, 4 * 60 + 30, 2 * 60 + 30);
		Assert.assertEquals(ChipType.WHITE, chip(2, 4));
		int white = ((OthelloScreenManager) manager).getScore().getCountWhite();
		int black = ((OthelloScreenManager) manager).getScore().getCountBlack();
		Assert.assertEquals(6, white + black);
		Assert.assertTrue(black > 1);
		assertScores(white + "*", String.valueOf(black));
	}

	@Test
	public void storedDifficultyPicksTheComputerPlayer() throws Exception {
		start();
		// Difficulty i is expected to pick player class i, so this loop needs exactly four
		// difficulty values.
		DifficultyType[] difficulties = DifficultyType.values();
		Class<?>[] players = {EasyAI.class, MediumAI.class, HardAI.class, HarderAI.class};
		for (int i = 0; i < difficulties.length; i++) {
			Options.setDifficulty(difficulties[i]);
			((OthelloScreenManager) manager).resetGame(false);
			Assert.assertEquals(players[i], field(screen("game"), "aiPlayer").getClass());
		}
	}

	@Test
	public void twoPlayersPlaceInTurn() throws Exception {
		startWithoutSpecialRules();
		tap(470, 260);
		// (0,0) is not a legal opening, so nothing is placed and white is still to move.
		tapSquare(0, 0);
		Assert.assertNull(chip(0, 0));
		assertScores("2*", "2");

		// White at (2,4) flips (3,4), which gives 4 to 1. Black at (2,3) then flips (3,3) against
		// (4,3), which gives 3 each.
		tapSquare(2, 4);
		Assert.assertEquals(ChipType.WHITE, chip(2, 4));
		assertScores("4", "1*");
		tapSquare(2, 3);
		Assert.assertEquals(ChipType.BLACK, chip(2, 3));
		assertScores("3*", "3");
	}

	@Test
	public void specialSquaresCountDownSpreadAndVanish() throws Exception {
		start();
		tap(470, 260);
		Board board = board();
		// X is a column and Y is a row. The last square found of each kind is kept.
		int expandingX = -1, expandingY = -1, vanishingX = -1, vanishingY = -1, expanding = 0, vanishing = 0;
		for (int row = 0; row < 8; row++) {
			for (int column = 0; column < 8; column++) {
				// Special squares are found by their drawable's colour two pixels inside each
				// square's corner.
				if (shows(R.drawable.square_expanding, column * 60 + 2, row * 60 + 2, 2, 2)) {
					expanding++;
					expandingY = row;
					expandingX = column;
				} else if (shows(R.drawable.square_vanishing, column * 60 + 2, row * 60 + 2, 2, 2)) {
					vanishing++;
					vanishingY = row;
					vanishingX = column;
				}
			}
		}
		Assert.assertEquals(2, expanding);
		Assert.assertEquals(2, vanishing);
		Assert.assertTrue(board.getSquare(expandingY, expandingX).isExpandingType());

		// A white chip on each special square, two moves from running out, beside a black chip
		Square expandingSquare = board.getSquare(expandingY, expandingX);
		expandingSquare.setChipType(ChipType.WHITE);
		expandingSquare.setRoundsTimer(2);
		Square vanishingSquare = board.getSquare(vanishingY, vanishingX);
		vanishingSquare.setChipType(ChipType.WHITE);
		vanishingSquare.setRoundsTimer(2);
		// The neighbour is taken toward the middle so it stays on the board. Row 7 uses row 6 and
		// row 0 uses row 1.
		int besideY = expandingY + (expandingY < 4 ? 1 : -1);
		Square beside = board.getSquare(besideY, expandingX);
		beside.setChipType(ChipType.BLACK);

		Placement[] planted = {new Placement(expandingY, expandingX), new Placement(vanishingY, vanishingX),
				new Placement(besideY, expandingX)};
		// One white move lowers both timers from 2 to 1.
		playAMoveThatLeaves(ChipType.WHITE, planted);
		Assert.assertEquals(1, expandingSquare.getRoundsTimer());
		Assert.assertEquals(1, vanishingSquare.getRoundsTimer());
		// After black's move, the expanding square has turned its black neighbour white and its
		// timer has reset to 4. The vanishing square is empty.
		playAMoveThatLeaves(ChipType.BLACK, planted);
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.place_white));
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.place_black));
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.expanding_black));
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.vanishing));
		Assert.assertEquals(ChipType.WHITE, beside.getChipType());
		Assert.assertEquals(4, expandingSquare.getRoundsTimer());
		Assert.assertTrue(vanishingSquare.isEmpty());
	}

	/** Touches a legal move on a normal square that flips none of the given squares. */
	private void playAMoveThatLeaves(ChipType player, Placement[] squares) {
		// The first legal move on a normal square that flips none of the planted squares is
		// played. disjoint compares by equals, and Placement equals any Placement on the same
		// square.
		for (Move move : board().getValidMovesWithFlipables(player)) {
			if (board().getSquare(move.getRow(), move.getColumn()).isNormalType()
					&& Collections.disjoint(move.getFlipables(), Arrays.asList(squares))) {
				tapSquare(move.getRow(), move.getColumn());
				return;
			}
		}
		// The test fails if every legal move would disturb a planted square.
		Assert.fail("no move for " + player);
	}

	@Test
	public void restartBackAndResumeKeepTheKindOfGame() throws Exception {
		startWithoutSpecialRules();
		tap(470, 260);
		tapSquare(2, 4);
		// Restart at 614,409 clears the board but keeps the two-player game.
		tap(614, 409);
		Assert.assertTrue(((OthelloScreenManager) manager).getScore().isTwoPlayer());
		Assert.assertNull(chip(2, 4));
		assertScores("2*", "2");

		tapSquare(2, 4);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof MenuScreen);
		// Earlier clicks are cleared, so the check below only sees the sound of the resume tap.
		sounds().clearPlayed();
		// The same menu position now resumes the two-player game, with its chip at (2,4) and black
		// to move.
		tap(470, 260);
		Assert.assertTrue(screen() instanceof GameScreen);
		Assert.assertTrue(sounds().wasResourcePlayed(R.raw.button_click));
		Assert.assertEquals(ChipType.WHITE, chip(2, 4));
		assertScores("4", "1*");
	}
}
