/*
 * Checks the board that GameManager builds from the default config, with the same four special
 * squares added but without players or a startGame call. The tests cover square types and their
 * counts, the four starting chips, and the round timer of the expanding square at (2,3) when chips
 * are placed straight through the board.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class TestGame {
    private GameManager gameManager;

    @Before
    public void before() {
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
        // Special rules are off while the special squares are added and are switched back on
        // afterwards, matching the full-game setup.
        gameConfig.setSpecialRulesEnabled(false);
        this.gameManager = new GameManager(gameConfig);
        gameManager.getBoard().addSpecialSquare(2, 3, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(6, 5, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(0, 0, SquareType.VANISHING);
        gameManager.getBoard().addSpecialSquare(5, 5, SquareType.VANISHING);
        gameConfig.setSpecialRulesEnabled(true);
    }

    @Test
    public void testShouldCreateGameBoard() {
        Assert.assertNotNull(gameManager);
    }

    @Test
    public void testShouldHandleASingleNormalSquare() {
        Square[][] squares = gameManager.getBoard().getSquares();
        // (4,4) holds a starting chip but is not special, so it keeps the NORMAL type.
        Square square = squares[4][4];
        Assert.assertEquals(SquareType.NORMAL, square.getSquareType());
    }

    @Test
    public void testShouldSetUpStartingChips() {
        Square square1 = gameManager.getBoard().getSquare(3, 3);
        Square square2 = gameManager.getBoard().getSquare(3, 4);
        Square square3 = gameManager.getBoard().getSquare(4, 3);
        Square square4 = gameManager.getBoard().getSquare(4, 4);
        Assert.assertEquals(ChipType.WHITE, square1.getChipType());
        Assert.assertEquals(ChipType.BLACK, square2.getChipType());
        Assert.assertEquals(ChipType.BLACK, square3.getChipType());
        Assert.assertEquals(ChipType.WHITE, square4.getChipType());
    }

    @Test
    public void testShouldHave44NormalSquares() {

        Square[][] squares = gameManager.getBoard().getSquares();
        int counter = countSquareType(squares, SquareType.NORMAL);
        // The 64 squares minus the four special ones added in before() leave 60 NORMAL squares.
        Assert.assertEquals(60, counter);
    }

    @Test
    public void testShouldHaveTwoSpecialSquares() {

        Square[][] squares = gameManager.getBoard().getSquares();
        int counter = countSquareType(squares, SquareType.EXPANDING);
        Assert.assertEquals(2, counter);

    }

    @Test
    public void testShouldHaveTwoTimeoutSquares() {

        Square[][] squares = gameManager.getBoard().getSquares();
        int counter = countSquareType(squares, SquareType.VANISHING);
        Assert.assertEquals(2, counter);

    }

    @Test
    public void testPlacingChipOnTimeoutSquareIsRegistered() {

        Square expandingSquare = gameManager.getBoard().getSquare(2, 3);
        // Places a chip through the board with a Move, bypassing the players. Landing on the
        // expanding square starts its timer at 4.
        gameManager.getBoard().placeChip(ChipType.BLACK, new Move(2, 3));
        Assert.assertEquals(4, expandingSquare.getRoundsTimer());
    }

    @Test
    public void testPlacingTwoChipsDecreasesTimerOnTimeoutSquares() {

        Square expandingSquare = gameManager.getBoard().getSquare(2, 3);
        gameManager.getBoard().placeChip(ChipType.BLACK, new Move(2, 3));
        // The second chip lands on a normal square, yet the timer at (2,3) drops from 4 to 3, so
        // placing elsewhere still counts it down.
        gameManager.getBoard().placeChip(ChipType.WHITE, new Move(4, 2));
        Assert.assertEquals(3, expandingSquare.getRoundsTimer());
    }

    /**
     * Counts squares of one type over the full 8x8 grid by comparing each square's type with
     * equals.
     */
    private int countSquareType(Square[][] squares, SquareType squareType) {
        int counter = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                Square square = squares[x][y];
                if (square.getSquareType().equals(squareType)) {
                    counter++;
                }
            }
        }
        return counter;
    }
}
