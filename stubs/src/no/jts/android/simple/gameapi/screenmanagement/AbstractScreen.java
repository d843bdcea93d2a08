package no.jts.android.simple.gameapi.screenmanagement;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the small 2D game library: one screen of the game, driven by the screen manager.
 */
public abstract class AbstractScreen {

	protected AbstractScreenManager gameScreenManager;

	public AbstractScreen(AbstractScreenManager gameScreenManager) {
		this.gameScreenManager = gameScreenManager;
	}

	public abstract void onFocus();

	public abstract void onExit();

	public abstract void update(float deltaTime);

	public abstract void draw(Canvas canvas);

	public abstract boolean onTouchEvent(MotionEvent event);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
