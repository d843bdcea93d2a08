/*
 * Mutable settings for one game: board size, how long expanding and vanishing squares last, where
 * those special squares start, the difficulty, and two mode flags. Values are filled in through
 * setters or the add methods, and are then read back through getters. The lists handed out by the
 * getters are the config's own lists, so changes a caller makes to them change this config. The
 * difficulty checks need setDifficulty to have been called first, because each one calls equals on
 * the field.
 */
package com.obritia.gameengine.config;

import com.obritia.gameengine.Placement;
import com.obritia.gameengine.players.DifficultyType;

import java.util.ArrayList;
import java.util.List;

public class GameConfig {
    private int noOfRows;
    private int noOfColumns;
    private int expandingDuration;
    private int vanishingDuration;
    /**
     * Both lists start empty, and the add methods append without checking for duplicates, so
     * adding the same placement twice lists it twice.
     */
    private List<Placement> expandingFields = new ArrayList<>();
    private List<Placement> vanishingFields = new ArrayList<>();
    /**
     * Defaults to 0 unless a setter changes it; the factory and the builder never set it.
     */
    private int sleepTimeForSpecialFields = 0;
    private DifficultyType difficulty;
    /**
     * Special rules start enabled and the game starts as single-player unless the setters below
     * change them.
     */
    private boolean specialRulesEnabled = true;
    private boolean isTwoPlayer = false;

    public void addExpandingField(Placement field) {
        expandingFields.add(field);
    }

    public void addVanishingField(Placement field) {
        vanishingFields.add(field);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<Placement> getExpandingFields() {
        return expandingFields;
    }

    public List<Placement> getVanishingFields() {
        return vanishingFields;
    }

    public int getNoOfRows() {
        return noOfRows;
    }

    public void setNoOfRows(int noOfRows) {
        this.noOfRows = noOfRows;
    }

    public int getNoOfColumns() {
        return noOfColumns;
    }

    public void setNoOfColumns(int noOfColumns) {
        this.noOfColumns = noOfColumns;
    }

    public int getExpandingDuration() {
        return expandingDuration;
    }

    public void setExpandingDuration(int expandingDuration) {
        this.expandingDuration = expandingDuration;
    }

    public int getVanishingDuration() {
        return vanishingDuration;
    }

    public void setVanishingDuration(int vanishingDuration) {
        this.vanishingDuration = vanishingDuration;
    }

    public int getSleepTimeForSpecialFields() {
        return sleepTimeForSpecialFields;
    }

    public void setSleepTimeForSpecialFields(int sleepTimeForSpecialFields) {
        this.sleepTimeForSpecialFields = sleepTimeForSpecialFields;
    }

    public DifficultyType getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(DifficultyType difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * These four checks compare the enum constant directly, so exactly one of them is true once a
     * difficulty is set.
     */
    public boolean isDifficultyEasy() {
        return difficulty.equals(DifficultyType.EASY);
    }

    public boolean isDifficultyMedium() {
        return difficulty.equals(DifficultyType.MEDIUM);
    }

    public boolean isDifficultyHard() {
        return difficulty.equals(DifficultyType.HARD);
    }

    public boolean isDifficultyHarder() {
        return difficulty.equals(DifficultyType.HARDER);
    }

    public boolean isSpecialRulesEnabled() {
        return specialRulesEnabled;
    }

    public void setSpecialRulesEnabled(boolean specialRulesEnabled) {
        this.specialRulesEnabled = specialRulesEnabled;
    }

    public boolean isTwoPlayer() {
        return isTwoPlayer;
    }

    public void setTwoPlayer(boolean twoPlayer) {
        isTwoPlayer = twoPlayer;
    }
}
