/*
 * Shows an interstitial ad picked at random from a fixed list under a white veil that fades, and
 * blocks the back key for three seconds. onFocus picks the ad and schedules a timer task that
 * unlocks back through a Handler. update counts down and thins the veil, and draw paints the ad,
 * the veil and the countdown. A touch opens the ad's market link and logs it. Once unlocked, back
 * moves to the score screen.
 */
package com.obritia.othello.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.othello.R;
import com.obritia.othello.common.sprite.MachineAd;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.util.GameAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import no.jts.android.simple.gameapi.graphics.SpriteUtil;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreen;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;
import no.jts.android.simple.gameapi.setup.Globals;

public class FullAdScreen extends AbstractScreen {
	
	/**
	 * Starting alpha of the white veil, out of 255.
	 */
	private final int INIT_ALPHA = 160;
	/**
	 * Lock and countdown length in milliseconds, used by both update and the unlock task.
	 */
	private final long TIME_COUNTER = 3000;
	
	
	private Activity activity;
	private Random random;
	private Paint paintWhiteBackground;
	List<MachineAd> fullscreenAdList;
	private MachineAd currentAd;
	private long timerCount;
	private int alpha;
	private boolean isLocked = true;
	private TimerTask lockTask;
	Timer timer;
	
	public FullAdScreen(Activity activity, AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
		this.activity = activity;
		random = new Random();
		timerCount = System.currentTimeMillis();
		alpha = INIT_ALPHA;
		paintWhiteBackground = new Paint();
		paintWhiteBackground.setColor(Color.WHITE);
		paintWhiteBackground.setAlpha(INIT_ALPHA);
		fullscreenAdList = getFullscreenAdList();
		Assets.timerText.setPositionInPercent(5, 10);
	}

	/**
	 * Each focus restarts the fade and countdown, relocks back, and picks a new random ad. The
	 * timer lives only while the screen is in focus.
	 */
	public void onFocus() {
		reset();
		isLocked = true;
		int index = random.nextInt(fullscreenAdList.size());
		currentAd = fullscreenAdList.get(index);
		
		// Back key stays locked until the countdown has passed
		final Handler handler = new Handler();
		lockTask = new TimerTask() {
			
			@Override
			public void run() {
				// Timer runs on its own thread, so the flag change is posted back to the thread
				// whose Handler was built in onFocus.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						isLocked = false;
					}
				});
			}
		};
		
		timer = new Timer();
		timer.schedule(lockTask, TIME_COUNTER);
	}

	public void onExit() {
		// Cancelling drops the unlock task if the screen exits early; onFocus builds a new Timer
		// because a cancelled one can't schedule again.
		timer.cancel();

	}

	public void draw(Canvas canvas) {
		if (canvas != null) {
			currentAd.getAdSprite().draw(canvas); 
			// Painted over the ad, the white layer starts at alpha 160 and thins as update lowers
			// it.
			canvas.drawPaint(paintWhiteBackground);
			Assets.timerText.draw(canvas);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !isLocked) {
			gameScreenManager.setScreenInFocus("score");
		}
		return true;
	}


	/**
	 * Runs on every touch event, down or up, each time starting the current ad's market link and
	 * logging its URL.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setData(Uri.parse(currentAd.getUrl()));
		activity.startActivity(intent);
		
		GameAnalyticsTracker.trackAdUrl(Globals.context, currentAd);
		return false;
	}

	public void update(float deltaTime) {
		long now = System.currentTimeMillis();
		long timeDifference = now - timerCount;
		if (timeDifference < TIME_COUNTER) {
			// Integer division floors the remaining time, so 2500 ms left shows "2" and the final
			// second shows "0".
			Assets.timerText.setText(String.valueOf((TIME_COUNTER - timeDifference) / 1000));
		} else {
			Assets.timerText.setText("Press back to continue...");
		}
		// Drops by 4 per update call regardless of deltaTime, going from 160 to 4 after 39 calls
		// and then staying at 4.
		if (alpha > 4) {
			alpha -= 4;
		}
		paintWhiteBackground.setAlpha(alpha);
	}
	
	private void reset() {
		alpha = INIT_ALPHA;
		timerCount = System.currentTimeMillis();
	}
	
    
    private static List<MachineAd> getFullscreenAdList() {
        List<MachineAd> fullscreenAdList = new ArrayList<MachineAd>();
        fullscreenAdList.add(new MachineAd(SpriteUtil.createSprite(R.drawable.interstitial_ad_raindrop), "market://details?id=com.arconegames.raindrop"));
        fullscreenAdList.add(new MachineAd(SpriteUtil.createSprite(R.drawable.interstitial_ad_explain_it), "market://details?id=net.treeproductions.eXplainIt"));
        fullscreenAdList.add(new MachineAd(SpriteUtil.createSprite(R.drawable.interstitial_ad_paper_blobs), "market://details?id=com.obritia.othello.paid"));
        return fullscreenAdList;
    }
}
