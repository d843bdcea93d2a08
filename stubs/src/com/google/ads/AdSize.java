package com.google.ads;

/**
 * Stand-in for the ad service's banner sizes.
 */
public class AdSize {

	/**
	 * Holds no size here, unlike the ad service's BANNER, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
