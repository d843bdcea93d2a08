/*
 * Base screen that holds an optional background sprite, draws it only when set, and drops it on
 * exit. Subclasses create it with setBackground, as GameScreen does in onFocus.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;

import no.jts.android.simple.gameapi.graphics.Sprite;
import no.jts.android.simple.gameapi.graphics.SpriteUtil;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreen;
import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;

public abstract class AbstractOthelloScreen extends AbstractScreen {
	
	protected Sprite background;

	public AbstractOthelloScreen(AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
	}

	protected void setBackground(int id) {
		background = SpriteUtil.createSprite(id);
	}
	
	/**
	 * A subclass that overrides onExit without calling super keeps its background.
	 */
	public void onExit() {
		background = null;
	}
	
	public void draw(Canvas canvas) {
		if (background != null) {
			background.draw(canvas);
		}
	}
}
