/*
 * Checks the order of the first events a listener receives and that a long scripted game against
 * the easy AI ends. Setup matches the end-game tests except that the console handler is registered
 * before the AI. assertNextEvent consumes events from the front of the queue captured in before(),
 * while assertEventOccured only looks for presence.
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

import java.util.Queue;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * This class tests that the correct events are sent to registered gameEventListeners.
 */
public class GameManagerEventBroadcastTest {

    private HumanPlayer player1;
    private EasyAI player2;
    private GameEventListenerMock gameEventListenerMock;
    private GameManager gameManager;
    /**
     * Kept from before() so assertNextEvent can poll the same queue across steps.
     */
    private Queue<GameEventType> gameEvents;

    @Before
    public void before() {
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
        gameManager.addGameEventListener(new GameConsolePrintHandler());
        gameManager.addGameEventListener(player2);
        gameManager.addGameEventListener(gameEventListenerMock);
        gameEvents = gameEventListenerMock.getGameEvents();
        gameManager.startGame(player1, player2);
    }

    @Test
    public void testShouldEndAiGame() {
        // Starting the game in before() must have produced GAME_STARTED then NEXT_PLAYERS_TURN as
        // the first two recorded events.
        assertNextEvent(GameEventType.GAME_STARTED);
        assertNextEvent(GameEventType.NEXT_PLAYERS_TURN);

        player1.placeChip(4, 2);
        // White's first move must produce CHIP_PLACEMENT_OK as the very next event; later moves
        // are not checked one by one.
        assertNextEvent(GameEventType.CHIP_PLACEMENT_OK);
        player1.placeChip(5, 2);
        player1.placeChip(2, 2);
        player1.placeChip(2, 0);
        player1.placeChip(3, 5);
        player1.placeChip(6, 1);
        player1.placeChip(3, 7);
        player1.placeChip(0, 2);
        player1.placeChip(1, 0);
        // (5,5) and (0,0), the vanishing squares from before(), are played several times in this
        // script.
        player1.placeChip(5, 5);
        player1.placeChip(4, 0);
        player1.placeChip(5, 3);
        player1.placeChip(0, 0);
        player1.placeChip(1, 3);
        player1.placeChip(6, 3);
        player1.placeChip(1, 6);
        player1.placeChip(7, 0);
        player1.placeChip(5, 5);
        player1.placeChip(7, 1);
        player1.placeChip(7, 3);
        player1.placeChip(2, 3);
        player1.placeChip(6, 0);
        player1.placeChip(0, 0);
        player1.placeChip(0, 3);
        player1.placeChip(2, 6);
        player1.placeChip(7, 6);
        player1.placeChip(1, 4);
        player1.placeChip(0, 5);
        player1.placeChip(0, 0);
        player1.placeChip(0, 6);
        player1.placeChip(4, 6);
        player1.placeChip(7, 4);
        player1.placeChip(7, 7);
        player1.placeChip(6, 6);
        player1.placeChip(1, 7);
        player1.placeChip(5, 5);
        player1.placeChip(5, 7);

        // After all thirty-seven white moves the game must have ended.
        assertEventOccured(GameEventType.GAME_ENDED);
    }

    /**
     * poll removes and returns the head, or null when the queue is empty, so an empty queue fails
     * the assertion and each call checks the next event in turn.
     */
    private void assertNextEvent(GameEventType gameEventType) {
        Assert.assertEquals(gameEventType, gameEvents.poll());
    }

    /**
     * Presence check with no failure message.
     */
    private void assertEventOccured(GameEventType gameEventType) {
        Assert.assertTrue(gameEventListenerMock.getGameEvents().contains(gameEventType));
    }
}
