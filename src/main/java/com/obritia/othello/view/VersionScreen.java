/*
 * Prompt shown at startup when the installed version is not current, offering an update or a
 * return to the menu. update opens the app's store page through a market URI when Update is
 * clicked and goes to the menu on Later, logging an analytics event either way; Back also leaves
 * for the menu.
 */
package com.obritia.othello.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.othello.R;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.util.GameAnalyticsTracker;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;
import no.jts.android.simple.gameapi.setup.Globals;

public class VersionScreen extends AbstractOthelloScreen{
	
	private Activity activity;

	public VersionScreen(Activity activity, AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
		this.activity = activity;
		
		Assets.buttonUpdate.setPositionInPercent(28,64);
		Assets.buttonLater.setPositionInPercent(51,64);
	}
	
	public void onFocus(){
		setBackground(R.drawable.background_version);
	}
	
	public void draw(Canvas canvas){
		super.draw(canvas);
		// Buttons draw only after onFocus has set the background.
		if(background != null){ 
			Assets.buttonUpdate.draw(canvas);
			Assets.buttonLater.draw(canvas);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			gameScreenManager.setScreenInFocus("menu");
		}
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Assets.buttonUpdate.onTouchEvent(event);
		Assets.buttonLater.onTouchEvent(event);
		
		return true;
	}

	@Override
	public void update(float deltaTime) {
		if(Assets.buttonUpdate.isClicked()){
			// Update opens the store listing but stays on this screen; only Later or Back move on.
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse("market://details?id=com.obritia.othello"));
			activity.startActivity(marketIntent);
			GameAnalyticsTracker.trackEventVersionUpdate(Globals.context);
		}else if(Assets.buttonLater.isClicked()){
			gameScreenManager.setScreenInFocus("menu");
			GameAnalyticsTracker.trackEventVersionLater(Globals.context);
		}
	}
}
