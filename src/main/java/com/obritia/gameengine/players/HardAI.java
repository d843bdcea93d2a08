/*
 * Picks a move by priority: first a corner move not on a vanishing square, then a move landing on
 * or flipping an expanding square, then the move flipping the most chips. It returns null when
 * there are no valid moves, so nothing is placed.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.constants.ChipType;

import java.util.List;

public class HardAI extends AiPlayer {

    public HardAI(ChipType chipType, GameManager gameManager, int sleepTimeForAI) {
        super(chipType, gameManager, sleepTimeForAI);
    }

    @Override
    protected Move getAiMove(Board board) {
        Move move = null;
        List<Move> validMoves = board.getValidMovesWithFlipables(chipType);

        if (!validMoves.isEmpty()) {
            move = getMoveIfACorner(validMoves, board.getSquares());
            if (move == null) {
                move = getMoveIfItFlipsAnExpandingSquare(board.getSquares(), validMoves);
                if (move == null) {
                    move = getMoveWithMostFlips(validMoves);
                }
            }

        }
        return move;
    }
}
