/*
 * Controls an AdMob banner placed at child index 1 of the given RelativeLayout. showAd and hideAd
 * queue their work on the Handler of the thread that built this object. Showing loads a fresh ad,
 * fades it in and adds the view if slot 1 is empty. Hiding fades the banner out and removes it
 * after a delay given in seconds.
 */
package com.obritia.othello.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.obritia.othello.R;

public class GameAdView {

	private AdView adView;
	private RelativeLayout relativeLayout;
	private Handler handler;
	
	public GameAdView(Activity activity, RelativeLayout relativeLayout) {
		this.relativeLayout = relativeLayout;
		initAdView(activity);
	}
	
	private void initAdView(Activity activity) {
		adView = new AdView(activity, AdSize.BANNER, activity.getString(R.string.ad_mob_id));
		handler = new Handler();
	}
	
	/**
	 * A hide still pending from leaving the menu is cancelled, so it can't remove the ad shown now.
	 */
	public void showAd() {
		handler.removeCallbacksAndMessages(null);
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				fadeInAd();
			}
		});
	}
	
	/**
	 * For example, hideAd(3) fades the banner out three seconds later, unless showAd clears the
	 * pending call first.
	 */
	public void hideAd(final int displayInSec) {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				fadeOutAd();
			}
		}, displayInSec * 1000);		
	}
	
	private void fadeInAd() {
		adView.loadAd(new AdRequest());
		adView.setVisibility(View.VISIBLE);
		startFadeAnimation(0.0f, 1.0f);
		
		View view = relativeLayout.getChildAt(1);
		
		// Adds the banner only when the layout has no child at index 1, so repeated shows don't
		// add it twice.
		if (view == null) {
			relativeLayout.addView(adView, 1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
    private void fadeOutAd() {
		adView.setVisibility(View.GONE);
		startFadeAnimation(1.0f, 0.0f);
		relativeLayout.removeViewInLayout(adView);
    }
    
    private void startFadeAnimation(float fromAlpha, float toAlpha) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(400);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setInterpolator(new AccelerateInterpolator());
		adView.startAnimation(alphaAnimation);
    }
}
