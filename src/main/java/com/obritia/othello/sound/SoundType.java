/*
 * String keys naming sound effects. GameSoundManager passes them to SoundManager.playSound, and
 * addSound registers a resource under a key of the same kind.
 */
package com.obritia.othello.sound;

public class SoundType {
	public final static String BUTTON_PUSH    			= "button_push";
    public final static String PLACE_BLACK				= "place_black";
    public final static String PLACE_WHITE				= "place_white";
    public final static String EXPANDING_WHITE			= "expanding_white";
    public final static String EXPANDING_BLACK			= "expanding_black";
    public final static String VANISHING				= "vanishing";
    public final static String YOU_WIN					= "you_win";
    public final static String YOU_LOST					= "you_lost";
    public final static String YOU_TIE					= "you_tie";
}
