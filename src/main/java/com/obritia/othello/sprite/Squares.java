/*
 * Builds a grid of background square sprites matching the engine's board, choosing the expanding,
 * vanishing or normal asset for each square once at construction. It then draws them and maps
 * touch coordinates back to a board Placement.
 */
package com.obritia.othello.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.setup.GameGlobals;

import no.jts.android.simple.gameapi.graphics.Sprite;

public class Squares {
	private int noOfRows, noOfColumns;
    private Sprite[][] animatedSquares;
    
    public Squares(Resources resources, Square[][] squares) {
    	noOfRows = squares.length;
    	// The column count comes from the first row, so the board needs at least one row and every
    	// row must be at least that long.
    	noOfColumns = squares[0].length;
    	
    	initAnimatedSquares(resources, squares);
    }
    
    private Sprite[][] initAnimatedSquares(Resources resources, Square[][] squares) {
    	int xPos = 0, yPos = 0;
    	animatedSquares = new Sprite[noOfRows][noOfColumns];
    	
    	for (int row = 0; row < noOfRows; row++) {
            for (int column = 0; column < noOfColumns; column++) {
            	Sprite squareSprite = null; 
            	Square square = squares[row][column];
            	
            	// The square type is read only here, so a square whose type changes later keeps
            	// its original background.
            	if (square.isExpandingType()) {
            		squareSprite = Assets.squareExpanding;
            	}
            	else if (square.isVanishingType()) {
            		squareSprite = Assets.squareVanishing;
            	}
            	else {
            		squareSprite = Assets.squareNormal;
            	}
            	
            	animatedSquares[row][column] = new Sprite(squareSprite);
            	animatedSquares[row][column].setPosition(xPos, yPos); 
            	
            	xPos += GameGlobals.squareWidth;
            }
            xPos = 0;
            yPos += GameGlobals.squareHeight;
        }
    	
    	return animatedSquares;
    }
    
    public void draw(Canvas canvas) {
    	for (int row = 0; row < noOfRows; row++) {
            for (int column = 0; column < noOfColumns; column++) {
            	animatedSquares[row][column].draw(canvas);
            }
    	}
    }
    
    public Placement getTouchedSquare(float x, float y) {
    	// Scans row by row and returns the first sprite that reports a touch; a point outside
    	// every square yields null, which callers must handle.
    	for (int row = 0; row < noOfRows; row++) {
            for (int column = 0; column < noOfColumns; column++) {
            	if (animatedSquares[row][column].isTouched(x, y)) {
            		return new Placement(row, column);
            	}
            }
    	}
    	
    	return null;
    }
}
