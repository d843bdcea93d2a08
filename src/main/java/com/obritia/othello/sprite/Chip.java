/*
 * Renders one board cell: a chip sprite whose frame is chosen from the engine's Square on each
 * update, over an overlay shown only for flipped squares. update sets the colour bitmap, then
 * either steps a placement or flipping animation and writes the resulting AnimationState back to
 * the Square, or fixes a still frame by square type and rounds timer. setPosition places both
 * sprites together, and draw paints the overlay first so the chip lies on top.
 */
package com.obritia.othello.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.obritia.gameengine.AnimationState;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameModel;
import com.obritia.othello.common.sprite.SpriteAnimation;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.setup.GameGlobals;

import no.jts.android.simple.gameapi.graphics.Sprite;

public class Chip  {
	/**
	 * The first value of each pair goes to SpriteAnimation.animate together with its frame count
	 * of 4.
	 */
	private final int ANIMATION_FLIPPING = 1, ANIMATION_FLIPPING_NO_OF_FRAMES = 4,
		 	          ANIMATION_PLACEMENT = 5, ANIMATION_PLACEMENT_NO_OF_FRAMES = 4;
	
	private Sprite spriteChip, squareFlipped;
	private SpriteAnimation spriteAnimation;
	
	public Chip() {
		// Created without a bitmap; update supplies the white or black bitmap before it picks a
		// frame.
		spriteChip = new Sprite(null, GameGlobals.squareWidth, GameGlobals.squareHeight);
		spriteAnimation = new SpriteAnimation();
		squareFlipped = new Sprite(Assets.squareFlipped);
	}
	
	public void draw(Canvas canvas) {
		squareFlipped.draw(canvas);
		spriteChip.draw(canvas);
	}
	
	public void setPosition(int x, int y) {
		spriteChip.setPosition(x,y);
		squareFlipped.setPosition(x, y);
	}
	
	public void update(GameModel gameModel, Square square, int row, int column) {
		boolean isAnimating = false;
		
		if (!square.isEmpty()) {
			if (square.isFlipped()) {
				squareFlipped.setVisible(true);
			}
			else {
				squareFlipped.setVisible(false);
			}
			
			spriteChip.setBitmap(getChipBitmap(square));
			
			// Branch order sets priority: a placement animation wins over flipping, and both win
			// over the still frames chosen by square type.
			if (square.isAnimatePlacement()) {
				isAnimating = spriteAnimation.animate(spriteChip, ANIMATION_PLACEMENT, 
						                              ANIMATION_PLACEMENT_NO_OF_FRAMES);
				
				updateAnimationState(square, isAnimating, AnimationState.ANIMATE_PLACEMENT);
			}
			else if (square.isAnimateFlipping()) {
				isAnimating = spriteAnimation.animate(spriteChip, ANIMATION_FLIPPING,
						                              ANIMATION_FLIPPING_NO_OF_FRAMES);
				
				updateAnimationState(square, isAnimating, AnimationState.ANIMATE_FLIPPING);
			}
			else if (square.isCloseToExpandingSquare()) {
				updateFrameWhenSquareIsCloseToExpandingSquare();
			}
			else if (square.isNormalType()) {
				updateFrameWhenSquareIsNormal();
			}
			else if (square.isExpandingType()) {
				updateFrameWhenSquareIsExpanding(square);
			}
			else if (square.isVanishingType()) {
				updateFrameWhenSquareIsVanishing(square);
			}
		}
		else {
			squareFlipped.setVisible(false);
			updateFrameWhenSquareIsEmpty();
		}	
	}
	
	/**
	 * While animate still reports progress the Square keeps the given state; once it returns false
	 * the Square is set to STOPPED.
	 */
	private void updateAnimationState(Square square, boolean isAnimating, AnimationState animationState) {
		if (isAnimating) {
			square.setAnimationState(animationState);
		}
		else {
			square.setAnimationState(AnimationState.STOPPED);
		}
	}
	
	private void updateFrameWhenSquareIsCloseToExpandingSquare() {
		spriteChip.setFocusOnFrame(4, 0);
	}
	
	private void updateFrameWhenSquareIsEmpty() {
		spriteChip.setFocusOnFrame(0, 0);
	}
	
	private void updateFrameWhenSquareIsNormal() {
		spriteChip.setFocusOnFrame(0, 1);	
	}
	
	private void updateFrameWhenSquareIsExpanding(Square square) {
		int roundsTimer = square.getRoundsTimer();
		
		// Timer values 4 down to 1 step through frames (2,0) to (2,3); any other value leaves the
		// previous frame in place.
		if (roundsTimer == 4) {
			spriteChip.setFocusOnFrame(2, 0);
		}
		else if (roundsTimer == 3) {
			spriteChip.setFocusOnFrame(2, 1);
		}
		else if (roundsTimer == 2) {
			spriteChip.setFocusOnFrame(2, 2);
		}
		else if (roundsTimer == 1) {
			spriteChip.setFocusOnFrame(2, 3);
		}
	}
	
	private void updateFrameWhenSquareIsVanishing(Square square) {
		int roundsTimer = square.getRoundsTimer();
		
		// Same countdown as expanding squares, on frames (3,0) to (3,3).
		if (roundsTimer == 4) {
			spriteChip.setFocusOnFrame(3, 0);
		}
		else if (roundsTimer == 3) {
			spriteChip.setFocusOnFrame(3, 1);
		}
		else if (roundsTimer == 2) {
			spriteChip.setFocusOnFrame(3, 2);
		}
		else if (roundsTimer == 1) {
			spriteChip.setFocusOnFrame(3, 3);
		}
	}
	
	private Bitmap getChipBitmap(Square square) {
		// Any chip type other than WHITE gets the black bitmap.
		if (square.getChipType().equals(ChipType.WHITE)) {
			return Assets.spriteChipTypeWhite;
		}
		else {
			return Assets.spriteChipTypeBlack;
		}
	}
}
