/*
 * Creates a fresh GameConfig on each call, with an 8 by 8 board, durations of 4 for expanding and
 * vanishing squares, and HARD difficulty. Every other setting keeps the GameConfig default: no
 * special squares, a sleep time of 0, special rules on, and single-player mode.
 */
package com.obritia.gameengine.config;

import com.obritia.gameengine.players.DifficultyType;

public class GameConfigFactory {
    public static final int DEFAULT_ROWS = 8;
    public static final int DEFAULT_COLUMNS = 8;
    public static final int DEFAULT_EXPANDING_DURATION = 4;
    public static final int DEFAULT_VANISHING_DURATION = 4;
    public static final DifficultyType DEFAULT_DIFFICULTY = DifficultyType.HARD;

    public static GameConfig createDefaultGameConfig() {
        GameConfig gameConfig = new GameConfig();
        gameConfig.setNoOfRows(GameConfigFactory.DEFAULT_ROWS);
        gameConfig.setNoOfColumns(GameConfigFactory.DEFAULT_COLUMNS);
        gameConfig.setExpandingDuration(GameConfigFactory.DEFAULT_EXPANDING_DURATION);
        gameConfig.setVanishingDuration(GameConfigFactory.DEFAULT_VANISHING_DURATION);
        gameConfig.setDifficulty(DEFAULT_DIFFICULTY);
        return gameConfig;
    }
}
