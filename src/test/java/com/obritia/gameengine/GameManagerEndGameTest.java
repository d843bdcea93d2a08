/*
 * Plays scripted games against the easy AI and checks when GAME_ENDED is recorded. before() builds
 * a default game, places two expanding and two vanishing squares, seats a human white player and
 * an AI black player, registers listeners and starts the game. Each test feeds white's moves
 * through placeChip, asserts GAME_ENDED is absent just before the last move and present right
 * after it.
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
public class GameManagerEndGameTest {

    private HumanPlayer player1;
    private EasyAI player2;
    private GameEventListenerMock gameEventListenerMock;
    private GameManager gameManager;

    @Before
    public void before() {
        // Special rules are off while the four special squares are added and are switched back on
        // before the players are created and the game starts, so play runs with them enabled.
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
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
        // The AI is registered as a listener, so it receives the manager's events; only white's
        // moves are driven directly by the tests.
        gameManager.addGameEventListener(player2);
        gameManager.addGameEventListener(new GameConsolePrintHandler());
        // The mock is added last, and its getGameEvents queue is what every assertion below reads.
        gameManager.addGameEventListener(gameEventListenerMock);

        gameManager.startGame(player1, player2);
    }

    /**
     * Five white moves; the game must still be running after four and be over after the fifth.
     */
    @Test
    public void testShouldEndGameWithAIWinning() {
        player1.placeChip(3, 5);
        player1.placeChip(3, 2);
        player1.placeChip(5, 3);
        player1.placeChip(2, 4);

        // Checking here makes the test fail if the game ends too early, not only if it never ends.
        assertEventNotOccured(GameEventType.GAME_ENDED);

        player1.placeChip(4, 2);

        assertEventOccured(GameEventType.GAME_ENDED);
    }

    /**
     * Thirty-one white moves must leave the game running and the thirty-second must end it.
     */
    @Test
    public void testShouldEndGameWhenBothPlayersHavePlacedAllTheirValidMoves() {
        player1.placeChip(4, 2);
        player1.placeChip(2, 2);
        player1.placeChip(2, 3);
        player1.placeChip(1, 3);
        player1.placeChip(0, 3);
        player1.placeChip(5, 3);
        player1.placeChip(6, 3);
        player1.placeChip(3, 0);
        player1.placeChip(6, 4);
        player1.placeChip(3, 5);
        player1.placeChip(1, 5);
        player1.placeChip(0, 5);
        player1.placeChip(4, 5);
        player1.placeChip(5, 5);
        player1.placeChip(6, 5);
        player1.placeChip(2, 1);
        player1.placeChip(1, 0);
        player1.placeChip(4, 1);
        player1.placeChip(5, 0);
        player1.placeChip(4, 7);
        player1.placeChip(3, 7);
        player1.placeChip(5, 1);
        player1.placeChip(7, 0);
        player1.placeChip(6, 1);
        player1.placeChip(7, 2);
        player1.placeChip(7, 3);
        player1.placeChip(7, 5);
        player1.placeChip(0, 0);
        player1.placeChip(0, 7);
        player1.placeChip(1, 7);
        player1.placeChip(7, 7);

        assertEventNotOccured(GameEventType.GAME_ENDED);

        player1.placeChip(6, 7);

        assertEventOccured(GameEventType.GAME_ENDED);
    }

    /**
     * Thirty-one white moves, two of them on squares already played, must leave the game running;
     * the thirty-second must end it.
     */
    @Test
    public void testShouldEndGameWhenBothPlayersHaveNoValidMoves() {
        player1.placeChip(4, 2);
        player1.placeChip(2, 3);
        player1.placeChip(2, 4);
        player1.placeChip(6, 1);
        player1.placeChip(0, 2);
        player1.placeChip(3, 5);
        player1.placeChip(4, 6);
        player1.placeChip(3, 1);
        player1.placeChip(1, 4);
        player1.placeChip(1, 5);
        player1.placeChip(3, 6);
        player1.placeChip(5, 3);
        player1.placeChip(1, 2);
        player1.placeChip(1, 1);
        player1.placeChip(3, 0);
        player1.placeChip(3, 7);
        player1.placeChip(5, 5);
        player1.placeChip(4, 1);
        player1.placeChip(6, 5);
        player1.placeChip(6, 4);
        player1.placeChip(6, 6);
        player1.placeChip(6, 7);
        player1.placeChip(0, 0);
        player1.placeChip(6, 2);
        player1.placeChip(7, 1);
        // (5,5) and (0,0) are played a second time here; both were set up as vanishing squares in
        // before().
        player1.placeChip(5, 5);
        player1.placeChip(0, 0);
        player1.placeChip(5, 0);
        player1.placeChip(7, 4);
        player1.placeChip(6, 0);
        player1.placeChip(1, 6);

        assertEventNotOccured(GameEventType.GAME_ENDED);

        player1.placeChip(1, 7);

        assertEventOccured(GameEventType.GAME_ENDED);
    }

    /**
     * Fails with a message naming the event if the mock's queue lacks it; contains only checks
     * presence, not order or count.
     */
    private void assertEventOccured(GameEventType gameEventType) {
        Assert.assertTrue("GameEvent queue should contain: " + gameEventType, gameEventListenerMock.getGameEvents().contains(gameEventType));
    }

    /**
     * Opposite check, used just before the final move of each script.
     */
    private void assertEventNotOccured(GameEventType gameEventType) {
        Assert.assertFalse("GameEvent queue should NOT contain: " + gameEventType, gameEventListenerMock.getGameEvents().contains(gameEventType));
    }
}
