/*
 * Starts a game from the default config with special square types set straight on the board's
 * squares and a console print listener attached, then plays two opening moves.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.handlers.GameConsolePrintHandler;
import com.obritia.gameengine.players.HumanPlayer;

import org.junit.Before;
import org.junit.Test;

public class TestTwoPlayer {
    private GameManager gameManager;
    private HumanPlayer player1;
    private HumanPlayer player2;

    @Before
    public void before()  {
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
        this.gameManager = new GameManager(gameConfig);
        // Square types are set on the Square objects directly instead of through addSpecialSquare,
        // and the special-rules flag is left as the default config sets it.
        gameManager.getBoard().getSquare(2, 3).setSquareType(SquareType.EXPANDING);
        gameManager.getBoard().getSquare(6, 5).setSquareType(SquareType.EXPANDING);
        gameManager.getBoard().getSquare(0, 0).setSquareType(SquareType.VANISHING);
        gameManager.getBoard().getSquare(5, 5).setSquareType(SquareType.VANISHING);

        this.player1 = new HumanPlayer(ChipType.WHITE, gameManager);
        this.player2 = new HumanPlayer(ChipType.BLACK, gameManager);
        // The listener is registered before startGame, so it is already attached when the game
        // starts.
        gameManager.addGameEventListener(new GameConsolePrintHandler());
        gameManager.startGame(player1, player2);
    }


    @Test
    public void testShouldPlayGameWithSimulatedPlayers()  {
        // Black opens here: (3,2) flips (3,3) against black (3,4), then white's (4,2) flips (4,3)
        // against white (4,4). With no assertions, the test passes as long as neither call throws.
        player2.placeChip(3, 2);
        player1.placeChip(4, 2);

    }
}
