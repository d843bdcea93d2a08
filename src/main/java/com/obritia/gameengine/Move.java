/*
 * Holds one candidate move: a Placement position plus the placements it would flip and a score,
 * which start as an empty list and zero and are filled in by callers through the setters.
 */
package com.obritia.gameengine;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a valid move.
 */
public class Move extends Placement {

    private List<Placement> flipables = new ArrayList<>();
    private int score;

    public Move(int row, int column) {
        super(row, column);
        score = 0;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this move.
     */
    public List<Placement> getFlipables() {
        return flipables;
    }

    public void setFlipables(List<Placement> flipables) {
        this.flipables = flipables;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
