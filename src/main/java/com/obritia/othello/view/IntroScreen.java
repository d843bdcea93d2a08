/*
 * Shows the intro background whenever the screen gains focus and does nothing else while loading
 * runs. Its update is empty, and every touch and key event returns true, so input given during
 * loading is consumed and goes nowhere.
 */
package com.obritia.othello.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.othello.R;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

/**
 * Shown while the rest of the game loads in the background.
 */
public class IntroScreen extends AbstractOthelloScreen {

	public IntroScreen(Activity activity, AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
	}

	public void onFocus() {
		setBackground(R.drawable.background_intro);
	}

	public void update(float deltaTime) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
