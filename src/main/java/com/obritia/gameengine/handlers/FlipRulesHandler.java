/*
 * Works out which chips a placement would flip by asking eight direction rules, one for each
 * compass direction, each built with the board size. getValidMove gathers the flip lists from all
 * eight rules and returns a Move only if at least one chip would flip; otherwise it returns null,
 * which marks the placement as not allowed for that colour. getFlipableExpandingSquares gathers an
 * expanding square plus at most one placement from each direction rule, and marks each of those
 * neighbours on the board for the expanding animation as it goes.
 */
package com.obritia.gameengine.handlers;

import com.obritia.gameengine.AnimationState;
import com.obritia.gameengine.Move;
import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.rules.AbstractRule;
import com.obritia.gameengine.rules.FlipEastRule;
import com.obritia.gameengine.rules.FlipNorthEastRule;
import com.obritia.gameengine.rules.FlipNorthRule;
import com.obritia.gameengine.rules.FlipNorthWestRule;
import com.obritia.gameengine.rules.FlipSouthEastRule;
import com.obritia.gameengine.rules.FlipSouthRule;
import com.obritia.gameengine.rules.FlipSouthWestRule;
import com.obritia.gameengine.rules.FlipWestRule;

import java.util.ArrayList;
import java.util.List;

public class FlipRulesHandler {
    /**
     * Rules are stored going round the compass from west through north, east and south to
     * south-west, and flipped placements are returned in this order.
     */
    private AbstractRule[] flipRules = new AbstractRule[8];

    public FlipRulesHandler(int noOfRows, int noOfColumns) {
        flipRules[0] = new FlipWestRule(noOfRows, noOfColumns);
        flipRules[1] = new FlipNorthWestRule(noOfRows, noOfColumns);
        flipRules[2] = new FlipNorthRule(noOfRows, noOfColumns);
        flipRules[3] = new FlipNorthEastRule(noOfRows, noOfColumns);
        flipRules[4] = new FlipEastRule(noOfRows, noOfColumns);
        flipRules[5] = new FlipSouthEastRule(noOfRows, noOfColumns);
        flipRules[6] = new FlipSouthRule(noOfRows, noOfColumns);
        flipRules[7] = new FlipSouthWestRule(noOfRows, noOfColumns);
    }

    /**
     * this method checks a specific players move
     */

    public Move getValidMove(Square[][] squares, ChipType chipType, Placement placement) {
        // Stays null when no direction flips anything, for example when the square is surrounded
        // only by chips of the same colour.
        Move move = null;
        List<Placement> flipables = getFlipables(squares, chipType, placement);
        if (flipables != null && flipables.size() > 0) {
            move = new Move(placement.getRow(), placement.getColumn());
            move.setFlipables(flipables);
        }
        return move;
    }

    /**
     * Concatenates the lists from each direction without removing duplicates; if two chips flip to
     * the north and one to the east, the result holds three placements, with the northern ones
     * first. A rule that returns null adds nothing.
     */
    private List<Placement> getFlipables(Square[][] squares, ChipType chipType, Placement placement) {
        List<Placement> flipables = new ArrayList<Placement>();
        for (int i = 0; i < flipRules.length; i++) {
            List<Placement> directionFlipables = flipRules[i].getFlipList(squares, chipType, placement);
            if (directionFlipables != null) flipables.addAll(directionFlipables);
        }
        return flipables;
    }

    public List<Placement> getFlipableExpandingSquares(Square[][] squares, Placement startExpanding) {
        List<Placement> flipables = new ArrayList<Placement>();

        // The start square always comes first, so the result is never empty, even when no
        // neighbour qualifies.
        flipables.add(startExpanding);
        for (int rule = 0; rule < flipRules.length; rule++) {
            AbstractRule flipRule = flipRules[rule];
            Placement placement = flipRule.getFlipExpandingPlacement(squares, startExpanding);
            if (placement != null) {
                // The board is changed here before the list is returned, so calling this marks
                // squares for animation even if the caller ignores the result; the start square
                // itself is not marked.
                squares[placement.getRow()][placement.getColumn()].setAnimationState(AnimationState.ANIMATE_EXPANDING);
                flipables.add(placement);
            }
        }
        return flipables;
    }
}
