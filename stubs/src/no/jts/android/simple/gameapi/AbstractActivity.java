package no.jts.android.simple.gameapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

/**
 * Stand-in for the small 2D game library: a full screen activity that holds the screen manager.
 */
public abstract class AbstractActivity extends Activity {

	protected AbstractScreenManager gameScreenManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
