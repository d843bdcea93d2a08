/*
 * Turns game results and clicks into analytics calls through AnalyticsTrackerUtil. A finished
 * game's outcome becomes a text summary in custom variable slot 1. Menu and version-prompt clicks
 * become fixed events in the "Clicks" category.
 */
package com.obritia.othello.util;

import android.content.Context;

import com.obritia.gameengine.Score;
import com.obritia.othello.common.sprite.MachineAd;

public class GameAnalyticsTracker {

	/**
	 * Both the "score" and the "ad_url" custom variables are written to this same slot.
	 */
	private static final int CUSTOM_VAR_INDEX_SCORE = 1;
	
	
	public static void trackScore(Context context, Score score) {
		int whiteScore = score.getCountWhite();
		int blackScore = score.getCountBlack();
		
		String scoreStr = "";
		// White is the human or first player and black is the AI or second player. For example, 40
		// to 24 in one-player mode gives "Human wins: " followed by the difficulty text.
		if (whiteScore > blackScore) {
			if (score.isTwoPlayer()) {
				scoreStr += "TwoPlayer 1 wins";
			} else {
				scoreStr += "Human wins: ";
			}
			
		} else if (whiteScore < blackScore) {
			if (score.isTwoPlayer()) {
				scoreStr += "TwoPlayer 2 wins";
			} else {
				scoreStr += "AI wins: ";
			}
		} else {
			if (score.isTwoPlayer()) {
				scoreStr += "TwoPlayer tie";
			} else {
				scoreStr += "Its a tie: ";
			}
		}
		// Two-player labels carry no difficulty, which is why they have no trailing colon.
		if (!score.isTwoPlayer()) {
			scoreStr += score.getDifficulty().toString();
		}
		
		AnalyticsTrackerUtil.setCustomVar(context, CUSTOM_VAR_INDEX_SCORE, "score", scoreStr);
	}
	
	public static void trackAdUrl(Context context, MachineAd machineAd) {
		AnalyticsTrackerUtil.setCustomVar(context, CUSTOM_VAR_INDEX_SCORE, "ad_url", machineAd.getUrl());
	}
	
	public static void trackEventVersionUpdate(Context context) {
		AnalyticsTrackerUtil.trackEvent(context, "Clicks", "Button3", "version_update", 1);
	}
	
	public static void trackEventVersionLater(Context context) {
		AnalyticsTrackerUtil.trackEvent(context, "Clicks", "Button3", "version_later", 1);
	}
	
	public static void trackEventStartGamePlayer1(Context context) {
		AnalyticsTrackerUtil.trackEvent(context, "Clicks", "Button3", "start_game_player_1", 1);
	}
	
	public static void trackEventStartGamePlayer2(Context context) {
		AnalyticsTrackerUtil.trackEvent(context, "Clicks", "Button3", "start_game_player_2", 1);
	}
}
