/*
 * Pairs an ad sprite with its URL and exposes both through getters. It also implements
 * View.OnClickListener, so it can be attached to a view.
 */
package com.obritia.othello.common.sprite;

import android.view.View;

import no.jts.android.simple.gameapi.graphics.Sprite;

public class MachineAd implements View.OnClickListener {
	private Sprite adSprite;
	private String url;

	public MachineAd(Sprite adSprite, String url) {
		this.adSprite = adSprite;
		this.url = url;
	}

	public Sprite getAdSprite() {
		return adSprite;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void onClick(View v) {

	}
}
