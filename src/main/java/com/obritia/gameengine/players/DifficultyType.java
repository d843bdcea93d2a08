/*
 * Four difficulty levels, declared in order from EASY to HARDER.
 */
package com.obritia.gameengine.players;

public enum DifficultyType {
    EASY,
    MEDIUM,
    HARD,
    HARDER
}
