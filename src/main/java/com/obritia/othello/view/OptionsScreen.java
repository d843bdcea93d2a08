/*
 * Options page that writes the player's choices of difficulty, sound and special rules into
 * Options. The difficulty and yes/no controls are multi-choice buttons queried by segment index,
 * and the index constants map those segments to values. update applies at most one choice per
 * frame, then updates each selector; Done and Back both return to the menu.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.gameengine.players.DifficultyType;
import com.obritia.othello.R;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.util.Options;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

public class OptionsScreen extends AbstractOthelloScreen{
	
	/**
	 * Segment indexes passed to buttonDifficulty.isClicked; in update each maps to one
	 * DifficultyType.
	 */
	private final int DIFFICULTY_INDEX_EASY 	 	= 0;
	private final int DIFFICULTY_INDEX_MEDIUM 	 	= 1;
	private final int DIFFICULTY_INDEX_HARD 	 	= 2;
	private final int DIFFICULTY_INDEX_HARDER		= 3;
	
	/**
	 * For both yes/no selectors, segment 0 means yes and segment 1 means no.
	 */
	private final int SOUND_INDEX_YES	 		= 0;
	private final int SOUND_INDEX_NO	 		= 1;
	
	private final int SPECIAL_INDEX_YES	 		= 0;
	private final int SPECIAL_INDEX_NO	 		= 1;

	public OptionsScreen(AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
		
		Assets.buttonDifficulty.setPositionInPercent(5,15,23);
		Assets.buttonSpecialYesNo.setPositionInPercent(35,35,30);
		Assets.buttonSoundYesNo.setPositionInPercent(35,55,30);
		Assets.buttonDoneOptions.setPositionInPercent(35,80);
	}
	
	public void onFocus(){
		setBackground(R.drawable.background_options);
		((OthelloScreenManager)gameScreenManager).hideAd(3);
	}
	
	public void draw(Canvas canvas){
		super.draw(canvas);
		if(background != null){ 
			Assets.buttonDifficulty.draw(canvas);
			Assets.buttonSoundYesNo.draw(canvas);
			Assets.buttonSpecialYesNo.draw(canvas);
			Assets.buttonDoneOptions.draw(canvas);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			gameScreenManager.setScreenInFocus("menu");
		}
		return true;
	}
	
	public boolean onTouchEvent(MotionEvent event){
		Assets.buttonDifficulty.onTouchEvent(event);
		Assets.buttonSoundYesNo.onTouchEvent(event);
		Assets.buttonSpecialYesNo.onTouchEvent(event);
		Assets.buttonDoneOptions.onTouchEvent(event);
		
		return true;
	}

	@Override
	public void update(float deltaTime) {
		// The else-if chain means one click changes one setting; for example, tapping difficulty
		// segment 2 sets HARD and skips every later check.
		if(Assets.buttonDifficulty.isClicked(DIFFICULTY_INDEX_EASY)){
			Options.setDifficulty(DifficultyType.EASY);
		}else if(Assets.buttonDifficulty.isClicked(DIFFICULTY_INDEX_MEDIUM)){
			Options.setDifficulty(DifficultyType.MEDIUM);
		}else if(Assets.buttonDifficulty.isClicked(DIFFICULTY_INDEX_HARD)){
			Options.setDifficulty(DifficultyType.HARD);
		}else if(Assets.buttonDifficulty.isClicked(DIFFICULTY_INDEX_HARDER)){
			Options.setDifficulty(DifficultyType.HARDER);
		}else if(Assets.buttonSoundYesNo.isClicked(SOUND_INDEX_YES)){
			Options.setSoundEnabled(true);
			// Sound is stored in Options and also switched on the shared sound player at once, so
			// the change takes effect without a restart.
			Assets.sounds.setSoundEnabled(true);
		}else if(Assets.buttonSoundYesNo.isClicked(SOUND_INDEX_NO)){
			Options.setSoundEnabled(false);
			Assets.sounds.setSoundEnabled(false);
		}else if(Assets.buttonSpecialYesNo.isClicked(SPECIAL_INDEX_YES)){
			Options.setSpecialRules(true);
		}else if(Assets.buttonSpecialYesNo.isClicked(SPECIAL_INDEX_NO)){
			Options.setSpecialRules(false);
		}else if(Assets.buttonDoneOptions.isClicked()){
			gameScreenManager.setScreenInFocus("menu");
		}
		// Selectors are updated every frame after the click checks, whichever branch ran.
		Assets.buttonDifficulty.update();
		Assets.buttonSoundYesNo.update();
		Assets.buttonSpecialYesNo.update();
	}
}
