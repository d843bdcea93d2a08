/*
 * Drives the game engine through its public calls and checks the board, the scores, the events and
 * the console output that result. The scripted tests share the gameManager, white and black
 * fields, which startBuilderGame or the 6 by 10 test set. The console tests swap System.out for a
 * buffer and put it back in a finally block. The computer-player tests build each AI class by
 * reflection and register it as a listener before startGame. Their assertions run as soon as
 * startGame returns, so they expect the computer's moves to have been made by then.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigBuilder;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.handlers.GameConsolePrintHandler;
import com.obritia.gameengine.players.AiPlayer;
import com.obritia.gameengine.players.EasyAI;
import com.obritia.gameengine.players.HardAI;
import com.obritia.gameengine.players.HarderAI;
import com.obritia.gameengine.players.HumanPlayer;
import com.obritia.gameengine.players.ImpossibleAI;
import com.obritia.gameengine.players.MediumAI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * The engine's public calls as a library user makes them.
 */
public class GameEngineLibraryTest {

	/**
	 * JUnit makes a new test instance for each test method, so these fields never carry one test's
	 * game into another.
	 */
	private GameManager gameManager;
	private HumanPlayer white;
	private HumanPlayer black;

	/** A builder-made game whose fields expand and vanish after one round. */
	private void startBuilderGame(GameEventListener listener) {
		// An 8 by 8 board with an expanding field at (2,4) and a vanishing field at (3,2), each
		// with a duration of one round.
		GameConfig gameConfig = new GameConfigBuilder().withNoOfRows(8).withNoOfColumns(8)
				.withExpandingDuration(1).withVanishingDuration(1)
				.withExpandingField(2, 4).withVanishingField(3, 2).build();
		// Off while the board is built, so no random special squares are added
		gameConfig.setSpecialRulesEnabled(false);
		gameManager = new GameManager(gameConfig);
		// Special rules go back on before the first move, so the builder's two fields act during
		// play.
		gameConfig.setSpecialRulesEnabled(true);
		white = new HumanPlayer(ChipType.WHITE, gameManager);
		black = new HumanPlayer(ChipType.BLACK, gameManager);
		// The listener is added before startGame so it also sees the start event, which the
		// console test counts.
		gameManager.addGameEventListener(listener);
		gameManager.startGame(white, black);
	}

	@Test
	public void builderFieldsAreSpecialSquaresThatVanishAndExpand() {
		GameEventListenerMock events = new GameEventListenerMock();
		startBuilderGame(events);
		Board board = gameManager.getBoard();
		Assert.assertTrue(board.getSquare(2, 4).isExpandingType());
		Assert.assertTrue(board.getSquare(3, 2).isVanishingType());

		// White opens at (5,3), and black then plays onto the vanishing field at (3,2) and owns
		// it.
		white.placeChip(5, 3);
		black.placeChip(3, 2);
		Assert.assertEquals(ChipType.BLACK, board.getSquare(3, 2).getChipType());
		// White plays onto the expanding field. One move later black's chip on the vanishing field
		// is gone, which matches the duration of 1.
		white.placeChip(2, 4);
		Assert.assertTrue(board.getSquare(3, 2).isEmpty());
		Assert.assertTrue(events.getGameEvents().contains(GameEventType.VANISHING));

		black.placeChip(3, 5);
		// The expanding square spreads white over the black chips next to it
		Assert.assertEquals(ChipType.WHITE, board.getSquare(3, 5).getChipType());
		Assert.assertEquals(ChipType.WHITE, board.getSquare(3, 3).getChipType());
		Assert.assertTrue(events.getGameEvents().contains(GameEventType.EXPANDING));
	}

	@Test
	public void twoExpandingSquaresSpreadTheirOwnColours() {
		// A board built directly, with no GameManager, so handleExpandingSquares can be called on
		// its own.
		Board board = new Board(8, 8, 1, 1, false);
		board.addSpecialSquare(0, 2, SquareType.EXPANDING).setChipType(ChipType.WHITE);
		board.addSpecialSquare(7, 5, SquareType.EXPANDING).setChipType(ChipType.BLACK);
		// Both timers are set to 0 before the direct call. The assertions expect each square to
		// spread its own colour, not the mover's. The white square at (0,2) turns black (0,3)
		// white, and the black square at (7,5) turns white (7,4) black.
		board.getSquare(0, 2).setRoundsTimer(0);
		board.getSquare(7, 5).setRoundsTimer(0);
		board.getSquare(0, 3).setChipType(ChipType.BLACK);
		board.getSquare(7, 4).setChipType(ChipType.WHITE);

		board.handleExpandingSquares();
		Assert.assertEquals(ChipType.WHITE, board.getSquare(0, 2).getChipType());
		Assert.assertEquals(ChipType.WHITE, board.getSquare(0, 3).getChipType());
		Assert.assertEquals(ChipType.BLACK, board.getSquare(7, 4).getChipType());
	}

