/*
 * Registers the game's screens by name and routes between them, and wraps ad display so unpaid
 * builds show ads and paid builds skip them. The constructor shows the intro screen at once;
 * doInBackground then loads globals and assets and builds the remaining screens, and onPostExecute
 * picks the version prompt or the menu. Screens read the current score and reset the game through
 * the "game" screen via this class.
 */
package com.obritia.othello.view;

import android.app.Activity;

import com.obritia.gameengine.Score;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.setup.GameGlobals;
import com.obritia.othello.util.VersionCodeControlUtil;

import no.jts.android.simple.gameapi.Setup;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

public class OthelloScreenManager extends AbstractScreenManager {

	private GameAdView gameAd;
	private boolean isNotCurrentVersionCode = false;
	
	public OthelloScreenManager(Activity activity, Setup setup, boolean isPaid) {
		super(activity, setup);
		GameGlobals.setPaid(isPaid);
		screens.put("intro", new IntroScreen(activity, this));
		setScreenInFocus("intro");
		
		// gameAd is created only for unpaid builds, and showAd and hideAd repeat the same check
		// before using it.
		if(!GameGlobals.isPaid){
			gameAd = new GameAdView(activity, relativeLayout);	
		}
	}
	
	@Override
	public void doInBackground(Activity context) {
		GameGlobals.init(context);
		// Globals and assets must load before the screens are built, because each screen
		// constructor positions Assets buttons.
		Assets.init(context);
		screens.put("menu", new MenuScreen(context, this));
		screens.put("version", new VersionScreen(context, this));
		screens.put("game", new GameScreen(this));
		if(!GameGlobals.isPaid)
			screens.put("full_ad", new FullAdScreen(context, this));
		screens.put("score", new ScoreScreen(this));
		screens.put("options", new OptionsScreen(this));
		screens.put("help", new HelpScreen(this));
		isNotCurrentVersionCode = VersionCodeControlUtil.isNotCurrentVersionCode(context);
	}

	@Override
	public void onPostExecute() {
		if(isNotCurrentVersionCode){
			setScreenInFocus("version");
		}else{
			setScreenInFocus("menu");
		}
	}
	
	public void showAd(){
		if(!GameGlobals.isPaid)
			gameAd.showAd();
	}
	
	public void hideAd(int displayInSec){
		if(!GameGlobals.isPaid)
			gameAd.hideAd(displayInSec);
	}
	
	public Score getScore(){
		GameScreen gameScreen = (GameScreen)screens.get("game");
		// Null until doInBackground has registered the game screen.
		return (gameScreen != null) ? gameScreen.getScore() : null;
	}
	
	public void resetGame(boolean isTwoPlayer){
		GameScreen gameScreen = (GameScreen)screens.get("game");
		if(gameScreen!= null)
			gameScreen.resetGame(isTwoPlayer);
	}
}
