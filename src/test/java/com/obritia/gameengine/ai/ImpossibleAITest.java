/*
 * JUnit test that plays 100 games on the default config, with a HardAI as white and a HarderAI as
 * black. Both AIs and the test itself are registered as listeners on each new GameManager before
 * the game starts. The test has no assertions, so it passes when every game call returns without
 * throwing. At each game end the listener tallies the winning colour in counters that carry over
 * between games, with ties counted for neither side.
 */
package com.obritia.gameengine.ai;

import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Score;
import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;
import com.obritia.gameengine.players.HardAI;
import com.obritia.gameengine.players.HarderAI;

import org.junit.Test;

public class ImpossibleAITest implements GameEventListener {

    private GameManager gameManager;
    private HarderAI player2;
    private HardAI player1;
    private int whiteCounter;
    private int blackCounter;

    public void game() {
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
        this.gameManager = new GameManager(gameConfig);
        // White is always the HardAI and black is always the HarderAI, so the counters compare the
        // two AI levels with fixed colours.
        this.player1 = new HardAI(ChipType.WHITE, gameManager, 0);
        this.player2 = new HarderAI(ChipType.BLACK, this.gameManager, 0);

        this.gameManager.addGameEventListener(player1);
        this.gameManager.addGameEventListener(player2);
        // The test registers itself last so that it receives the game-end event and can update its
        // tallies.
        this.gameManager.addGameEventListener(this);

        this.gameManager.startGame(player1, player2);
    }

    @Test
    public void testShouldEndAiGame(){
        // Each pass builds a new manager and new players, while the counters are fields of one
        // test instance, so they add up across all 100 games.
        for(int i = 0; i < 100; i++) {
            game();
        }
    }

    @Override
    public void handleGameEvent(GameModel gameModel, GameEventType gameEventType) {
        // Only the game-end event is handled; every other event is ignored.
        if(gameEventType.equals(GameEventType.GAME_ENDED)) {
            Score score = gameModel.getScore();
            if(score.getCountWhite() > score.getCountBlack()) {
                whiteCounter++;
            } else if(score.getCountWhite() < score.getCountBlack()) {
                blackCounter++;
            }
            System.out.println("White: " + score.getCountWhite());
            System.out.println("Black: " + score.getCountBlack());
            System.out.println("Counter white: " + whiteCounter);
            System.out.println("Counter black: " + blackCounter);
        }
    }
}
