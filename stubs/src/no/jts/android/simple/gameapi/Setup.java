package no.jts.android.simple.gameapi;

/**
 * Stand-in for the small 2D game library: the design size that the screen is scaled against.
 */
public class Setup {

	public final int width;
	public final int height;

	public Setup(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
