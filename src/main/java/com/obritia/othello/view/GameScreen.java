/*
 * Runs one Othello game on screen. It builds a GameManager from the saved options, pairs a white
 * human with either a black AI or a second human, and listens for game events. Events refresh the
 * model and current player, update syncs chips and scores each frame, and touches place a chip for
 * whichever human is on turn. At game end it logs the score and moves to the score screen if paid,
 * or the full-screen ad if free. Touch input needs a started game, since animatedSquares comes
 * from init.
 */
package com.obritia.othello.view;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obritia.gameengine.GameManager;
import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Score;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.config.GameConfigFactory;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;
import com.obritia.gameengine.players.AiPlayer;
import com.obritia.gameengine.players.DifficultyType;
import com.obritia.gameengine.players.EasyAI;
import com.obritia.gameengine.players.HardAI;
import com.obritia.gameengine.players.HarderAI;
import com.obritia.gameengine.players.HumanPlayer;
import com.obritia.gameengine.players.MediumAI;
import com.obritia.gameengine.players.Player;
import com.obritia.othello.R;
import com.obritia.othello.setup.Assets;
import com.obritia.othello.setup.GameGlobals;
import com.obritia.othello.sprite.Chips;
import com.obritia.othello.sprite.Squares;
import com.obritia.othello.type.OthelloScreenType;
import com.obritia.othello.util.GameAnalyticsTracker;
import com.obritia.othello.util.Options;

import no.jts.android.simple.gameapi.screenmanagement.AbstractScreenManager;
import no.jts.android.simple.gameapi.setup.Globals;

