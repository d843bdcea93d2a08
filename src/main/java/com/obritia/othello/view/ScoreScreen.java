/*
 * End-of-game screen that shows the result and final count and offers a one- or two-player
 * rematch. On focus it reads the score from the screen manager, picks a background from the disc
 * counts and mode, and writes the count text. update restarts the game in the chosen mode, and
 * Back restarts in the mode just played.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.gameengine.Score;
import com.obritia.othello.R;
import com.obritia.othello.setup.Assets;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

public class ScoreScreen extends AbstractOthelloScreen{
	
	private Score score;

	public ScoreScreen(AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
		
		Assets.button1PlayerAgain.setPositionInPercent(58,80);
		Assets.button2PlayerAgain.setPositionInPercent(78,80);
		
		Assets.textScore.setPositionInPercent(68,73);
		
	}
	
	public void onFocus(){
		score = ((OthelloScreenManager)gameScreenManager).getScore();
		
		if(score != null){
			int scoreWhite = score.getCountWhite();
			int scoreBlack = score.getCountBlack();
			// More white discs show the win image; more black show a black-win image in two-player
			// mode and a lost image otherwise; equal counts show a tie.
			if(scoreWhite > scoreBlack){
				setBackground(R.drawable.background_win);
			}else if(scoreWhite < scoreBlack){
				if(score.isTwoPlayer()){
					setBackground(R.drawable.background_win_black);
				}else{
					setBackground(R.drawable.background_lost);
				}
			}else{
				setBackground(R.drawable.background_tie);
			}
		}

		((OthelloScreenManager)gameScreenManager).showAd();
		// Example: 40 white and 24 black discs show "40 vs 24".
		Assets.textScore.setText(score.getCountWhite() + " vs " + score.getCountBlack());
	}
	
	public void draw(Canvas canvas){
		super.draw(canvas);
		if(background != null){
			Assets.button1PlayerAgain.draw(canvas);
			Assets.button2PlayerAgain.draw(canvas);
			
			Assets.textScore.draw(canvas);
		}
	}
	
	public void update(float deltaTime) {
		if(Assets.button1PlayerAgain.isClicked()){
			((OthelloScreenManager)gameScreenManager).resetGame(false);
			gameScreenManager.setScreenInFocus("game");
		}else if(Assets.button2PlayerAgain.isClicked()){
			((OthelloScreenManager)gameScreenManager).resetGame(true);
			gameScreenManager.setScreenInFocus("game");
		}
	}

	public boolean onTouchEvent(MotionEvent event){
		Assets.button1PlayerAgain.onTouchEvent(event);
		Assets.button2PlayerAgain.onTouchEvent(event);
		
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not go to the menu; it starts a new game in the mode recorded in the shown
		// score.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			((OthelloScreenManager)gameScreenManager).resetGame(score.isTwoPlayer());
			gameScreenManager.setScreenInFocus("game");
		}
		return true;
	}
}
