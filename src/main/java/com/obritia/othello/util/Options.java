/*
 * Keeps the player's settings (AI difficulty, sound, special rules) in a private SharedPreferences
 * file, reading and writing it on each call with no caching. Setters commit synchronously. Getters
 * fall back to defaults when a key was never written: MEDIUM difficulty, sound on and special
 * rules on. Each difficulty helper rereads the stored value.
 */
package com.obritia.othello.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obritia.gameengine.players.DifficultyType;

import no.jts.android.simple.gameapi.setup.Globals;

public class Options {

	/**
	 * Name of the preferences file; changing it would leave earlier saved settings unread.
	 */
	private static final String OPTIONS_TAG = "PaperBlobs";
	private static final String DIFFICULTY = "difficulty";
	private static final String IS_SOUND = "isSoundEnabled";
	private static final String IS_SPECIAL_RULES = "isSpecialRules";

	public static void setDifficulty(DifficultyType difficulty) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(DIFFICULTY, difficulty.name());
		editor.commit();
	}
	
	public static DifficultyType getDifficulty() {
		// The difficulty is stored as the enum name, and valueOf throws IllegalArgumentException
		// if the stored text matches no DifficultyType constant.
		String difficulty = getSharedPreferences().getString(DIFFICULTY, DifficultyType.MEDIUM.name());
		return DifficultyType.valueOf(difficulty);
	}
	
	public static void setSoundEnabled(boolean isSoundEnabled) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putBoolean(IS_SOUND, isSoundEnabled);
		editor.commit();
	}
	
	public static void setSpecialRules(boolean isSpecialRulesEnabled) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putBoolean(IS_SPECIAL_RULES, isSpecialRulesEnabled);
		editor.commit();
	}
	
	public static boolean isSoundEnabled() {
		return getSharedPreferences().getBoolean(IS_SOUND, true);
	}
	
	public static boolean isSpecialRulesEnabled() {
		return getSharedPreferences().getBoolean(IS_SPECIAL_RULES, true);
	}
	
	public static boolean isDifficultyEasy() {
		return DifficultyType.EASY == getDifficulty();
	}
	
	public static boolean isDifficultyMedium() {
		return DifficultyType.MEDIUM == getDifficulty();
	}
	
	public static boolean isDifficultyHard() {
		return DifficultyType.HARD == getDifficulty();
	}
	
	public static boolean isDifficultyHarder() {
		return DifficultyType.HARDER == getDifficulty();
	}
	
	/**
	 * Globals.context must be set before any option is read or written.
	 */
	private static SharedPreferences getSharedPreferences() {
		return Globals.context.getSharedPreferences(OPTIONS_TAG, Context.MODE_PRIVATE);
	}
}
