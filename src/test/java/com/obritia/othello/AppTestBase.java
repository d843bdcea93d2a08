package com.obritia.othello;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.GameManager;

import java.lang.reflect.Field;
import java.util.Map;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreen;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;
import no.jts.android.simple.gameapi.sound.SoundManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs GameActivity as the app does, on a screen of the design size, and drives it by frames and
 * touches at design coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected AbstractScreenManager manager;
	/**
	 * The frame has the 800 by 480 design size, and every step draws into it.
	 */
	protected Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	@Before
	public void mediaPlayerPlaysAnything() {
		// Any data source is played as a 3000 ms clip that is ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/** Builds the activity; loading has not started yet. */
	protected void create() {
		controller = Robolectric.buildActivity(GameActivity.class).create();
		activity = controller.get();
		// Read by reflection from the private field of the activity.
		manager = (AbstractScreenManager) field(activity, "gameScreenManager");
	}

	/** Builds the activity unless built, and waits until loading has left the intro. */
	protected void start() throws Exception {
		if (controller == null) {
			create();
		}
		controller.start().resume().visible();
		AbstractScreen intro = screen();
		// Loading runs off the main thread, so real sleeps are needed between looper idles. 1000
		// rounds of 20 ms give up after about 20 seconds.
		for (int i = 0; i < 1000 && screen() == intro; i++) {
			Thread.sleep(20);
			idle();
		}
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected AbstractScreen screen() {
		return manager.getScreenInFocus();
	}

	/** One frame of the game loop: update, then draw into the frame bitmap. */
	protected void step() {
		// Each frame advances the game by 0.03 seconds.
		manager.update(0.03f);
		manager.draw(new Canvas(frame));
		idle();
	}

	/** A tap on the game view: down, then up, each followed by a frame, and one frame more. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		step();
	}

	protected void tapSquare(int row, int column) {
		// Squares are 60 pixels, so this taps the centre: row 2, column 4 is x 270, y 150.
		tap(column * 60 + 30, row * 60 + 30);
	}

	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		layout().getChildAt(0).dispatchTouchEvent(event);
		// The event is recycled only after dispatch returns.
		event.recycle();
		step();
	}

	protected void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		step();
	}

	/** Whether the frame shows the drawable's own colour at x, y of the screen. */
	protected boolean shows(int drawableId, int x, int y, int drawableX, int drawableY) {
		Bitmap drawable = BitmapFactory.decodeResource(activity.getResources(), drawableId);
		// Exact ARGB match of one pixel, so any scaling or tint of the drawable fails it.
		return frame.getPixel(x, y) == drawable.getPixel(drawableX, drawableY);
	}

	protected boolean shows(int backgroundId) {
		return shows(backgroundId, 10, 10, 10, 10);
	}

	/** The screen manager's layout, with the game view as child 0. */
	protected ViewGroup layout() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected AbstractScreen screen(String name) {
		return ((Map<String, AbstractScreen>) field(manager, "screens")).get(name);
	}

	protected Board board() {
		return ((GameManager) field(screen("game"), "gameManager")).getBoard();
	}

	protected ShadowSoundPool sounds() {
		return shadowOf((SoundPool) field(SoundManager.getInstance(), "soundPool"));
	}

	protected boolean tracked(String hit) {
		// Tracker hits are checked through the log lines written under this tag.
		return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(log -> log.msg.contains(hit));
	}

	protected static Object field(Object target, String name) {
		// getDeclaredField sees only one class's own fields, so the search walks up through the
		// superclasses.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
