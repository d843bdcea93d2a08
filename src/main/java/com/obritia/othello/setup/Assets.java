/*
 * Builds each shared graphic, text label and sound once and publishes them through public static
 * fields that the rest of the game reads directly. Every field is null until init runs, so init
 * must come before any use. The three option selectors start from the current Options values.
 * Every button names the "button_push" sound, which getSounds registers for the click effect.
 */
package com.obritia.othello.setup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.obritia.othello.R;
import com.obritia.othello.sound.GameSoundManager;
import com.obritia.othello.util.Options;

import java.util.ArrayList;
import java.util.List;

import no.jts.android.simple.gameapi.graphics.Button;
import no.jts.android.simple.gameapi.graphics.SelectButton;
import no.jts.android.simple.gameapi.graphics.Sprite;
import no.jts.android.simple.gameapi.graphics.SpriteUtil;
import no.jts.android.simple.gameapi.graphics.Text;
import no.jts.android.simple.gameapi.graphics.ToggleButton;

public class Assets {

	/**
	 * Text size in density-independent pixels, converted to real pixels in getFontStandard.
	 */
	private static final float TEXT_SIZE_DIP = 22.0f;

	/**
	 * Shared paint for all four Text fields; init sets it first because those Text objects are
	 * constructed from it.
	 */
	public static Paint fontStandard;
	public static Sprite squareNormal;
	public static Sprite squareExpanding;
    public static Sprite squareVanishing;
    public static Sprite squarePressed;
    public static Sprite squareFlipped;
    /**
     * Start, play-again and resume buttons are separate Button instances even where two of them
     * share a drawable.
     */
    public static Button button1Player;
    public static Button button2Player;
    public static Button button1PlayerAgain;
    public static Button button2PlayerAgain;
    public static Button buttonResume1Player;
    public static Button buttonResume2Player;
    public static Button buttonRestart;
    public static Button buttonDoneOptions;
    public static Button buttonOptions;
    public static Button buttonDoneHelp;
    public static Button buttonUpdate;
    public static Button buttonLater;
    /**
     * Option selectors whose toggle buttons start pressed or unpressed according to Options at the
     * moment init runs.
     */
    public static SelectButton buttonDifficulty;
    public static SelectButton buttonSoundYesNo;
    public static SelectButton buttonSpecialYesNo;
    public static Button buttonHelp;
    public static Button buttonNext;
	public static Bitmap spriteChipTypeWhite;
	public static Bitmap spriteChipTypeBlack;
	public static Text whiteScore;
	public static Text blackScore;
	public static Text textScore;
	public static Text timerText;
	/**
	 * Null until init runs, which is why MainActivity.onKeyDown checks it before forwarding keys.
	 */
	public static GameSoundManager sounds;

	/** Initiates game assets */
	public static void init(Activity context) {
		// Must come before the Text constructors below, which take this paint.
		fontStandard = getFontStandard(context);

		squareNormal = SpriteUtil.createSprite(R.drawable.square_normal);
		squareExpanding = SpriteUtil.createSprite(R.drawable.square_expanding);
		squareVanishing = SpriteUtil.createSprite(R.drawable.square_vanishing);
		squarePressed = SpriteUtil.createSprite(R.drawable.square_pressed);
		squareFlipped = SpriteUtil.createSprite(R.drawable.square_flipped);

		// "button_push" matches the key getSounds registers for the click sound, so renaming it in
		// one place breaks the link.
		button1Player = SpriteUtil.createButton(R.drawable.button_1player, "button_push");
		button2Player = SpriteUtil.createButton(R.drawable.button_2player, "button_push");
		// Reuses the 1-player drawable but makes a separate object from button1Player.
		button1PlayerAgain = SpriteUtil.createButton(R.drawable.button_1player, "button_push");
		button2PlayerAgain = SpriteUtil.createButton(R.drawable.button_2player, "button_push");
		buttonResume1Player = SpriteUtil.createButton(R.drawable.button_resume, "button_push");
		buttonResume2Player = SpriteUtil.createButton(R.drawable.button_resume, "button_push");
		buttonRestart = SpriteUtil.createButton(R.drawable.button_restart, "button_push");
		buttonDoneOptions = SpriteUtil.createButton(R.drawable.button_done, "button_push");
		buttonOptions = SpriteUtil.createButton(R.drawable.button_options, "button_push");
		buttonDoneHelp = SpriteUtil.createButton(R.drawable.button_done, "button_push");
		buttonUpdate = SpriteUtil.createButton(R.drawable.button_update, "button_push");
		buttonLater = SpriteUtil.createButton(R.drawable.button_later, "button_push");
		buttonDifficulty = getSelectButtonDifficulty();
		buttonSoundYesNo = getSelectButtonSoundYesNo();
		buttonSpecialYesNo = getSelectButtonSpecialYesNo();
		buttonHelp = SpriteUtil.createButton(R.drawable.button_help, "button_push");
		buttonNext = SpriteUtil.createButton(R.drawable.button_next, "button_push");
		// Chip-type images are kept as scaled Bitmaps, not as Sprites.
		spriteChipTypeWhite = SpriteUtil.createScaledBitmap(R.drawable.sprite_chiptype_white);
		spriteChipTypeBlack = SpriteUtil.createScaledBitmap(R.drawable.sprite_chiptype_black);
		whiteScore = new Text(fontStandard);
		blackScore = new Text(fontStandard);
		textScore = new Text(fontStandard);
		timerText = new Text(fontStandard);
		// Built last, with the application context rather than the activity, and with its enabled
		// state taken from Options.isSoundEnabled().
		sounds = getSounds(context);
	}

