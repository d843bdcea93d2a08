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

	private GameManager gameManager;
	private HumanPlayer white;
	private HumanPlayer black;

	/** A builder-made game whose fields expand and vanish after one round. */
	private void startBuilderGame(GameEventListener listener) {
		GameConfig gameConfig = new GameConfigBuilder().withNoOfRows(8).withNoOfColumns(8)
				.withExpandingDuration(1).withVanishingDuration(1)
				.withExpandingField(2, 4).withVanishingField(3, 2).build();
		// Off while the board is built, so no random special squares are added
		gameConfig.setSpecialRulesEnabled(false);
		gameManager = new GameManager(gameConfig);
		gameConfig.setSpecialRulesEnabled(true);
		white = new HumanPlayer(ChipType.WHITE, gameManager);
		black = new HumanPlayer(ChipType.BLACK, gameManager);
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

		white.placeChip(5, 3);
		black.placeChip(3, 2);
		Assert.assertEquals(ChipType.BLACK, board.getSquare(3, 2).getChipType());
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
		Board board = new Board(8, 8, 1, 1, false);
		board.addSpecialSquare(0, 2, SquareType.EXPANDING).setChipType(ChipType.WHITE);
		board.addSpecialSquare(7, 5, SquareType.EXPANDING).setChipType(ChipType.BLACK);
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
		Assert.assertTrue(output.contains("Score white: 7"));
		Assert.assertTrue(output.contains("Score black: 0"));
		Assert.assertTrue(output.endsWith("White is the winner!" + System.lineSeparator()));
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
			final int[] gamesEnded = {0};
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
				if (gameEventType == GameEventType.GAME_ENDED) {
					gamesEnded[0]++;
					Score score = gameModel.getScore();
					Assert.assertEquals(aiClass.getSimpleName(), chips, score.getCountWhite() + score.getCountBlack());
				}
			});
			aiGame.startGame(aiWhite, aiBlack);
			Assert.assertEquals(aiClass.getSimpleName(), 1, gamesEnded[0]);
		}
	}
}
