/*
 * Keeps one Chip per board cell, laid out row by row in square-sized steps from the top-left
 * corner. update refreshes every chip from the board's squares, and draw paints them in the same
 * order.
 */
package com.obritia.othello.sprite;

import android.graphics.Canvas;

import com.obritia.gameengine.Square;
import com.obritia.gameengine.event.GameModel;
import com.obritia.othello.setup.GameGlobals;

public class Chips {
	private Chip[][] chips;
	private int noOfRows, noOfColumns;
	
	public Chips(int noOfRows, int noOfColumns) {
		chips = createChips(noOfRows, noOfColumns);
		this.noOfRows = noOfRows;
		this.noOfColumns = noOfColumns;
	}
	
	public void draw(Canvas canvas) {
		for (int row = 0; row < noOfRows; row++) {
			for (int column = 0; column < noOfColumns; column++) {
				chips[row][column].draw(canvas);
			}
		}
	}
	
	public void update(GameModel gameModel) {
		Square[][] squares = gameModel.getBoard().getSquares();
		
		for (int row = 0; row < noOfRows; row++) {
			for (int column = 0; column < noOfColumns; column++) {
				// The board's squares array must be at least noOfRows by noOfColumns, or indexing
				// fails.
				chips[row][column].update(gameModel, squares[row][column], row, column);
			}
		}
	}
	
	private Chip[][] createChips(int noOfRows, int noOfColumns) {
		int xPos = 0, yPos = 0;
		
		Chip[][] chips = new Chip[noOfRows][noOfColumns]; 
		
		for (int row = 0; row < noOfRows; row++) {
			for (int column = 0; column < noOfColumns; column++) {
				chips[row][column] = createChip(xPos, yPos);
				
				// Each chip sits at column times squareWidth and row times squareHeight; row 2,
				// column 3 lands at (3 × squareWidth, 2 × squareHeight).
				xPos += GameGlobals.squareWidth;
			}
			xPos = 0;
			yPos += GameGlobals.squareHeight;
		}
		return chips;
	}

	private Chip createChip(int xPos, int yPos) {
		Chip chip = new Chip();
		chip.setPosition(xPos, yPos);
		
		return chip;
	}
}
