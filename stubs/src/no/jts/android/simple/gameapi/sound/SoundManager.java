package no.jts.android.simple.gameapi.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

import no.jts.android.simple.gameapi.setup.Globals;

/**
 * Stand-in for the small 2D game library: one SoundPool holding the game's sounds by key; the
 * volume keys change the music stream.
 */
public class SoundManager {

	private static SoundManager instance;

	private SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	private Map<String, Integer> sounds = new HashMap<String, Integer>();
	private boolean soundEnabled = true;

	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	public void addSound(String key, int resId) {
		sounds.put(key, soundPool.load(Globals.context, resId, 1));
	}

	public void playSound(String key) {
		Integer soundId = sounds.get(key);
		if (soundEnabled && soundId != null) {
			soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		AudioManager audioManager = (AudioManager) Globals.context.getSystemService(Context.AUDIO_SERVICE);
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}
	}

	/** Releases the sounds; the next getInstance starts a new pool. */
	public void cleanup() {
		soundPool.release();
		synchronized (SoundManager.class) {
			instance = null;
		}
	}
}
