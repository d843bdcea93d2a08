/*
 * Event listener that writes each event type to standard output. It redraws the board for game
 * start, expanding, vanishing and successful placement events, and at game end it prints both
 * scores and the winner. Any other event, such as the next player's turn, prints only its name.
 * The board is drawn as a text grid with cells three characters wide; a chip takes priority over
 * the square's type.
 */
package com.obritia.gameengine.handlers;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.Score;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;

public class GameConsolePrintHandler implements GameEventListener {

	public void handleGameEvent(GameModel gameModel, GameEventType gameEvent) {
		
		// Printed for every event, before the type-specific output.
		System.out.println("GameEventType: " + gameEvent);
		
		if(gameEvent.equals(GameEventType.GAME_STARTED)){
			Board board = gameModel.getBoard();
			displayGame(board.getSquares());
		} else if(gameEvent.equals(GameEventType.EXPANDING) || gameEvent.equals(GameEventType.VANISHING)) {
			Board board = gameModel.getBoard();
			displayGame(board.getSquares());
		} else if(gameEvent.equals(GameEventType.CHIP_PLACEMENT_OK)){
			Board board = gameModel.getBoard();
			displayGame(board.getSquares());
		} else if(gameEvent.equals(GameEventType.GAME_ENDED)){
			displayScore(gameModel.getScore());
		}
	}
	
	/**
	 * Prints every row and column of the array, with a border line that fits its width.
	 */
	public static void displayGame(Square[][] squares) {
		// The border takes its width from the first row: 8 columns give "+" plus eight "---+",
		// which is 33 characters. It needs at least one row, and rows of equal length for the
		// border to match.
		String line = "+";
		for(int c = 0; c < squares[0].length; c++){
			line += "---+";
		}
		System.out.println(" PlayGame");
		for(int r =0; r < squares.length; r++){
			System.out.println(line);
			for(int c = 0; c < squares[r].length; c++){
				System.out.print("|");
				Square square = squares[r][c];
				
				ChipType chipType = square.getChipType();
				// A square holding a chip shows the chip; only an empty square shows its type,
				// with E for expanding, V for vanishing and blanks for normal.
				if(chipType != null){
					if (chipType.equals(ChipType.WHITE)) { // WHITE
						System.out.print(" O ");
					} else if(chipType.equals(ChipType.BLACK)) { // BLACK
						System.out.print(" \ufffd ");
					}
				} else {
					SquareType squareType = square.getSquareType();
					if(squareType.equals(SquareType.NORMAL)) {
						System.out.print("   ");
					} else if(squareType.equals(SquareType.EXPANDING)) {
						System.out.print(" E ");
					} else if(squareType.equals(SquareType.VANISHING)) {
						System.out.print(" V ");
					}
				}
			}
			// Closes the last cell of the row and ends the line.
			System.out.println("|");
		}
		System.out.println(line);
	}
	
	private static void displayScore(Score score) {
		int scoreWhite = score.getCountWhite();
		int scoreBlack = score.getCountBlack();
		System.out.println("Score white: " + scoreWhite);
		System.out.println("Score black: " + scoreBlack);
				
		// Equal counts, including both zero, fall through to the tie message.
		if(scoreWhite>scoreBlack)
			System.out.println("White is the winner!");
		else if(scoreWhite<scoreBlack)
			System.out.println("Black is the winner!");
		else 
			System.out.println("Its a tie!");
	}
}
