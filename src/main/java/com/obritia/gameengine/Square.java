/*
 * Holds the state of one board square: its kind, the chip on it if any, its animation state, the
 * flipped and close-to-expanding flags, and a round countdown. The countdown only moves through
 * decreaseRoundsTimer and is read through hasTimedOut.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;

/**
 * This class represents the state of one square on the game board.
 */
public class Square {

    private SquareType squareType;
    private ChipType chipType;
    private boolean isFlipped = false;
    private boolean isCloseToExpandingSquare;
    /**
     * -1 means no countdown: decreaseRoundsTimer leaves it unchanged and hasTimedOut stays false.
     */
    private int roundsTimer = -1;
    private AnimationState animationState;

    /**
     * chipType is left null, so a new square is empty.
     */
    public Square() {
        squareType = SquareType.NORMAL;
        animationState = AnimationState.STOPPED;
        setCloseToExpandingSquare(false);
    }

    /**
     * Copies kind, animation state, timer and chip; isFlipped and isCloseToExpandingSquare are not
     * copied, so the copy starts with both false.
     */
    public Square(Square fromSquare) {
        squareType = fromSquare.squareType;
        animationState = fromSquare.animationState;
        roundsTimer = fromSquare.getRoundsTimer();
        chipType = fromSquare.getChipType();
    }

    public SquareType getSquareType() {
        return squareType;
    }

    public void setSquareType(SquareType squareType) {
        this.squareType = squareType;
    }

    public ChipType getChipType() {
        return chipType;
    }

    public void setChipType(ChipType chipType) {
        this.chipType = chipType;
    }

    /**
     * Calls equals on squareType, so the field must not be null; the animation checks below need a
     * non-null animationState in the same way.
     */
    public boolean isNormalType() {
        return squareType.equals(SquareType.NORMAL);
    }

    public boolean isExpandingType() {
        return squareType.equals(SquareType.EXPANDING);
    }

    public boolean isVanishingType() {
        return squareType.equals(SquareType.VANISHING);
    }

    public boolean isAnimateFlipping() {
        return animationState.equals(AnimationState.ANIMATE_FLIPPING);
    }

    public boolean isAnimateExpanding() {
        return animationState.equals(AnimationState.ANIMATE_EXPANDING);
    }

    public boolean isAnimatePlacement() {
        return animationState.equals(AnimationState.ANIMATE_PLACEMENT);
    }

    public boolean isEmpty() {
        return chipType == null;
    }

    public int getRoundsTimer() {
        return roundsTimer;
    }

    public void setRoundsTimer(int rounds) {
        this.roundsTimer = rounds;
    }

    /**
     * Stops at zero: a timer set to 2 becomes 1, then 0, and further calls keep it at 0.
     */
    public void decreaseRoundsTimer() {
        if(roundsTimer > 0) {
            roundsTimer--;
        }
    }

    /**
     * True only at exactly 0, so a timer counted down from a positive value times out once and
     * stays so until it is set again.
     */
    public boolean hasTimedOut() {
        return roundsTimer == 0;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void setAnimationState(AnimationState animationState) {
        this.animationState = animationState;
    }

    public void setCloseToExpandingSquare(boolean closeToExpandingSquare) {
        isCloseToExpandingSquare = closeToExpandingSquare;
    }

    public boolean isCloseToExpandingSquare() {
        return isCloseToExpandingSquare;
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean flipped) {
        isFlipped = flipped;
    }
}
