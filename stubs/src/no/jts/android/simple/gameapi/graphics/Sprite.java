package no.jts.android.simple.gameapi.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stand-in for the small 2D game library: a bitmap sheet of equal frames, drawn one frame at a time
 * at a position in screen pixels.
 */
public class Sprite {

	private Bitmap bitmap;
	private int frameWidth;
	private int frameHeight;
	protected int x;
	protected int y;
	private boolean visible = true;
	private Frame frame = new Frame();

	public Sprite(Bitmap bitmap, int frameWidth, int frameHeight) {
		this.bitmap = bitmap;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}

	public Sprite(Sprite sprite) {
		this(sprite.bitmap, sprite.frameWidth, sprite.frameHeight);
		setPosition(sprite.x, sprite.y);
		setFocusOnFrame(sprite.frame.row, sprite.frame.column);
		visible = sprite.visible;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getWidth() {
		return frameWidth;
	}

	public void setFocusOnFrame(int row, int column) {
		frame.row = row;
		frame.column = column;
	}

	public Frame getFrame() {
		return frame;
	}

	public boolean isTouched(float touchX, float touchY) {
		return touchX >= x && touchX < x + frameWidth && touchY >= y && touchY < y + frameHeight;
	}

	public void draw(Canvas canvas) {
		if (visible && bitmap != null) {
			int left = frame.column * frameWidth;
			int top = frame.row * frameHeight;
			canvas.drawBitmap(bitmap, new Rect(left, top, left + frameWidth, top + frameHeight),
					new Rect(x, y, x + frameWidth, y + frameHeight), null);
		}
	}

	/** The frame in focus, by row and column of the sheet. */
	public static class Frame {
		private int row;
		private int column;

		public int getRow() {
			return row;
		}
	}
}
