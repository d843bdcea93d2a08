package no.jts.android.simple.gameapi.graphics;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import no.jts.android.simple.gameapi.setup.Globals;
import no.jts.android.simple.gameapi.sound.SoundManager;

/**
 * Stand-in for the small 2D game library: a button pressed on touch down and clicked on touch up
 * inside it. Frame 0 shows it normal, frame 1 pressed.
 */
public class Button extends Sprite {

	private String soundKey;
	private boolean pressed;
	private boolean clicked;

	public Button(Bitmap bitmap, int frameWidth, int frameHeight, String soundKey) {
		super(bitmap, frameWidth, frameHeight);
		this.soundKey = soundKey;
	}

	public void setPositionInPercent(int xPercent, int yPercent) {
		setPosition(Globals.screenWidth * xPercent / 100, Globals.screenHeight * yPercent / 100);
	}

	public void setPositionYInPercent(int yPercent) {
		setPosition(x, Globals.screenHeight * yPercent / 100);
	}

	public void setPositionCenterHorizontal() {
		setPosition((Globals.screenWidth - getWidth()) / 2, y);
	}

	/** A hidden button ignores touches. */
	public void onTouchEvent(MotionEvent event) {
		if (!isVisible()) {
			return;
		}
		boolean inside = isTouched(event.getX(), event.getY());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = inside;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (pressed && inside) {
				clicked = true;
				SoundManager.getInstance().playSound(soundKey);
			}
			pressed = false;
		}
		showFrame(pressed);
	}

	protected void showFrame(boolean isPressed) {
		setFocusOnFrame(0, isPressed ? 1 : 0);
	}

	/** Reports a click once. */
	public boolean isClicked() {
		boolean wasClicked = clicked;
		clicked = false;
		return wasClicked;
	}
}
