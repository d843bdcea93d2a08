package no.jts.android.simple.gameapi.screenmanagement;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import no.jts.android.simple.gameapi.Setup;
import no.jts.android.simple.gameapi.setup.Globals;

/**
 * Stand-in for the small 2D game library: holds the screens by name, passes touches, keys, updates
 * and draws to the one in focus, and loads the game off the UI thread.
 */
public abstract class AbstractScreenManager {

	protected Map<String, AbstractScreen> screens = new HashMap<String, AbstractScreen>();
	protected RelativeLayout relativeLayout;
	private AbstractScreen screenInFocus;

	public AbstractScreenManager(final Activity activity, Setup setup) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		Globals.context = activity;
		Globals.resources = activity.getResources();
		Globals.screenWidth = metrics.widthPixels;
		Globals.screenHeight = metrics.heightPixels;
		Globals.scaleFactorWidth = (float) metrics.widthPixels / setup.width;
		Globals.scaleFactorHeight = (float) metrics.heightPixels / setup.height;

		relativeLayout = new RelativeLayout(activity);
		relativeLayout.addView(new GameView(activity, this));
		activity.setContentView(relativeLayout);

		// Posted, so loading starts only once the subclass has been built.
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {

			@Override
			public void run() {
				new Thread(new Runnable() {

					@Override
					public void run() {
						doInBackground(activity);
						handler.post(new Runnable() {

							@Override
							public void run() {
								onPostExecute();
							}
						});
					}
				}).start();
			}
		});
	}

	/** Runs off the UI thread while the screen in focus is shown. */
	public abstract void doInBackground(Activity activity);

	/** Runs on the UI thread once doInBackground has returned. */
	public abstract void onPostExecute();

	public void setScreenInFocus(String name) {
		if (screenInFocus != null) {
			screenInFocus.onExit();
		}
		screenInFocus = screens.get(name);
		screenInFocus.onFocus();
	}

	public AbstractScreen getScreenInFocus() {
		return screenInFocus;
	}

	public void update(float deltaTime) {
		screenInFocus.update(deltaTime);
	}

	public void draw(Canvas canvas) {
		screenInFocus.draw(canvas);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return screenInFocus.onTouchEvent(event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return screenInFocus.onKeyDown(keyCode, event);
	}
}