public class GameScreen 
	extends AbstractOthelloScreen 
	implements GameEventListener {
	
	
	/**
	 * Delays in milliseconds: one for each AI move, one for special-field steps, and the pause
	 * before leaving a finished game.
	 */
	private final static int SLEEP_TIME_AI = 1000;
	private final static int SLEEP_TIME_SPECIAL_FIELDS = 700;
	private final static int SLEEP_TIME_FOR_GAME_ENDED = 2000;

	private GameManager gameManager;
	private Squares animatedSquares;
	private Chips chips;
	private GameModel gameModel;
	private Player currentPlayer;
	
	private HumanPlayer humanPlayer;
	private HumanPlayer humanPlayer2;
	private AiPlayer aiPlayer;
	private boolean isTwoPlayer;

	public GameScreen(AbstractScreenManager gameScreenManager) {
		super(gameScreenManager);
	}
	
	/**
	 * Each call replaces the manager and players, so a restart starts a new game rather than
	 * rewinding the old one.
	 */
	public void resetGame(boolean isTwoPlayer) {
		this.isTwoPlayer = isTwoPlayer;
		Assets.squarePressed.setVisible(false);
		initGameManager();
		gameManager.startGame(humanPlayer, isTwoPlayer ? humanPlayer2 : aiPlayer);
	}

	private void init() {
		Square[][] squares = gameModel.getBoard().getSquares();
		animatedSquares = new Squares(Globals.resources, squares);
		// Passes the column count (the first row's length) before the row count.
		chips = new Chips(squares[0].length, squares.length);

		currentPlayer = gameModel.getCurrentPlayer();
		Assets.whiteScore.setPositionInPercent(87, 26);
		Assets.blackScore.setPositionInPercent(87, 53);
		Assets.buttonRestart.setPositionInPercent(68, 80);
	}

	@Override
	public void onFocus() {
		setBackground(R.drawable.background_game);
		((OthelloScreenManager)gameScreenManager).hideAd(3);
	}

	@Override
	public void onExit() {
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Skips the board layers until a background is set and a game has started, so nothing is
		// drawn before GAME_STARTED.
		if (background != null && gameModel != null && chips != null) {
			animatedSquares.draw(canvas);
			Assets.squarePressed.draw(canvas);
			chips.draw(canvas);
			Assets.whiteScore.draw(canvas);
			Assets.blackScore.draw(canvas);
			Assets.buttonRestart.draw(canvas);
		}
	}

	@Override
	public void update(float deltaTime) {
		if (gameModel != null && chips != null) {
			chips.update(gameModel);
			updateScore();
		}
		// Restarting keeps the current one- or two-player mode.
		if (Assets.buttonRestart.isClicked()) {
			resetGame(isTwoPlayer);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();

		// The highlight follows the finger on any touch event, but only ACTION_UP places a chip.
		Placement touched = animatedSquares.getTouchedSquare(touchX, touchY);
		if (touched != null) {
			Assets.squarePressed.setPosition(touched.getColumn() * GameGlobals.squareWidth, 
					touched.getRow() * GameGlobals.squareHeight);
			Assets.squarePressed.setVisible(true);
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Assets.squarePressed.setVisible(false);
			// Taps while the AI is on turn do nothing, since currentPlayer is then not a
			// HumanPlayer.
			if (touched != null && currentPlayer instanceof HumanPlayer) {
				if (currentPlayer == humanPlayer) {
					humanPlayer.placeChip(touched.getRow(), touched.getColumn());
				} else if (currentPlayer == humanPlayer2) {
					humanPlayer2.placeChip(touched.getRow(), touched.getColumn());
				}
			}
		}
		Assets.buttonRestart.onTouchEvent(event);
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gameScreenManager.setScreenInFocus("menu");
		}
		return true;
	}

	public void handleGameEvent(GameModel gameModel, GameEventType gameEventType) {
		// Every event stores the model passed in, so draw and update work on the latest one.
		this.gameModel = gameModel;
		if (gameEventType.equals(GameEventType.GAME_STARTED)) {
			init();
		} else if (gameEventType.equals(GameEventType.NEXT_PLAYERS_TURN)) {
			currentPlayer = gameModel.getCurrentPlayer();
		} else if (gameEventType.equals(GameEventType.GAME_ENDED)) {
			try {
				// Blocks whichever thread delivers the event for 2000 ms before the screen
				// changes; an interrupt just ends the wait early.
				Thread.sleep(SLEEP_TIME_FOR_GAME_ENDED);
			} catch (InterruptedException e) {
			}
			GameAnalyticsTracker.trackScore(Globals.context, gameModel.getScore());
			// Paid builds go straight to the score screen, while free builds pass through FULL_AD,
			// whose back key leads to the score screen.
			if (GameGlobals.isPaid) {
				gameScreenManager.setScreenInFocus("score");
			} else {
				gameScreenManager.setScreenInFocus(OthelloScreenType.FULL_AD);
			}
		}
	}

	/**
	 * Options are read here, so a change of difficulty or rules takes effect at the next reset.
	 */
	private void initGameManager() {
		GameConfig gameConfig = GameConfigFactory.createDefaultGameConfig();
		gameConfig.setSpecialRulesEnabled(Options.isSpecialRulesEnabled());
		gameConfig.setSleepTimeForSpecialFields(SLEEP_TIME_SPECIAL_FIELDS);
		gameConfig.setTwoPlayer(isTwoPlayer);
		gameConfig.setDifficulty(Options.getDifficulty());
		
		gameManager = new GameManager(gameConfig);
		gameManager.addGameEventListener(Assets.sounds);
		gameManager.addGameEventListener(this);
		
		if (!isTwoPlayer) {
			aiPlayer = getAiPlayer();
			gameManager.addGameEventListener(aiPlayer);
		} else {
			// The second human plays black, the side the AI takes otherwise, and is not registered
			// as a listener.
			humanPlayer2 = new HumanPlayer(ChipType.BLACK, gameManager);
		}
		humanPlayer = new HumanPlayer(ChipType.WHITE, gameManager);
		// White counts as current until GAME_STARTED runs init, which reads the model's current
		// player.
		currentPlayer = humanPlayer;
	}
	
	private AiPlayer getAiPlayer() {
		DifficultyType difficulty = Options.getDifficulty();
		
		// Any difficulty other than EASY, MEDIUM or HARD, including HARDER, gets a HarderAI.
		return DifficultyType.EASY == difficulty ?
			new EasyAI(ChipType.BLACK, gameManager, SLEEP_TIME_AI) :
			DifficultyType.MEDIUM == difficulty ?
				new MediumAI(ChipType.BLACK, gameManager, SLEEP_TIME_AI) :
				DifficultyType.HARD == difficulty ?
					new HardAI(ChipType.BLACK, gameManager, SLEEP_TIME_AI) :
					new HarderAI(ChipType.BLACK, gameManager, SLEEP_TIME_AI);
	}
	
	private void updateScore() {
		Score score = gameModel.getScore(); 
		
		// An asterisk marks the side on turn; for example, white holding 12 chips on its turn
		// shows "12*".
		Assets.whiteScore.setText(score.getCountWhite() + (gameModel.isWhitesTurn() ? "*" : ""));
		Assets.blackScore.setText(score.getCountBlack() + (gameModel.isBlacksTurn() ? "*" : ""));
	}
	
	public Score getScore() {
		// Null until the first game event has set the model.
		return gameModel != null ? gameModel.getScore() : null;
	}
}
