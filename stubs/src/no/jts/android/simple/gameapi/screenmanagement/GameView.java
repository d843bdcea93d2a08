package no.jts.android.simple.gameapi.screenmanagement;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Stand-in for the small 2D game library: the game view. While its surface exists a loop thread
 * updates and draws the screen in focus each frame; touches go to the screen manager.
 */
class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private final AbstractScreenManager screenManager;
	private volatile Thread loop;

	GameView(Context context, AbstractScreenManager screenManager) {
		super(context);
		this.screenManager = screenManager;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		loop = new Thread(this);
		loop.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Thread stopped = loop;
		loop = null;
		try {
			stopped.join();
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void run() {
		long lastFrame = System.nanoTime();
		while (loop == Thread.currentThread()) {
			long now = System.nanoTime();
			screenManager.update((now - lastFrame) / 1000000000f);
			lastFrame = now;
			Canvas canvas = getHolder().lockCanvas();
			if (canvas != null) {
				screenManager.draw(canvas);
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return screenManager.onTouchEvent(event);
	}
}
