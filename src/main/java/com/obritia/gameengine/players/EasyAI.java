/*
 * Greedy computer player: it takes the valid move flipping the most chips, the earliest in the
 * board's order on ties, and returns null when there is none.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.constants.ChipType;

import java.util.List;

public class EasyAI extends AiPlayer {

    public EasyAI(ChipType chipType, GameManager gameManager, int sleepTimeForAI) {
        super(chipType, gameManager, sleepTimeForAI);
    }

    @Override
    protected Move getAiMove(Board board) {
        List<Move> validMoves = board.getValidMovesWithFlipables(chipType);
        return (!validMoves.isEmpty()) ? getMoveWithMostFlips(validMoves) : null;
    }
}
