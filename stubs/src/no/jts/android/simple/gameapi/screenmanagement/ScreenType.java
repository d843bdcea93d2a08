package no.jts.android.simple.gameapi.screenmanagement;

/**
 * Stand-in for the small 2D game library: the base of a game's screen keys.
 */
public class ScreenType {
}
