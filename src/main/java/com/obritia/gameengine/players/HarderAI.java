/*
 * Scores each candidate by playing it on a board copy, then the opponent's greedy reply, weighting
 * earlier moves more heavily. A black candidate scoring 9 gives 18; a best white reply scoring 5
 * then subtracts 5, for 13. The highest score wins, earliest on ties.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.constants.ChipType;

import java.util.List;

public class HarderAI extends AiPlayer {
    protected int searchDepth = 3;
    /**
     * Set once in the constructor to the other colour.
     */
    protected ChipType opponentChipType;

    public HarderAI(ChipType chipType, GameManager gameManager, int sleepTimeForAI) {
        super(chipType, gameManager, sleepTimeForAI);
        opponentChipType = ChipType.BLACK == chipType ? ChipType.WHITE : ChipType.BLACK;


    }

    @Override
    protected Move getAiMove(Board board) {
        List<Move> validMoves = board.getValidMovesWithFlipables(chipType);
        Move currentBestMove=null;

        if (!validMoves.isEmpty()) {

            for (Move move : validMoves) {
                // A fresh copy is needed because getBestMoveScore places chips on the board it
                // receives.
                Board boardCopy = board.copy();
                // The line is scored from black's side, so white takes the score negated.
                move.setScore(getBestMoveScore(move, boardCopy, 1, 0, chipType) * (ChipType.BLACK == chipType ? 1 : -1));
                if(currentBestMove==null || currentBestMove.getScore()<move.getScore()){
                    currentBestMove = move;
                }
            }

        }
        return currentBestMove;
    }


    /**
     * Accumulates the line's score from black's side, adding black moves and subtracting white
     * ones.
     */
    private int getBestMoveScore(Move move, Board board, int depth, int blackScore, ChipType currentPlayer) {


        // Scored before the chip is placed, with a weight of depth + 1: ×2 for the candidate and
        // ×1 for the reply.
        int moveScore = getMoveScore(move, board.getSquares())*(depth+1);

        if(currentPlayer.equals(ChipType.BLACK)){
            blackScore += moveScore;

        }else{
            blackScore -= moveScore;

        }

        if(depth>0){
            board.placeChip(currentPlayer,move);

            ChipType nextPlayerChipType = getNextPlayer(currentPlayer);
            List<Move> moves = board.getValidMovesWithFlipables(nextPlayerChipType);

            // Replies are chosen by their own getMoveScore, not by deeper search. Starting at
            // MIN_VALUE means any reply is taken.
            int score = Integer.MIN_VALUE;
            Move bestMove = null;

            for(Move validMove:moves){
                int replyScore = getMoveScore(validMove, board.getSquares());
                if(replyScore>score){
                    score = replyScore;
                    bestMove = validMove;
                }

            }
            if(bestMove!=null){
                blackScore = getBestMoveScore(bestMove, board,depth-1,blackScore,nextPlayerChipType);
            }

        }


        return blackScore;
    }
}
