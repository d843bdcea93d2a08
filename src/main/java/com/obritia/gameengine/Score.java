/*
 * Keeps a game's white and black chip counts together with the chosen difficulty and whether two
 * people are playing; every field is plain mutable state read and written through getters and
 * setters.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.players.DifficultyType;

/**
 * This class represents the current Score of the game.
 */
public class Score {

    private int countWhite;
    private int countBlack;
    private DifficultyType difficulty;
    private boolean isTwoPlayer;

    /**
     * Counts begin at zero; difficulty and the two-player flag are stored exactly as passed.
     */
    public Score(DifficultyType difficulty, boolean isTwoPlayer) {
        this.countWhite = 0;
        this.countBlack = 0;
        this.difficulty = difficulty;
        this.isTwoPlayer = isTwoPlayer;
    }

    public int getCountWhite() {
        return countWhite;
    }

    /**
     * No range check is made, so any int, negative included, is stored.
     */
    public void setCountWhite(int countWhite) {
        this.countWhite = countWhite;
    }

    public int getCountBlack() {
        return countBlack;
    }

    public void setCountBlack(int countBlack) {
        this.countBlack = countBlack;
    }

    public DifficultyType getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(DifficultyType difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isTwoPlayer() {
        return isTwoPlayer;
    }

    public void setTwoPlayer(boolean twoPlayer) {
        isTwoPlayer = twoPlayer;
    }
}
