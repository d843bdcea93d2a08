package com.obritia.othello.sound;

import android.media.MediaPlayer;

import com.obritia.othello.R;
import com.obritia.othello.util.Options;

import no.jts.android.simple.gameapi.setup.Globals;

public class ThemeMediaPlayer {
	public static MediaPlayer mediaPlayer;
	
	/**
	 * Any previous player is released before a new one is created, so repeated calls never leave
	 * two theme players running.
	 */
	public static void start() {
		if (Options.isSoundEnabled()) { 
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			
			mediaPlayer = MediaPlayer.create(Globals.context, R.raw.paper_blobs_theme);
			mediaPlayer.start();
		}
	}
	
	public static void stop() {
		// A player that exists is stopped even when sound has been disabled since it started.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
