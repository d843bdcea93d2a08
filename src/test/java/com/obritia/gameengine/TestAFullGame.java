/*
 * Plays a scripted game between a white and a black HumanPlayer on a board with two expanding and
 * two vanishing squares. After each move it compares every square's chip colour against an
 * expected board that the test updates by hand. before() builds the GameManager, registers the
 * special squares and starts the game, so the test begins from the four starting chips. The
 * expected board is a separate 8x8 grid of fresh Square objects, so only chip types are compared
 * there. The round timers of the squares at (2,3) and (5,5) are checked through two helpers that
 * read the live board.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.players.HumanPlayer;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class TestAFullGame {
    private GameManager gameManager;
    private HumanPlayer player1;
    private HumanPlayer player2;

    @Before
    public void before() {
        GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
        // Special rules are switched off while the four special squares are registered and back on
        // before the players are created and startGame runs, so every scripted move is played with
        // them enabled.
        gameConfig.setSpecialRulesEnabled(false);

        this.gameManager = new GameManager(gameConfig);
        gameManager.getBoard().addSpecialSquare(2, 3, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(6, 5, SquareType.EXPANDING);
        gameManager.getBoard().addSpecialSquare(0, 0, SquareType.VANISHING);
        gameManager.getBoard().addSpecialSquare(5, 5, SquareType.VANISHING);
        gameConfig.setSpecialRulesEnabled(true);
        this.player1 = new HumanPlayer(ChipType.WHITE, gameManager);
        this.player2 = new HumanPlayer(ChipType.BLACK, gameManager);
        gameManager.startGame(player1, player2);
    }

    @Test
    public void testShouldPlayGameWithSimulatedPlayers() {

        Square[][] squaresExpected = getInitializedSquares();
        // squaresActual is fetched once and read after every move, so the assertions only see
        // later moves if getSquares hands back the board's live array.
        Square[][] squaresActual = gameManager.getBoard().getSquares();

        // The four starting chips form the diagonal pattern: white on (3,3) and (4,4), black on
        // (3,4) and (4,3).
        squaresExpected[3][3].setChipType(ChipType.WHITE);
        squaresExpected[3][4].setChipType(ChipType.BLACK);
        squaresExpected[4][3].setChipType(ChipType.BLACK);
        squaresExpected[4][4].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        // -1 is the timer the test expects on a special square that has not yet held a chip.
        assertEqualsRoundsTimerForExpandingSquare1(-1, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(-1, squaresActual);

        // A move that flips nothing leaves the board unchanged
        player1.placeChip(0, 0);
        assertEqualsSquares(squaresExpected, squaresActual);

        // player1 moves again straight after the move at (0,0). (3,5) flips (3,4) because the line
        // to its left runs black (3,4) up to white (3,3).
        player1.placeChip(3, 5);
        squaresExpected[3][4].setChipType(ChipType.WHITE);
        squaresExpected[3][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);

        // Black lands on the expanding square at (2,3) and flips (3,3), which lies between it and
        // black (4,3). The square's timer starts at 4.
        player2.placeChip(2, 3);
        squaresExpected[2][3].setChipType(ChipType.BLACK);
        squaresExpected[3][3].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(4, squaresActual);

        // White flips (2,3) along the diagonal to (3,4). The timer reads 4 again rather than 3, so
        // a change of owner restarts it; the next moves count it down 3, 2.
        player1.placeChip(1, 2);
        squaresExpected[1][2].setChipType(ChipType.WHITE);
        squaresExpected[2][3].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(4, squaresActual);

        player2.placeChip(4, 5);
        squaresExpected[4][5].setChipType(ChipType.BLACK);
        squaresExpected[4][4].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(3, squaresActual);

        player1.placeChip(5, 3);
        squaresExpected[5][3].setChipType(ChipType.WHITE);
        squaresExpected[4][3].setChipType(ChipType.WHITE);
        squaresExpected[3][3].setChipType(ChipType.WHITE);
        squaresExpected[4][4].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(2, squaresActual);

        // (0,1) flips the whole diagonal (1,2), (2,3), (3,4) up to black (4,5). This hands (2,3)
        // back to black and restarts its timer at 4.
        player2.placeChip(0, 1);
        squaresExpected[0][1].setChipType(ChipType.BLACK);
        squaresExpected[1][2].setChipType(ChipType.BLACK);
        squaresExpected[2][3].setChipType(ChipType.BLACK);
        squaresExpected[3][4].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(4, squaresActual);

        player1.placeChip(4, 6);
        squaresExpected[4][6].setChipType(ChipType.WHITE);
        squaresExpected[4][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(3, squaresActual);

        player2.placeChip(3, 6);
        squaresExpected[3][6].setChipType(ChipType.BLACK);
        squaresExpected[3][5].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(2, squaresActual);

        player1.placeChip(2, 4);
        squaresExpected[2][4].setChipType(ChipType.WHITE);
        squaresExpected[3][4].setChipType(ChipType.WHITE);
        squaresExpected[3][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(1, squaresActual);

        // Line flips from (5,6) are (4,6), up to black (3,6), and (4,5) and (3,4), up to black
        // (2,3). (2,4) and (3,3) lie on no line from (5,6); they are white neighbours of the
        // expanding square (2,3), which turn black as its timer goes from 1 back to 4.
        player2.placeChip(5, 6);
        squaresExpected[5][6].setChipType(ChipType.BLACK);
        squaresExpected[4][6].setChipType(ChipType.BLACK);
        squaresExpected[2][4].setChipType(ChipType.BLACK);
        squaresExpected[3][3].setChipType(ChipType.BLACK);
        squaresExpected[3][4].setChipType(ChipType.BLACK);
        squaresExpected[4][5].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(4, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(-1, squaresActual);

        // White takes the vanishing square (5,5) and flips (4,5) against white (3,5). The
        // vanishing timer starts at 4 while the expanding one keeps counting down to 3.
        player1.placeChip(5, 5);
        squaresExpected[5][5].setChipType(ChipType.WHITE);
        squaresExpected[4][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(3, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(4, squaresActual);

        player2.placeChip(4, 2);
        squaresExpected[4][2].setChipType(ChipType.BLACK);
        squaresExpected[4][3].setChipType(ChipType.BLACK);
        squaresExpected[4][4].setChipType(ChipType.BLACK);
        squaresExpected[4][5].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(2, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(3, squaresActual);

        player1.placeChip(3, 2);
        squaresExpected[3][2].setChipType(ChipType.WHITE);
        squaresExpected[3][3].setChipType(ChipType.WHITE);
        squaresExpected[3][4].setChipType(ChipType.WHITE);
        squaresExpected[3][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(1, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(2, squaresActual);

        // (6,5) flips (5,5) against black (4,5), which resets the vanishing timer to 4. The
        // expanding timer again passes 1 and returns to 4, and its white neighbours (3,2), (3,3)
        // and (3,4) turn black even though no line from (6,5) reaches them.
        player2.placeChip(6, 5);
        squaresExpected[6][5].setChipType(ChipType.BLACK);
        squaresExpected[5][5].setChipType(ChipType.BLACK);
        squaresExpected[3][2].setChipType(ChipType.BLACK);
        squaresExpected[3][3].setChipType(ChipType.BLACK);
        squaresExpected[3][4].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(4, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(4, squaresActual);

        // White's (7,5) flips (6,5), (5,5) and (4,5) up to white (3,5). The vanishing square
        // changes owner again, so its timer stays at 4.
        player1.placeChip(7, 5);
        squaresExpected[7][5].setChipType(ChipType.WHITE);
        squaresExpected[6][5].setChipType(ChipType.WHITE);
        squaresExpected[5][5].setChipType(ChipType.WHITE);
        squaresExpected[4][5].setChipType(ChipType.WHITE);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(3, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(4, squaresActual);

        // (5,4) flips (5,5) against black (5,6) and (4,5) diagonally against black (3,6). The
        // vanishing square changing owner keeps its timer at 4.
        player2.placeChip(5, 4);
        squaresExpected[5][4].setChipType(ChipType.BLACK);
        squaresExpected[5][5].setChipType(ChipType.BLACK);
        squaresExpected[4][5].setChipType(ChipType.BLACK);
        assertEqualsSquares(squaresExpected, squaresActual);
        assertEqualsRoundsTimerForExpandingSquare1(2, squaresActual);
        assertEqualsRoundsTimerForVanishingSquare1(4, squaresActual);

    }

    /**
     * Reads the timer of the expanding square at (2,3) from the live board.
     */
    private void assertEqualsRoundsTimerForExpandingSquare1(int expected, Square[][] squaresActual) {
        Assert.assertEquals(expected, squaresActual[2][3].getRoundsTimer());
    }

    /**
     * Reads the timer of the vanishing square at (5,5), the one that gets played in this game.
     */
    private void assertEqualsRoundsTimerForVanishingSquare1(int expected, Square[][] squaresActual) {
        Assert.assertEquals(expected, squaresActual[5][5].getRoundsTimer());
    }


    /**
     * Builds an 8x8 grid of new Squares, which default to empty NORMAL squares. The swapped [y][x]
     * index has no effect because every cell gets its own fresh object.
     */
    private Square[][] getInitializedSquares() {
        Square[][] squaresExpected = new Square[8][8];
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                squaresExpected[y][x] = new Square();
            }
        }
        return squaresExpected;
    }

    /**
     * Compares only chip types cell by cell and fails on the first mismatch, with a message naming
     * row x and column y. Square types and timers are not compared here.
     */
    private void assertEqualsSquares(Square[][] squaresExpected, Square[][] squaresActual) {
        ChipType chipTypeExpected;
        ChipType chipTypeActual;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                chipTypeExpected = squaresExpected[x][y].getChipType();
                chipTypeActual = squaresActual[x][y].getChipType();
                Assert.assertEquals("Row:" + x + " Column:" + y, chipTypeExpected, chipTypeActual);
            }
        }
    }
}