	@Test
	public void consolePrintHandlerPrintsTheBoardAndTheWinner() {
		// The real System.out is kept so the finally block can restore it even if a move throws,
		// and later tests still print normally.
		PrintStream systemOut = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			startBuilderGame(new GameConsolePrintHandler());
			white.placeChip(5, 3);
			black.placeChip(3, 2);
			white.placeChip(2, 4);
			black.placeChip(3, 5);
		} finally {
			System.setOut(systemOut);
		}
		String output = printed.toString();
		// Started, four placements, one vanishing and one expanding
		Assert.assertEquals(7, output.split(" PlayGame").length - 1);
		Assert.assertTrue(output.contains("| V |"));
		Assert.assertTrue(output.contains("| O | O | O |"));
		// After the four scripted moves white has 7 chips and black has none, so the game is over
		// and the output must end with the winner line.
		Assert.assertTrue(output.contains("Score white: 7"));
		Assert.assertTrue(output.contains("Score black: 0"));
		// System.lineSeparator keeps the check valid on any platform's line ending.
		Assert.assertTrue(output.endsWith("White is the winner!" + System.lineSeparator()));
	}

	@Test
	public void aBoardOfAnotherSizeIsPlayedCountedAndPrinted() {
		// Special rules stay on, so four special squares are drawn on the 6 by 10 board
		GameConfig gameConfig = new GameConfigBuilder().withNoOfRows(6).withNoOfColumns(10)
				.withExpandingDuration(4).withVanishingDuration(4).build();
		PrintStream systemOut = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			gameManager = new GameManager(gameConfig);
			white = new HumanPlayer(ChipType.WHITE, gameManager);
			gameManager.addGameEventListener(new GameConsolePrintHandler());
			gameManager.startGame(white, new HumanPlayer(ChipType.BLACK, gameManager));
			// One white move on the 6 by 10 board. The expected counts of 4 and 1 add up to 5,
			// which is the four starting chips plus the one placed.
			white.placeChip(2, 6);
		} finally {
			System.setOut(systemOut);
		}
		Assert.assertEquals(4, gameManager.getScore().getCountWhite());
		Assert.assertEquals(1, gameManager.getScore().getCountBlack());
		String output = printed.toString();
		// A border line is a "+" followed by one "---+" segment per column, so ten segments
		// confirm that 10 columns were printed.
		Assert.assertTrue(output.contains("+" + "---+".repeat(10) + System.lineSeparator()));
		// Two boards of six rows each
		Assert.assertEquals(12, output.split("\\|" + System.lineSeparator()).length - 1);
	}

	@Test
	public void boardCopyKeepsItsSpecialSquares() {
		// The expanding square starts with a timer of 3 before the board is copied.
		Board board = new Board(8, 8, 4, 4, false);
		board.addSpecialSquare(2, 4, SquareType.EXPANDING).setRoundsTimer(3);
		Board copy = board.copy();
		// A move on the copy lowers the copy's timer to 2, while the original keeps 3, so the two
		// boards do not share square state.
		copy.placeChip(ChipType.WHITE, new Placement(5, 3));
		Assert.assertEquals(2, copy.getSquare(2, 4).getRoundsTimer());
		Assert.assertEquals(3, board.getSquare(2, 4).getRoundsTimer());
	}

	@Test
	public void scoringAMoveAgainGivesTheSameScore() {
		Board board = new Board(8, 8, 4, 4, false);
		// On the fresh board, the first valid white move is expected to flip exactly one chip.
		Move move = board.getValidMovesWithFlipables(ChipType.WHITE).get(0);
		int[] scores = new int[2];
		// An anonymous EasyAI subclass with an instance initializer lets the test call
		// getMoveScore from inside the class. The results go into an array because the anonymous
		// class can only capture effectively final locals.
		new EasyAI(ChipType.WHITE, null, 0) {{
			scores[0] = getMoveScore(move, board.getSquares());
			scores[1] = getMoveScore(move, board.getSquares());
		}};
		Assert.assertEquals(scores[0], scores[1]);
		Assert.assertEquals(1, move.getFlipables().size());
	}

	/**
	 * The computer can take corner (0,0), which leaves the opponent no reply, or play (0,5),
	 * which gives the opponent one; the corner is the better move for either colour.
	 */
	@Test
	public void searchingComputerPlayersTakeTheCornerWithEitherColour() throws Exception {
		// Each searching AI class is run with each colour, which makes four games.
		for (Class<?> aiClass : new Class<?>[] {HarderAI.class, ImpossibleAI.class}) {
			for (ChipType chipType : ChipType.values()) {
				ChipType other = chipType == ChipType.WHITE ? ChipType.BLACK : ChipType.WHITE;
				GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
				// Special rules are off so that no special square changes the outcome of the
				// prepared row.
				gameConfig.setSpecialRulesEnabled(false);
				GameManager aiGame = new GameManager(gameConfig);
				// The board is emptied, so the only chips left are the four placed on row 0.
				for (Square[] row : aiGame.getBoard().getSquares()) {
					for (Square square : row) {
						square.setChipType(null);
					}
				}
				// Row 0 holds other, own, empty, empty, empty, other, own in columns 1, 2, 6 and
				// 7. Playing (0,0) flanks (0,1) against (0,2). Then the opponent has no chip left
				// to close a line, so it has no reply. Playing (0,5) flanks (0,6) against (0,7),
				// but that lets the opponent play (0,3) and flip (0,2) back against its own chip
				// at (0,1).
				aiGame.getBoard().getSquare(0, 1).setChipType(other);
				aiGame.getBoard().getSquare(0, 2).setChipType(chipType);
				aiGame.getBoard().getSquare(0, 6).setChipType(other);
				aiGame.getBoard().getSquare(0, 7).setChipType(chipType);
				// Reflection needs a public constructor taking ChipType, GameManager and int on
				// every AI class.
				AiPlayer ai = (AiPlayer) aiClass.getConstructor(ChipType.class, GameManager.class, int.class)
						.newInstance(chipType, aiGame, 0);
				// The AI is registered as a listener and passed as the first player. The assertion
				// below expects its move on the board once startGame returns.
				aiGame.addGameEventListener(ai);
				aiGame.startGame(ai, new HumanPlayer(other, aiGame));
				// The message names the class and colour, so a failure shows which of the four
				// combinations went wrong.
				Assert.assertEquals(aiClass.getSimpleName() + " " + chipType, chipType, aiGame.getBoard().getSquare(0, 0).getChipType());
			}
		}
	}

	@Test
	public void everyComputerPlayerPlaysAWholeGame() throws Exception {
		Class<?>[] aiClasses = {EasyAI.class, MediumAI.class, HardAI.class, HarderAI.class, ImpossibleAI.class};
		for (Class<?> aiClass : aiClasses) {
			GameManager aiGame = new GameManager(GameConfigFactory.createDefaultGameConfig());
			AiPlayer aiWhite = (AiPlayer) aiClass.getConstructor(ChipType.class, GameManager.class, int.class)
					.newInstance(ChipType.WHITE, aiGame, 0);
			AiPlayer aiBlack = (AiPlayer) aiClass.getConstructor(ChipType.class, GameManager.class, int.class)
					.newInstance(ChipType.BLACK, aiGame, 0);
			aiGame.addGameEventListener(aiWhite);
			aiGame.addGameEventListener(aiBlack);
			// A one-element array lets the lambda count events, because a captured local must be
			// effectively final.
			final int[] gamesEnded = {0};
			// This listener counts the chips on the board after every event and checks the colour
			// of the chip that was just placed.
			aiGame.addGameEventListener((gameModel, gameEventType) -> {
				int chips = 0;
				for (Square[] row : gameModel.getBoard().getSquares()) {
					for (Square square : row) {
						chips += square.isEmpty() ? 0 : 1;
						// The chip just placed has the colour of the player whose turn it is
						if (gameEventType == GameEventType.CHIP_PLACEMENT_OK && square.isFlipped() && square.isAnimatePlacement()) {
							Assert.assertEquals(gameModel.getCurrentPlayer().getChipType(), square.getChipType());
						}
					}
				}
				// At game end, the chips on the board must equal the white and black counts added
				// together.
				if (gameEventType == GameEventType.GAME_ENDED) {
					gamesEnded[0]++;
					Score score = gameModel.getScore();
					Assert.assertEquals(aiClass.getSimpleName(), chips, score.getCountWhite() + score.getCountBlack());
				}
			});
			aiGame.startGame(aiWhite, aiBlack);
			// Exactly one GAME_ENDED event must have arrived by the time startGame returns.
			Assert.assertEquals(aiClass.getSimpleName(), 1, gamesEnded[0]);
		}
	}
}
