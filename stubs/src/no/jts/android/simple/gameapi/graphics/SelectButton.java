package no.jts.android.simple.gameapi.graphics;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

/**
 * Stand-in for the small 2D game library: a row of toggle buttons of which the one chosen last is
 * on.
 */
public class SelectButton {

	private List<ToggleButton> buttons;
	private int selected;

	public SelectButton(List<ToggleButton> buttons) {
		this.buttons = buttons;
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).isOn()) {
				selected = i;
			}
		}
	}

	/** Places the buttons from x, y, each step percent of the screen width right of the last. */
	public void setPositionInPercent(int xPercent, int yPercent, int stepPercent) {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setPositionInPercent(xPercent + i * stepPercent, yPercent);
		}
	}

	public void draw(Canvas canvas) {
		for (ToggleButton button : buttons) {
			button.draw(canvas);
		}
	}

	public void onTouchEvent(MotionEvent event) {
		for (ToggleButton button : buttons) {
			button.onTouchEvent(event);
		}
	}

	/** Reports a click on button index once, and chooses it. */
	public boolean isClicked(int index) {
		if (buttons.get(index).isClicked()) {
			selected = index;
			return true;
		}
		return false;
	}

	/** Keeps the chosen button on and the others off. */
	public void update() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setOn(i == selected);
		}
	}
}
