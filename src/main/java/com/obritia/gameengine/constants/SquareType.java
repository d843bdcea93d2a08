package com.obritia.gameengine.constants;

/**
 * Kinds of board square: normal, expanding or vanishing.
 */
public enum SquareType {
    NORMAL,
    EXPANDING,
    VANISHING
}
