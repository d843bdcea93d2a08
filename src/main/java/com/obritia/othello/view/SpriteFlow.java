/*
 * Steps through six help images in order, keeping the index of the page in view and the sprite
 * made for it. onFocus rewinds to the first page, next moves one page on, and draw shows the
 * current sprite.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;

import com.obritia.othello.R;

import no.jts.android.simple.gameapi.graphics.Sprite;
import no.jts.android.simple.gameapi.graphics.SpriteUtil;

public class SpriteFlow {

	private int indexOfSpriteInFocus;
	
	private Sprite currentHelpBackground;
	
	public void onFocus(){
		indexOfSpriteInFocus = 0;
		updateCurrentHelpBackground(indexOfSpriteInFocus);
	}
	
	public void draw(Canvas canvas){
		if(currentHelpBackground != null){
			currentHelpBackground.draw(canvas);
		}
	}
	
	public void next(){
		indexOfSpriteInFocus++;
		updateCurrentHelpBackground(indexOfSpriteInFocus);
	}
	
	/**
	 * A new sprite is made on each page change; an index above five matches no branch, so the last
	 * sprite stays shown.
	 */
	private void updateCurrentHelpBackground(int index){
		if(index == 0){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help1);
		}else if(index == 1){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help2);
		}else if(index == 2){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help3);
		}else if(index == 3){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help4);
		}else if(index == 4){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help5);
		}else if(index == 5){
			currentHelpBackground = SpriteUtil.createSprite(R.drawable.background_help6);
		}
	}
	
	/**
	 * Index 5 is the sixth and final image.
	 */
	public boolean isLastPage(){
		return indexOfSpriteInFocus == 5;
	}
}
