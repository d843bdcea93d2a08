/*
 * Picks the first corner move not on a vanishing square, falling back to the move flipping the
 * most chips, the earliest on ties. It returns null when there are no valid moves.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventListener;

import java.util.List;

/**
 * Event handling is inherited from AiPlayer, which already implements GameEventListener.
 */
public class MediumAI extends AiPlayer implements GameEventListener {

    public MediumAI(ChipType chipType, GameManager gameManager, int sleepTimeForAI){
        super(chipType, gameManager,sleepTimeForAI);
    }

    @Override
    protected Move getAiMove(Board board) {
        Move move = null;
        List<Move> validMoves = board.getValidMovesWithFlipables(chipType);

        if (!validMoves.isEmpty()) {
            move = getMoveIfACorner(validMoves, board.getSquares());
            if (move == null) {
                move = getMoveWithMostFlips(validMoves);
            }

        }
        return move;
    }
}
