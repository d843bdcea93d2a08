/*
 * Computer players react to game events: when a NEXT_PLAYERS_TURN event names this player as
 * current, the subclass's getAiMove picks a move on the manager's board. The turn is then padded
 * to a minimum length, and the chip is placed through the GameManager. Shared helpers choose moves
 * by corner, by expanding square or by flip count. getMoveScore gives the heuristic score that the
 * search-based subclasses add up.
 */
package com.obritia.gameengine.players;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;
import com.obritia.gameengine.util.PlacementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for computer players. A turn is taken when a NEXT_PLAYERS_TURN event arrives and the
 * current player is this player.
 */
public abstract class AiPlayer extends Player implements GameEventListener {

    /**
     * Minimum length of a turn in milliseconds, counted from when the event arrives, so the time
     * spent choosing the move is included.
     */
    private int sleepTimeForAI;

    public AiPlayer(ChipType chipType, GameManager gameManager, int sleepTimeForAI) {
        super(chipType, gameManager);
        this.sleepTimeForAI = sleepTimeForAI;
    }

    @Override
    public void handleGameEvent(GameModel gameModel, GameEventType gameEventType) {
        // Only the AI whose turn it is moves, so two AI players can play each other.
        if (GameEventType.NEXT_PLAYERS_TURN == gameEventType && gameModel.getCurrentPlayer() == this) {
            // Taken before the move is computed, so the thinking time counts toward the minimum
            // turn length.
            long beginTime = System.currentTimeMillis();
            Move move = getAiMove(gameManager.getBoard());

            // The pause blocks the thread that delivered the event, and it happens before the chip
            // is placed.
            handleAISleepTime(beginTime);
            // Null means getAiMove found no valid move, and no chip is placed.
            if (move != null) {
                gameManager.placeChip(this, move.getRow(), move.getColumn());
            }
        }
    }

    /**
     * Sleeps only for the remainder of the turn: with sleepTimeForAI 1000 and a move that took 300
     * ms it sleeps 700; after 1200 ms it does not sleep. An interrupt ends the pause early.
     */
    protected void handleAISleepTime(long beginTime) {
        long timeDiff = System.currentTimeMillis() - beginTime;
        long sleepTime = sleepTimeForAI - timeDiff;
        if (sleepTime > 0) {
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Returns the first move, in list order, that lands on an expanding square or flips a chip
     * lying on one, or null if none does. The inner break leaves only the flipables loop, so the
     * check after it ends the outer loop.
     */
    protected Move getMoveIfItFlipsAnExpandingSquare(Square[][] squares, List<Move> validMoves) {
        Move moveIfFlipsExpanding = null;
        for (Move move : validMoves) {
            if(isExpandingSquare(squares, move)){
                moveIfFlipsExpanding = move;
                break;
            }
            List<Placement> flipables = move.getFlipables();
            for (Placement flipable: flipables){
                if(isExpandingSquare(squares, flipable)){
                    moveIfFlipsExpanding = move;
                    break;
                }
            }
            if (moveIfFlipsExpanding != null){
                break;
            }
        }
        return moveIfFlipsExpanding;
    }

    private boolean isExpandingSquare(Square[][] squares, Placement placement) {
        return getSquare(squares, placement).isExpandingType();
    }

    private boolean isVanishingSquare(Square[][] squares, Placement placement) {
        return getSquare(squares, placement).isVanishingType();
    }

    /**
     * Indexes by row then column, so the placement must be on the board.
     */
    private Square getSquare(Square[][] squares, Placement placement) {
        return squares[placement.getRow()][placement.getColumn()];
    }

    /**
     * Returns the first corner move, in list order, whose square is not vanishing, or null.
     */
    protected Move getMoveIfACorner(List<Move> validMoves, Square[][] squares) {
        for (Move move : validMoves) {
            if (PlacementUtil.isCorner(move) && !isVanishingSquare(squares, move)) {
                return move;
            }
        }
        return null;
    }

    /**
     * The list must not be empty because get(0) is read first. The strict comparison keeps the
     * earliest of tied moves.
     */
    protected Move getMoveWithMostFlips(List<Move> validMoves) {
        Move moveWithMostFlips = validMoves.get(0);
        for (Move move : validMoves) {
            int flipablesSize = move.getFlipables().size();
            if (flipablesSize > moveWithMostFlips.getFlipables().size()) {
                moveWithMostFlips = move;
            }
        }
        return moveWithMostFlips;
    }

    /**
     * Flip count plus one positional bonus, where the first match wins: a side move flipping 3
     * ordinary chips, with no expanding neighbours, scores 3 + 6 = 9. A corner scores +100, and a
     * non-corner next to an empty corner scores -100. A null move scores 0.
     */
    protected int getMoveScore(Move currentMove, Square[][] squares) {
        int score;
        if(currentMove==null){
            score=0;
        }else{
            score = currentMove.getFlipables().size();
            // A copy of the move's flipables, so scoring a move again leaves the move unchanged.
            List<Placement> squareToConsider = new ArrayList<Placement>(currentMove.getFlipables());
            // The placed square itself is included, so its square type also counts in the loop
            // below.
            squareToConsider.add(currentMove);


            if (PlacementUtil.isCorner(currentMove)) {
                score += 100;
            } else if (PlacementUtil.isNextToEmptyCorner(currentMove, squares)) {
                score -= 100;
            } else if (PlacementUtil.isSide(currentMove)) {
                score += 6;
            } else if (PlacementUtil.isInnerRing(currentMove)) {
                score += 4;
            } else if (PlacementUtil.isMiddleRing(currentMove)) {
                score += 2;
            }

            // Each square is counted once by the first rule that matches: +8 for expanding, -2 for
            // vanishing, otherwise -4 if it lies next to an expanding square.
            for (Placement placement : squareToConsider) {
                int row = placement.getRow();
                int col = placement.getColumn();
                if (squares[row][col].isExpandingType()) {
                    score += 8;
                } else if (squares[row][col].isVanishingType()) {
                    score -= 2;
                } else if (PlacementUtil.isNextToExpanding(placement, squares)) {
                    score -= 4;
                }
            }
        }
        return score;
    }


    /**
     * Any value other than BLACK maps to BLACK.
     */
    protected ChipType getNextPlayer(ChipType currentChipType) {
        return currentChipType == ChipType.BLACK ? ChipType.WHITE : ChipType.BLACK;
    }

    /**
     * Must return one of the player's valid moves, or null when there is none.
     */
    protected abstract Move getAiMove(Board board);

}
