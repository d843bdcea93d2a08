/*
 * Runs a two-player game over one Board. startGame counts the chips, wraps board and score in a
 * GameModel and announces the first turn, and it must run before placeChip, because gameModel is
 * set there. A successful placement is followed, when special rules are on, by a pause,
 * expanding-square flips and at most one vanishing-square clear, with a rescore after them; then
 * either the turn passes or the game ends. Each step is reported to the registered listeners
 * through broadcastEvent. previousPlayer holds the player who is not on turn.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.event.GameEventBroadcaster;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;
import com.obritia.gameengine.players.Player;

import java.util.ArrayList;
import java.util.List;

public class GameManager implements GameEventBroadcaster {

	private GameModel gameModel;
	private Player previousPlayer;
	/**
	 * Once set, every placeChip call only rebroadcasts GAME_ENDED until startGame clears it.
	 */
	private boolean hasGameEnded = false;
	private GameConfig gameConfig;

	private Board board;
	private Score score;

	private List<GameEventListener> gameEventListeners;


	public GameManager(GameConfig gameConfig) {
		this.gameConfig = gameConfig;
		board = Board.newBoard(gameConfig);
		score = new Score(gameConfig.getDifficulty(), gameConfig.isTwoPlayer());
		gameEventListeners = new ArrayList<GameEventListener>();
	}

	public void startGame(Player playerToStart, Player otherPlayer) {
		updateScore(board.getSquares(), score);

		gameModel = new GameModel(board, score);
		gameModel.setCurrentPlayer(playerToStart);
		previousPlayer = otherPlayer;
		hasGameEnded = false;

		broadcastEvent(gameModel, GameEventType.GAME_STARTED);
		broadcastEvent(gameModel, GameEventType.NEXT_PLAYERS_TURN);
	}

	public void placeChip(Player currentPlayer, int row, int column) {

		// The game also ends here when neither player has a legal move, even if it was not flagged
		// yet.
		if (!hasGameEnded && isMoreRoundsLeft(currentPlayer, previousPlayer))  {
			// When the current player has no legal move, the request is ignored and the turn is
			// handed on.
			if (!isMoreValidMovesForPlayer(currentPlayer)) {
				broadcastNextTurn(currentPlayer);
			} else {

				Placement playerPlacement = new Placement(row, column);
				boolean placedChip = board.placeChip(currentPlayer.getChipType(), playerPlacement);

				// An illegal cell broadcasts nothing and leaves the same player on turn.
				if (placedChip) {
					broadcastEvent(gameModel, GameEventType.CHIP_PLACEMENT_OK);					
					updateScore(board.getSquares(), score);

					if (gameConfig.isSpecialRulesEnabled()) {
						// Blocks the calling thread for the configured pause between the placement
						// and the special effects; an interrupt only cuts the pause short.
						sleepThreadForSpecialFields();

						// Neighbour flags are computed from the board as the placement left it,
						// before any expansion.
						board.updateIsCloseToExpandingSquares();

						List<Placement> expandedSquares = board.handleExpandingSquares();
						if (!expandedSquares.isEmpty()) {
							broadcastEvent(gameModel, GameEventType.EXPANDING);
						}
						
						boolean isVanishing = board.clearTimedOutVanishingSquares();					
						if (isVanishing) {
							broadcastEvent(gameModel, GameEventType.VANISHING);
						}

						updateScore(board.getSquares(), score);
					}

					// Expansion and vanishing may have changed who can move, so this check comes
					// after them.
					if (!isMoreRoundsLeft(currentPlayer, previousPlayer)) {
						broadcastGameEnded();
					} else {
						broadcastNextTurn(currentPlayer);
					}

				}
			}
		} else {
			broadcastGameEnded();
		}

	}

	protected void broadcastGameEnded() {
		hasGameEnded = true;
		broadcastEvent(gameModel, GameEventType.GAME_ENDED);
	}

	/**
	 * If the opponent can move, the two players swap; otherwise the current player stays on turn.
	 * NEXT_PLAYERS_TURN is broadcast either way, so listeners must read the current player from
	 * the model.
	 */
	protected void broadcastNextTurn(Player currentPlayer) {
		Player nextPlayer = previousPlayer;		
		if (isMoreValidMovesForPlayer(nextPlayer)) {
			previousPlayer = currentPlayer;
			gameModel.setCurrentPlayer(nextPlayer);
			broadcastEvent(gameModel, GameEventType.NEXT_PLAYERS_TURN);			
		} else {
			broadcastEvent(gameModel, GameEventType.NEXT_PLAYERS_TURN);
		} 
	}

	private void sleepThreadForSpecialFields() {
		try {
			Thread.sleep(gameConfig.getSleepTimeForSpecialFields());
		} catch (InterruptedException e) {
		}
	}

	public void addGameEventListener(GameEventListener gameEventListener) {
		gameEventListeners.add(gameEventListener);
	}

	private boolean isMoreRoundsLeft(Player currentPlayer, Player previousPlayer) {
		return isMoreValidMovesForPlayer(currentPlayer) 
				|| isMoreValidMovesForPlayer(previousPlayer);
	}

	public boolean isMoreValidMovesForPlayer(Player player) {
		return !board.getValidMovesWithFlipables(player.getChipType()).isEmpty();
	}

	public Board getBoard() {
		return board;
	}

	/**
	 * Recounts from scratch on every call; empty squares hold null and count for neither colour.
	 */
	private void updateScore(Square[][] squares, Score score) {
		int countWhite = 0;
		int countBlack = 0;

		for (int row = 0; row < squares.length; row++) { 
			for (int column = 0; column < squares[row].length; column++) {
				ChipType chipType = squares[row][column].getChipType();
				if (chipType != null) {
					if (chipType.equals(ChipType.WHITE)) {
						countWhite++;
					} else if (chipType.equals(ChipType.BLACK)) {
						countBlack++;
					}
				}
			}
		}

		score.setCountWhite(countWhite);
		score.setCountBlack(countBlack);
	}

	public Score getScore() {
		return score;
	}
	
	@Override
	public void broadcastEvent(GameModel gameModel, GameEventType gameEventType) {
		for (GameEventListener gameEventListener : gameEventListeners) {
			gameEventListener.handleGameEvent(gameModel, gameEventType);
		}	
	}

}
