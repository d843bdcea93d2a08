package no.jts.android.simple.gameapi.graphics;

import android.graphics.Bitmap;

/**
 * Stand-in for the small 2D game library: a button that shows whether it is on. Frame 0 shows it
 * off, frame 1 on.
 */
public class ToggleButton extends Button {

	private boolean on;

	public ToggleButton(Bitmap bitmap, int frameWidth, int frameHeight, String soundKey, boolean on) {
		super(bitmap, frameWidth, frameHeight, soundKey);
		setOn(on);
	}

	public void setOn(boolean on) {
		this.on = on;
		showFrame(on);
	}

	public boolean isOn() {
		return on;
	}

	/** Shows on or off, whether pressed or not. */
	@Override
	protected void showFrame(boolean isPressed) {
		super.showFrame(on);
	}
}
