package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.constants.ChipType;

import java.util.List;

public class ImpossibleAI extends AiPlayer {

    public ImpossibleAI(ChipType chipType, GameManager gameManager, int sleepTimeForAI){
        super(chipType, gameManager,sleepTimeForAI);
    }

    @Override
    protected Move getAiMove(Board board) {
        List<Move> validMoves = board.getValidMovesWithFlipables(chipType);
        Move currentBestMove=null;

        // The real board is passed; alphaBeta copies it before placing any chip.
        if (!validMoves.isEmpty()) {
            for (Move move : validMoves) {
                // Search depth is fixed at 4 with a full alpha-beta window for each candidate; the
                // score is from black's side, so white takes it negated.
                move.setScore(alphaBeta(move, board,4, Integer.MIN_VALUE, Integer.MAX_VALUE, chipType) * (isMaxPlayer(chipType) ? 1 : -1));
                if(currentBestMove==null || currentBestMove.getScore()<move.getScore()){
                    currentBestMove = move;
                }
            }
        }
        return currentBestMove;
    }

    /**
     * Black maximises and white minimises, whichever colour this player is. Leaves return
     * getMoveScore of the last move on the board it was played on, negated for a white move.
     */
    private int alphaBeta(Move move, Board board, int depth, int alpha, int beta, ChipType currentPlayer) {

        if (depth > 0) {
            Board boardCopy = board.copy();

            boardCopy.placeChip(currentPlayer, move);

            ChipType nextPlayerChipType = getNextPlayer(currentPlayer);
            List<Move> moves = boardCopy.getValidMovesWithFlipables(nextPlayerChipType);

            // With no replies the line ends here and the move is scored as a leaf.
            if (moves.isEmpty()) {
                return getLeafScore(move, board, currentPlayer);
            }
            // The player choosing the reply decides between the maximum and the minimum.
            if (isMaxPlayer(nextPlayerChipType)) {
                for (Move validMove : moves) {
                    alpha = Math.max(alpha, alphaBeta(
                            validMove,boardCopy, depth - 1, alpha, beta, nextPlayerChipType));

                    // Cut-off: further siblings cannot change the parent's choice.
                    if (beta <= alpha) {
                        break;
                    }
                }
                return alpha;
            } else {

                for (Move validMove : moves) {
                    beta = Math.min(beta, alphaBeta(
                            validMove,boardCopy,depth - 1, alpha, beta, nextPlayerChipType));

                    if (beta <= alpha) {
                        break;
                    }
                }
                return beta;
            }
        } else {
            return getLeafScore(move, board, currentPlayer);
        }
    }

    private int getLeafScore(Move move, Board board, ChipType currentPlayer) {
        int score = getMoveScore(move, board.getSquares());
        return isMaxPlayer(currentPlayer) ? score : -score;
    }

    private boolean isMaxPlayer(ChipType chipType) {
        return chipType == ChipType.BLACK;
    }
}
