/*
 * Carries the game state that is passed with each event: the board and score fixed at
 * construction, plus a current player set later. The turn checks compare the current player's chip
 * type with each colour; both return false until a player has been set.
 */
package com.obritia.gameengine.event;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.Score;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.players.Player;

public class GameModel {
    private Board board;
    private Score score;
    private Player currentPlayer;

    public GameModel(Board board, Score score) {
        this.board = board;
        this.score = score;
    }

    public Score getScore() {
        return score;
    }

    public Board getBoard() {
        return board;
    }

    /**
     * May be set to null, and then neither colour is reported as having the turn.
     */
    public void setCurrentPlayer(Player player) {
        this.currentPlayer = player;
    }

    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    public boolean isWhitesTurn() {
        return currentPlayer != null && ChipType.WHITE == currentPlayer.getChipType();
    }

    public boolean isBlacksTurn() {
        return currentPlayer != null && ChipType.BLACK == currentPlayer.getChipType();
    }
}
