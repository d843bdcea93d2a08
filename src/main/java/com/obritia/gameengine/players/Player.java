/*
 * Common base for players: holds the chip colour and the GameManager that subclasses use to place
 * chips.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.constants.ChipType;

public abstract class Player {

    protected ChipType chipType;
    protected GameManager gameManager;

    public Player(ChipType chipType, GameManager gameManager) {
        this.chipType = chipType;
        this.gameManager = gameManager;
    }

    public ChipType getChipType() {
        return chipType;
    }
}
