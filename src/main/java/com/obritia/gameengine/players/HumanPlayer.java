/*
 * Human player whose chip placements go straight to the GameManager, with itself as the placing
 * player.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.constants.ChipType;

public class HumanPlayer extends Player {

    public HumanPlayer(ChipType chipType, GameManager gameManager) {
        super(chipType, gameManager);
    }

    public void placeChip(int row, int column) {
        gameManager.placeChip(this, row, column);
    }
}
