/*
 * Turns game engine events into sound effects and forwards setup, enable and disable, key input
 * and cleanup calls to the SoundManager instance. handleGameEvent, called as a GameEventListener,
 * picks a SoundType key by event type and, where it matters, by the current player's chip colour
 * or by the final white and black counts.
 */
package com.obritia.othello.sound;

import android.content.Context;
import android.view.KeyEvent;

import com.obritia.gameengine.Score;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;

import no.jts.android.simple.gameapi.sound.SoundManager;

public class GameSoundManager implements GameEventListener {
	/**
	 * Taken from SoundManager.getInstance() rather than created here.
	 */
	private SoundManager soundManager;
	
	public GameSoundManager(Context context, boolean isSoundEnabled) {
		soundManager = SoundManager.getInstance();
		soundManager.setSoundEnabled(isSoundEnabled);
	}
	
	public void addSound(String key, int resId) {
		soundManager.addSound(key, resId);
	}
	
	public void setSoundEnabled(boolean isSoundEnabled) {
		soundManager.setSoundEnabled(isSoundEnabled);
	}
	
	public void onKeyDown(int keyCode, KeyEvent keyEvent) {
		soundManager.onKeyDown(keyCode, keyEvent);
	}
	
	public void cleanup() {
		soundManager.cleanup();
	}
	
	@Override
	public void handleGameEvent(GameModel gameModel, GameEventType gameEventType) {
		// Event types not matched below play no sound.
		if (gameEventType.equals(GameEventType.CHIP_PLACEMENT_OK)) {
			playMovementSounds(gameModel);
		}
		else if (gameEventType.equals(GameEventType.EXPANDING)) {
			// Any chip type other than WHITE, null included, selects the black expanding sound.
			ChipType chipType = gameModel.getCurrentPlayer().getChipType();
			
			if (ChipType.WHITE.equals(chipType)) {
				soundManager.playSound(SoundType.EXPANDING_WHITE);
			}
			else {
				soundManager.playSound(SoundType.EXPANDING_BLACK);
			}
		}
		else if (gameEventType.equals(GameEventType.VANISHING)) {
			soundManager.playSound(SoundType.VANISHING);
		}
		else if (gameEventType.equals(GameEventType.GAME_ENDED)) {
			playGameEndedSounds(gameModel);
		}
	}

	private void playGameEndedSounds(GameModel gameModel) {
		Score score = gameModel.getScore();
		
		int scoreWhite = score.getCountWhite();
		int scoreBlack = score.getCountBlack();
		
		// White's count against black's decides the result: 40 against 24 plays YOU_WIN, 24
		// against 40 plays YOU_LOST and 32 against 32 plays YOU_TIE.
		if (scoreWhite > scoreBlack) {
			soundManager.playSound(SoundType.YOU_WIN);
		}
		else if (scoreWhite < scoreBlack) {
			soundManager.playSound(SoundType.YOU_LOST);
		}
		else {
			soundManager.playSound(SoundType.YOU_TIE);
		}
	}

	private void playMovementSounds(GameModel gameModel) {
		// With no current player, no placement sound plays at all.
		if (gameModel.getCurrentPlayer() != null) {
			ChipType chipType = gameModel.getCurrentPlayer().getChipType();
			
			if (ChipType.WHITE.equals(chipType)) {
				soundManager.playSound(SoundType.PLACE_WHITE);
			}
			else {
				soundManager.playSound(SoundType.PLACE_BLACK);
			}
		}
	}
}