	/**
	 * Yes comes first and No second; exactly one starts pressed because one flag is
	 * Options.isSoundEnabled() and the other is its negation.
	 */
	private static SelectButton getSelectButtonSoundYesNo() {
		ToggleButton buttonYes = SpriteUtil.createToggleButton(R.drawable.button_yes, "button_push", Options.isSoundEnabled());
		ToggleButton buttonNo = SpriteUtil.createToggleButton(R.drawable.button_no, "button_push", !Options.isSoundEnabled());
		List<ToggleButton> buttons = new ArrayList<ToggleButton>();
		buttons.add(buttonYes);
		buttons.add(buttonNo);
		return new SelectButton(buttons);
	}

	/**
	 * Same Yes/No pattern as the sound selector, driven by Options.isSpecialRulesEnabled().
	 */
	private static SelectButton getSelectButtonSpecialYesNo() {
		ToggleButton buttonYes = SpriteUtil.createToggleButton(R.drawable.button_yes, "button_push", Options.isSpecialRulesEnabled());
		ToggleButton buttonNo = SpriteUtil.createToggleButton(R.drawable.button_no, "button_push", !Options.isSpecialRulesEnabled());
		List<ToggleButton> buttons = new ArrayList<ToggleButton>();
		buttons.add(buttonYes);
		buttons.add(buttonNo);
		return new SelectButton(buttons);
	}

	/**
	 * Each of Easy, Medium, Hard and Harder starts pressed when its own Options check is true, so
	 * the initial selection depends on those four checks agreeing on a single level.
	 */
	private static SelectButton getSelectButtonDifficulty() {
		ToggleButton buttonEasy = SpriteUtil.createToggleButton(R.drawable.button_easy, "button_push", Options.isDifficultyEasy());
		ToggleButton buttonMedium = SpriteUtil.createToggleButton(R.drawable.button_medium, "button_push", Options.isDifficultyMedium());
		ToggleButton buttonHard = SpriteUtil.createToggleButton(R.drawable.button_hard, "button_push", Options.isDifficultyHard());
		ToggleButton buttonHarder = SpriteUtil.createToggleButton(R.drawable.button_harder, "button_push", Options.isDifficultyHarder());

		// This list order is the order the choices are handed to SelectButton.
		List<ToggleButton> buttons = new ArrayList<ToggleButton>();
		buttons.add(buttonEasy);
		buttons.add(buttonMedium);
		buttons.add(buttonHard);
		buttons.add(buttonHarder);
		return new SelectButton(buttons);
	}

	/**
	 * Registers each effect under a string key that buttons and game code refer to, so changing a
	 * key means changing every caller that uses it.
	 */
	private static GameSoundManager getSounds(Activity context) {
		GameSoundManager sound = new GameSoundManager(context.getApplicationContext(), Options.isSoundEnabled());
		// Load all sound effects
		sound.addSound("place_white", R.raw.place_white);
		sound.addSound("place_black", R.raw.place_black);
		sound.addSound("button_push", R.raw.button_click);
		sound.addSound("expanding_white", R.raw.expanding_white);
		sound.addSound("expanding_black", R.raw.expanding_black);
		sound.addSound("vanishing", R.raw.vanishing);
		sound.addSound("you_win", R.raw.you_win);
		sound.addSound("you_lost", R.raw.you_lost);
		sound.addSound("you_tie", R.raw.you_tie);
		return sound;
	}

	private static Paint getFontStandard(Activity activity) {
		float scale = activity.getResources().getDisplayMetrics().density;
		// Converts dip to pixels with rounding. For example, at a density of 1.5, 22 × 1.5 + 0.5 =
		// 33.5, and the cast truncates this to 33.
		int textSize = (int) (TEXT_SIZE_DIP * scale + 0.5f);
		Paint fontStandard = new Paint();
		// Light grey bold text with a black shadow of radius 1, offset one pixel right and one
		// pixel down.
		fontStandard.setColor(Color.rgb(220,220,220));
		fontStandard.setTypeface(Typeface.DEFAULT_BOLD);
		fontStandard.setTextSize(textSize);
		fontStandard.setShadowLayer(1, 1, 1, Color.BLACK);
		return fontStandard;
	}

}
