/*
 * Runs a short scripted game against the easy AI with the same special-square layout as the
 * end-game tests and checks that GAME_ENDED is recorded. Only white's seven moves are driven
 * directly; the AI is only registered as a listener.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.handlers.GameConsolePrintHandler;
import com.obritia.gameengine.players.EasyAI;
import com.obritia.gameengine.players.HumanPlayer;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * This class tests the end of the game.
 */
public class GameManagerPreEndGame {

    private HumanPlayer player1;
    private EasyAI player2;
    private GameEventListenerMock gameEventListenerMock;
    private GameManager gameManager;

    @Before
    public void before() {
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
        // Special squares are placed with special rules off; the rules are turned back on before
        // the game starts.
        gameConfig.setSpecialRulesEnabled(false);
        gameManager = new GameManager(gameConfig);
        gameManager.getBoard().addSpecialSquare(2, 3, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(6, 5, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(0, 0, SquareType.VANISHING);
        gameManager.getBoard().addSpecialSquare(5, 5, SquareType.VANISHING);
        gameConfig.setSpecialRulesEnabled(true);
        player1 = new HumanPlayer(ChipType.WHITE, gameManager);
        player2 = new EasyAI(ChipType.BLACK, gameManager, 0);
        gameEventListenerMock = new GameEventListenerMock();
        gameManager.addGameEventListener(player2);
        gameManager.addGameEventListener(new GameConsolePrintHandler());
        gameManager.addGameEventListener(gameEventListenerMock);

        gameManager.startGame(player1, player2);
    }

    @Test
    public void testShouldEndAiGame() {
        // Opens on the (7,7) corner, then six more moves; the only assertion comes after the last,
        // so the test does not tell at which point in the script the game ended.
        player1.placeChip(7,7);
        player1.placeChip(4,2);
        player1.placeChip(2,3);
        player1.placeChip(4,1);
        player1.placeChip(6,1);
        player1.placeChip(5,1);
        player1.placeChip(2,6);

        assertEventOccured(GameEventType.GAME_ENDED);
    }

    /**
     * Fails with a message naming the event type if the mock never recorded it.
     */
    private void assertEventOccured(GameEventType gameEventType) {
        Assert.assertTrue("GameEvent queue should contain: " + gameEventType, gameEventListenerMock.getGameEvents().contains(gameEventType));
    }
}
