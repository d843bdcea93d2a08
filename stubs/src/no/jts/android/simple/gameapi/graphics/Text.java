package no.jts.android.simple.gameapi.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import no.jts.android.simple.gameapi.setup.Globals;

/**
 * Stand-in for the small 2D game library: a line of text drawn with a paint, its baseline at a
 * position in percent of the screen.
 */
public class Text {

	private Paint paint;
	private String text;
	private int x;
	private int y;

	public Text(Paint paint) {
		this.paint = paint;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setPositionInPercent(int xPercent, int yPercent) {
		x = Globals.screenWidth * xPercent / 100;
		y = Globals.screenHeight * yPercent / 100;
	}

	public void draw(Canvas canvas) {
		if (text != null) {
			canvas.drawText(text, x, y, paint);
		}
	}
}
