/*
 * Base game activity that sizes the game to the background drawable's pixel dimensions and hands a
 * Setup built from them to an OthelloScreenManager along with the subclass's paid flag. Key
 * presses go to the screen manager and, once loaded, to the sound manager. Theme music is stopped
 * on both pause and destroy.
 */
package com.obritia.othello;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obritia.othello.setup.Assets;
import com.obritia.othello.sound.ThemeMediaPlayer;
import com.obritia.othello.util.AnalyticsTrackerUtil;
import com.obritia.othello.view.OthelloScreenManager;

import no.jts.android.simple.gameapi.AbstractActivity;
import no.jts.android.simple.gameapi.Setup;

public abstract class MainActivity extends AbstractActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bitmap originDesignBounds = getOriginDesignBounds();
		// The background image's width and height become the design size that Setup works from.
		Setup setup = new Setup(originDesignBounds.getWidth(), originDesignBounds.getHeight());
		gameScreenManager = new OthelloScreenManager(this, setup, getIsPaid());
	}

	public abstract boolean getIsPaid();

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
		gameScreenManager.onKeyDown(keyCode, msg);

        // Assets.sounds stays null until Assets.init assigns it, so keys pressed before then skip
        // the sound manager.
        if (Assets.sounds != null)
    		Assets.sounds.onKeyDown(keyCode, msg);

        // super.onKeyDown is never called, and true reports every key as handled.
        return true;
	}

	@Override
	protected void onDestroy() {
		AnalyticsTrackerUtil.stop(this);
		// Release all sound resources
        Assets.sounds.cleanup();

		ThemeMediaPlayer.stop();
		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		ThemeMediaPlayer.stop();
		super.onPause();
	}

	private Bitmap getOriginDesignBounds() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.background_game);
	}

}
