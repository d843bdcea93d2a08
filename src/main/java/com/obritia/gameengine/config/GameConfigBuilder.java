/*
 * Fluent builder that fills one GameConfig it creates up front; each with-method writes into that
 * config and returns the builder so calls can be chained. build hands back that same instance, so
 * with-calls made after build still change the config already returned. Difficulty is never set
 * here, so the result needs setDifficulty before its difficulty checks are used.
 */
package com.obritia.gameengine.config;

import com.obritia.gameengine.Placement;

public class GameConfigBuilder {
    private GameConfig gameConfig = new GameConfig();

    public GameConfigBuilder withNoOfRows(int noOfRows) {
        gameConfig.setNoOfRows(noOfRows);
        return this;
    }

    public GameConfigBuilder withNoOfColumns(int noOfColumns) {
        gameConfig.setNoOfColumns(noOfColumns);
        return this;
    }

    public GameConfigBuilder withExpandingDuration(int duration) {
        gameConfig.setExpandingDuration(duration);
        return this;
    }

    public GameConfigBuilder withVanishingDuration(int duration) {
        gameConfig.setVanishingDuration(duration);
        return this;
    }

    /**
     * Arguments are taken row first, then column, as the Placement constructor receives them; each
     * call adds one more placement.
     */
    public GameConfigBuilder withExpandingField(int row, int col) {
        gameConfig.addExpandingField(new Placement(row, col));
        return this;
    }

    public GameConfigBuilder withVanishingField(int row, int col) {
        gameConfig.addVanishingField(new Placement(row, col));
        return this;
    }

    public GameConfig build() {
        return gameConfig;
    }
}
