/*
 * Shows a paged help sequence: SpriteFlow supplies the current page image, a Next button advances
 * it and a Done button returns to the menu. onFocus rewinds to the first page and makes Next
 * visible again, touches go to both buttons, and update reads their clicked state once per frame.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.othello.setup.Assets;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

public class HelpScreen extends AbstractOthelloScreen{
	private SpriteFlow spriteFlow;
	
	public HelpScreen(AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
				
		Assets.buttonNext.setPositionInPercent(68,65);
		Assets.buttonDoneHelp.setPositionInPercent(68,80);
		spriteFlow = new SpriteFlow();
	}
	
	public void draw(Canvas canvas){
		spriteFlow.draw(canvas);
		
		Assets.buttonNext.draw(canvas);
		Assets.buttonDoneHelp.draw(canvas);
		
	}

	@Override
	public void onFocus() {
		spriteFlow.onFocus();
		((OthelloScreenManager)gameScreenManager).hideAd(3);
		Assets.buttonNext.setVisible(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			gameScreenManager.setScreenInFocus("menu");
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Assets.buttonNext.onTouchEvent(event);
		Assets.buttonDoneHelp.onTouchEvent(event);
		return true;
	}

	@Override
	public void update(float deltaTime) {
		if(Assets.buttonNext.isClicked()){
			spriteFlow.next();
		}else if(Assets.buttonDoneHelp.isClicked()){
			gameScreenManager.setScreenInFocus("menu");
		}
		// Once the sixth page is shown, Next is hidden for the rest of the visit; onFocus shows it
		// again the next time help opens.
		if(spriteFlow.isLastPage())
			Assets.buttonNext.setVisible(false);
		
	}
}
