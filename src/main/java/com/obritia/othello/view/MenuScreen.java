/*
 * Main menu that starts a new one- or two-player game, resumes a game in progress, or opens
 * options or help. onFocus samples the score from the screen manager to decide whether a game is
 * under way and in which mode. update uses those two flags each frame to swap a new-game button
 * with the matching resume button. Touches go to every button, clicks are acted on in update, and
 * the theme music plays while the menu has focus.
 */
package com.obritia.othello.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.gameengine.Score;
import com.obritia.othello.R;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.sound.ThemeMediaPlayer;
import com.obritia.othello.util.GameAnalyticsTracker;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;
import no.jts.android.simple.gameapi.setup.Globals;

public class MenuScreen extends AbstractOthelloScreen {

	private Activity activity;
	/**
	 * Set in onFocus, not read live; a game counts as started once either colour has more than two
	 * discs.
	 */
	private boolean hasGameStarted = false;
	private boolean isTwoPlayer = false;

	
	public MenuScreen(Activity activity, AbstractScreenManager gameScreenManager){
		super(gameScreenManager);
		this.activity = activity;
		
		Assets.button1Player.setPositionInPercent(30, 49);
		Assets.button2Player.setPositionInPercent(50, 49);
		Assets.buttonResume1Player.setPositionInPercent(30, 49);
		Assets.buttonResume2Player.setPositionInPercent(50, 49);

		Assets.buttonOptions.setPositionCenterHorizontal();
		Assets.buttonOptions.setPositionYInPercent(65);
		Assets.buttonHelp.setPositionCenterHorizontal();
		Assets.buttonHelp.setPositionYInPercent(80);
	}
	
	/**
	 * The cached flags are refreshed only here, so update reflects the game state as it was when
	 * the menu last gained focus.
	 */
	public void onFocus(){
		setBackground(R.drawable.background_menu);
		((OthelloScreenManager)gameScreenManager).showAd();
		hasGameStarted = gameHasStarted(gameScreenManager);
		isTwoPlayer = isTwoPlayer(gameScreenManager);
		ThemeMediaPlayer.start();
	}
	
	@Override
	public void onExit() {
		ThemeMediaPlayer.stop();
		super.onExit();
	}
	
	public void draw(Canvas canvas){
		super.draw(canvas);
		// Buttons are drawn only once a background exists, which onFocus sets.
		if(background != null){
			Assets.button1Player.draw(canvas);
			Assets.button2Player.draw(canvas);
			
			Assets.buttonResume1Player.draw(canvas);
			Assets.buttonResume2Player.draw(canvas);
			
			Assets.buttonOptions.draw(canvas);
			Assets.buttonHelp.draw(canvas);
	
		}
	}
	
	public boolean onTouchEvent(MotionEvent event){
		Assets.button1Player.onTouchEvent(event);
		Assets.button2Player.onTouchEvent(event);
		
		Assets.buttonResume1Player.onTouchEvent(event);
		Assets.buttonResume2Player.onTouchEvent(event);
		
		Assets.buttonOptions.onTouchEvent(event);
		Assets.buttonHelp.onTouchEvent(event);
		
		return true;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitGame();
		}
		return true;
	}
	
	private void exitGame(){
		//Send the user to the home screen instead of finishing the activity.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		// The launcher is started as a new task, so this activity and its game state stay in the
		// background.
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(startMain);
	}

	@Override
	public void update(float deltaTime) {
		// Only the first clicked button in this chain is acted on per frame. New-game buttons
		// reset the board in the chosen mode before switching to the game screen; resume buttons
		// switch without resetting.
		if(Assets.button1Player.isClicked()){
			((OthelloScreenManager)gameScreenManager).resetGame(false);
			gameScreenManager.setScreenInFocus("game");
			GameAnalyticsTracker.trackEventStartGamePlayer1(Globals.context);
		}else if(Assets.button2Player.isClicked()){
			((OthelloScreenManager)gameScreenManager).resetGame(true);
			gameScreenManager.setScreenInFocus("game");
			GameAnalyticsTracker.trackEventStartGamePlayer2(Globals.context);
		}else if(Assets.buttonOptions.isClicked()){
			gameScreenManager.setScreenInFocus("options");
		}else if(Assets.buttonResume1Player.isClicked() || Assets.buttonResume2Player.isClicked()){
			gameScreenManager.setScreenInFocus("game");
		}else if(Assets.buttonHelp.isClicked()){
			gameScreenManager.setScreenInFocus("help");
		}
		
		// Example: after a one-player game at 5 vs 4, the 1 Player button is swapped for Resume 1
		// Player at the same spot while 2 Player stays, so the player can resume or start the
		// other mode.
		if(hasGameStarted){
			if(isTwoPlayer){
				Assets.button1Player.setVisible(true);
				Assets.button2Player.setVisible(false);
				Assets.buttonResume1Player.setVisible(false);
				Assets.buttonResume2Player.setVisible(true);
			}else{
				Assets.button1Player.setVisible(false);
				Assets.button2Player.setVisible(true);
				Assets.buttonResume1Player.setVisible(true);
				Assets.buttonResume2Player.setVisible(false);
			}
		}else{
			Assets.button1Player.setVisible(true);
			Assets.button2Player.setVisible(true);
			Assets.buttonResume1Player.setVisible(false);
			Assets.buttonResume2Player.setVisible(false);
		}
	}
	
	private boolean gameHasStarted(AbstractScreenManager gameScreenManager){
		Score score = ((OthelloScreenManager)gameScreenManager).getScore();
		// A fresh Othello board holds two discs per colour, so a count above two on either side
		// means a move was made; a null score, before the game screen exists, counts as not
		// started.
		return score != null && (score.getCountBlack() > 2 || score.getCountWhite() > 2);
	}
	
	private boolean isTwoPlayer(AbstractScreenManager gameScreenManager) {
		Score score = ((OthelloScreenManager)gameScreenManager).getScore();
		return score != null && score.isTwoPlayer();
	}
}
