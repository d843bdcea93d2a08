package com.obritia.othello.common.sprite;

import no.jts.android.simple.gameapi.graphics.Sprite;

public class SpriteAnimation {

	//Change the value of this to speed up or slow down animation.
	private final int FRAMES_PER_SECOND = 10;
	/**
	 * Milliseconds per frame, 1000/10 = 100 ms; integer division truncates for rates that do not
	 * divide 1000.
	 */
	private int MILLIS_PER_FRAME = 1000/FRAMES_PER_SECOND;

	private long frameTimer;
	private int currentFrame;

	public SpriteAnimation() {
		super();
		this.frameTimer = 0;
		this.currentFrame = 0;
	}

	/**
	 * Returns false once numberOfFrames frames have been shown; before that it advances at most
	 * one frame per MILLIS_PER_FRAME interval.
	 */
	public boolean animate(Sprite fromSprite, int fromRow, int numberOfFrames) {
		boolean isAnimationRunning = true;
		//GameTimer to keep track of when to change frame according to FPS.
		long gameTimer = System.currentTimeMillis();
		if(gameTimer > frameTimer+MILLIS_PER_FRAME)
		{
			frameTimer = gameTimer;
			//Get current row.
			int currentSpriteRow = fromSprite.getFrame().getRow();
			// A sprite on another row is first reset to frame 0 of fromRow, which uses up one
			// interval before counting starts.
			if (currentSpriteRow != fromRow) {
				//Reset sprite focus to first frame of sprite row.
				fromSprite.setFocusOnFrame(fromRow, 0);
				currentFrame = 0;
			} else if (currentFrame < numberOfFrames) {
				//Change to next frame of sprite row;
				fromSprite.setFocusOnFrame(fromRow,currentFrame);
				currentFrame++;
			} else if(currentFrame >= numberOfFrames) {
				isAnimationRunning = false;
				return isAnimationRunning;
			}

		}

		return isAnimationRunning;
	}

}
