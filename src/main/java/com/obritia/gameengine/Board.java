/*
 * Holds a rows-by-columns grid of squares for a chip-flipping game, plus the positions of
 * expanding and vanishing special squares. Legal moves come from FlipRulesHandler, which is asked
 * about every cell; placeChip matches the requested cell against them, clears the flipped flags,
 * ticks the special-square timers, then sets the chip and flips the captured chips. After a
 * placement, GameManager runs updateIsCloseToExpandingSquares, handleExpandingSquares and
 * clearTimedOutVanishingSquares in that order. Timers and special handling go through the two
 * position lists rather than scanning the grid, so those lists must stay in step with the square
 * types.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.config.GameConfig;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;
import com.obritia.gameengine.handlers.FlipRulesHandler;
import com.obritia.gameengine.util.PlacementUtil;

import java.util.ArrayList;
import java.util.List;

public class Board {

	protected Square[][] squares;
	private int noOfRows;
	private int noOfColumns;	
	/**
	 * Timer value given to an expanding square whenever a chip is placed or flipped onto it and
	 * after it expands; vanishingDuration is the matching value for vanishing squares.
	 */
	private int expandingDuration;
	private int vanishingDuration;
	private FlipRulesHandler flipRuleHandler;
	/**
	 * Duplicates are not filtered, so a position added twice is ticked twice per placement and
	 * handled twice.
	 */
	private List<Placement> expandingPositions;
	private List<Placement> vanishingPositions;


	/**
	 * With special rules on, two expanding squares and then two vanishing squares are placed at
	 * random before the starting chips are set.
	 */
	public Board(int noOfRows, int noOfColumns, int expandingDuration, int vanishingDuration, boolean isSpecialRulesEnabled) {
		this.noOfRows = noOfRows;
		this.noOfColumns = noOfColumns;
		this.expandingDuration = expandingDuration;
		this.vanishingDuration = vanishingDuration;
		this.flipRuleHandler = new FlipRulesHandler(noOfRows, noOfColumns);		
		expandingPositions = new ArrayList<Placement>();
		vanishingPositions = new ArrayList<Placement>();
		
		initSquares(isSpecialRulesEnabled);
		setUpStartingChips();
	}

	/**
	 * Squares listed in the config are added on top of any random ones, with no check for overlap
	 * with those or with the starting chips.
	 */
	public static Board newBoard(GameConfig gameConfig) {
		Board board = new Board(gameConfig.getNoOfRows(), gameConfig.getNoOfColumns(), 
				gameConfig.getExpandingDuration(), gameConfig.getVanishingDuration(), gameConfig.isSpecialRulesEnabled());
		for (Placement field : gameConfig.getExpandingFields()) {
			board.addSpecialSquare(field.getRow(), field.getColumn(), SquareType.EXPANDING);
		}
		for (Placement field : gameConfig.getVanishingFields()) {
			board.addSpecialSquare(field.getRow(), field.getColumn(), SquareType.VANISHING);
		}
		return board;
	}

	/**
	 * Moves come back in row-major order; an empty list means the colour has no legal move, which
	 * GameManager uses to pass turns and end the game.
	 */
	public List<Move> getValidMovesWithFlipables(ChipType chipType) {
		List<Move> moves = new ArrayList<Move>();

		for (int row = 0; row < noOfRows; row++) { 
			for (int column = 0; column < noOfColumns; column++) {
				Placement placement = new Placement(row, column);

				Move move = flipRuleHandler.getValidMove(squares, chipType, placement);
				if (move != null) {
					moves.add(move);
				}
			}
		}
		return moves;
	}

	/**
	 * Returns false and changes nothing when the cell is not a legal move. Timers tick before the
	 * placed square's timer is set, so a chip placed on a special square starts from the full
	 * duration: with expandingDuration 4 it holds 4, not 3.
	 */
	public boolean placeChip(ChipType chipType, Placement playerMove) {
		boolean placed = true;

		Move validMove = getValidMove(playerMove, chipType);
		if (validMove != null) {
			clearFlipped();
			decreaseRoundsTimer();

			Square square = getSquare(validMove.getRow(), validMove.getColumn());
			square.setChipType(chipType);
			square.setAnimationState(AnimationState.ANIMATE_PLACEMENT);
			square.setFlipped(true);
			updateDurationForExpandingSquare(square);
			updateDurationForVanishingSquare(square);

			// Captured chips that sit on special squares get their timers reset inside doFlip.
			doFlip(validMove.getFlipables(), chipType, false);
		} else {
			placed = false;
		}

		return placed;
	}

	/**
	 * Called once per successful placement; it calls decreaseRoundsTimer on every special square,
	 * whether or not that square holds a chip.
	 */
	public void decreaseRoundsTimer() {
		List<Square> specialSquares = new ArrayList<Square>();
		specialSquares.addAll(expandingSquares());
		specialSquares.addAll(vanishingSquares());
		for (Square specialSquare : specialSquares) {
			specialSquare.decreaseRoundsTimer();
		}
	}

	private void clearFlipped() {
		for (int row = 0; row < noOfRows; row++) { 
			for (int col = 0; col < noOfColumns; col++) {
				getSquare(row, col).setFlipped(false);
			}
		}
	}

	private void updateDurationForExpandingSquare(Square square) {
		if (square.isExpandingType()) {
			square.setRoundsTimer(expandingDuration);
		}
	}
	
	private void updateDurationForVanishingSquare(Square square) {
		if (square.isVanishingType()) {
			square.setRoundsTimer(vanishingDuration);
		}
	}

	public Square addSpecialSquare(int row, int col, SquareType squareType) {
		Square square = squares[row][col];
		square.setSquareType(squareType);
		if (SquareType.EXPANDING == squareType) {
			expandingPositions.add(new Placement(row, col));
		} else if (SquareType.VANISHING == squareType) {
			vanishingPositions.add(new Placement(row, col));
		}
		
		return square;
	}
	
	/**
	 * Only occupied squares whose timer has run out are handled, and their timer is reset to
	 * expandingDuration even when nothing flipped. Squares are taken in list order, so a later
	 * expanding square sees the flips made by an earlier one.
	 */
	public List<Placement> handleExpandingSquares() {		
		List<Placement> flipableExpandingSquares = new ArrayList<Placement>();
		for (Placement positionExpanding : expandingPositions) {
			Square expandingSquare = getSquare(positionExpanding.getRow(), positionExpanding.getColumn());
			if (expandingSquare.hasTimedOut() && !expandingSquare.isEmpty()) {
				// Each square flips only its own placements to its own colour; the list returned
				// holds them all.
				List<Placement> flipables = flipRuleHandler.getFlipableExpandingSquares(squares, 
						new Placement(positionExpanding.getRow(), positionExpanding.getColumn()));
				flipableExpandingSquares.addAll(flipables);

				if (!flipables.isEmpty()) {
					doFlip(flipables, expandingSquare.getChipType(), true);
				}
				updateDurationForExpandingSquare(expandingSquare);
			}
		}
		return flipableExpandingSquares;
	}

	/**
	 * Flags neighbours holding a chip of the other colour of any expanding square; all other
	 * neighbours are set to false.
	 */
	public void updateIsCloseToExpandingSquares() {
		// Clearing every neighbour first keeps a square that touches two expanding squares from
		// being unflagged by the second after the first flagged it.
		for (Placement expanding : expandingPositions) {
			for (Square square : getAdjacentSquares(expanding.getRow(), expanding.getColumn())) {
				square.setCloseToExpandingSquare(false);
			}
		}
		for (Placement expanding : expandingPositions) {
			Square expandingSquare = squares[expanding.getRow()][expanding.getColumn()];
			List<Square> adjacentSquares = getAdjacentSquares(expanding.getRow(), expanding.getColumn());
			for (Square square : adjacentSquares) {
				// An empty expanding square flags none of its neighbours.
				if (square.getChipType() != null 
						&& !expandingSquare.isEmpty() 
						&& !square.getChipType().equals(expandingSquare.getChipType())) {
					square.setCloseToExpandingSquare(true);
				}
			}		
		}
	}

	/**
	 * The break clears at most one square per call: with two occupied, timed-out vanishing
	 * squares, the first in list order is emptied now and the other on a later call. The timer is
	 * not reset here; a chip placed there later resets it.
	 */
	public boolean clearTimedOutVanishingSquares() {
		boolean cleared = false;
		for (Square vanishingSquare : vanishingSquares()) {
			if (vanishingSquare.hasTimedOut() && !vanishingSquare.isEmpty()) {
				vanishingSquare.setChipType(null);
				cleared = true;
				break;
			}
		}
		return cleared;
	}

	/**
	 * Recomputes every legal move to find the one for this cell; a cell outside the board matches
	 * nothing and yields null.
	 */
	private Move getValidMove(Placement playerMove, ChipType chipType) {
		List<Move> validMoves = getValidMovesWithFlipables(chipType);
		for (Move move : validMoves) {
			if (move.getRow() == playerMove.getRow() 
					&& move.getColumn() == playerMove.getColumn()) {
				return move;
			}
		}
		return null;
	}

	private void doFlip(List<Placement> flipables, ChipType chipType, boolean isExpanding) {
		for (Placement placement : flipables) {
			Square square = getSquare(placement.getRow(), placement.getColumn());
			square.setChipType(chipType);
			square.setFlipped(true);
			if (isExpanding) {
				square.setAnimationState(AnimationState.ANIMATE_EXPANDING);
			} else {		
				square.setAnimationState(AnimationState.ANIMATE_FLIPPING);
			}
			updateDurationForExpandingSquare(square);
			updateDurationForVanishingSquare(square);
		}
	}

	/**
	 * A new list is built on each call, but it holds the live squares, so changes made through it
	 * reach the board.
	 */
	public List<Square> expandingSquares() {
		List<Square> expandingSquareList = new ArrayList<Square>();
		for (Placement expandingPosition : expandingPositions) {
			expandingSquareList.add(squares[expandingPosition.getRow()][expandingPosition.getColumn()]);
		}
		return expandingSquareList;
	}

	public List<Square> vanishingSquares() {
		List<Square> vanishingSquareList = new ArrayList<Square>();
		for (Placement vanishingPosition : vanishingPositions) {
			vanishingSquareList.add(squares[vanishingPosition.getRow()][vanishingPosition.getColumn()]);
		}
		return vanishingSquareList;
	}

	private List<Square> getAdjacentSquares(int row, int col) {
		List<Square> adjacentSquares = new ArrayList<Square>();
		List<Placement> adjacentPositions = getAdjacentPositions(row, col);
		for (Placement placement : adjacentPositions) {
			adjacentSquares.add(getSquare(placement.getRow(), placement.getColumn()));
		}
		return adjacentSquares;
	}

	/**
	 * Scans the whole grid, so only in-bounds cells are returned: eight for an inner cell, three
	 * for the corner (0,0).
	 */
	private List<Placement> getAdjacentPositions(int row, int col) {
		List<Placement> adjacentPositions = new ArrayList<Placement>();
		BoardPlacement position = new BoardPlacement(row, col);
		for (int rowIndex = 0; rowIndex < noOfRows; rowIndex++) {
			for (int colIndex = 0; colIndex < noOfColumns; colIndex++) {				
				if (position.isNextToPosition(rowIndex, colIndex)) {					
					adjacentPositions.add(new Placement(rowIndex, colIndex));
				}								
			}
		}
		return adjacentPositions;
	}

	public Square[][] getSquares() {
		return squares;
	}

	/**
	 * The position lists are left as they are, so the new array must carry matching square types.
	 */
	public void setSquares(Square[][] squares) {
		this.squares = squares;
	}

	public Square getSquare(int row, int col) {
		return squares[row][col];
	}

	private void initSquares(boolean isSpecialRulesEnabled) {
		squares = new Square[noOfRows][noOfColumns];

		for (int row = 0; row < noOfRows; row++) { 
			for (int col = 0; col < noOfColumns; col++) {
				squares[row][col] = new Square();
			}
		}

		if (isSpecialRulesEnabled) {
			addRandomSpecialSquare(SquareType.EXPANDING);
			addRandomSpecialSquare(SquareType.EXPANDING);
			addRandomSpecialSquare(SquareType.VANISHING);
			addRandomSpecialSquare(SquareType.VANISHING);	
		}
	}

	/**
	 * Draws random cells until one passes every check. The adjacency check covers only expanding
	 * squares, so two vanishing squares may touch each other. Because initSquares places both
	 * expanding squares first, the vanishing squares are kept off the cells next to them.
	 */
	private void addRandomSpecialSquare(SquareType squareType) {
		Placement position = getRandomPosition();
		Square square = squares[position.getRow()][position.getColumn()];
		// The four centre squares, where setUpStartingChips places the starting chips.
		List<Placement> invalidPositions = getStartingPositions();
		// Pick random positions until one is free of special squares, start chips and corners
		while (square.isExpandingType() 
				|| square.isVanishingType()
				|| invalidPositions.contains(position)
				|| isNextToExpandingSquare(position)
				|| PlacementUtil.isCorner(position)
				|| PlacementUtil.isNextToCorner(position)) {
			position = getRandomPosition();
			square = squares[position.getRow()][position.getColumn()];
		}
		// Any other square type is stored on the square but tracked in neither list.
		if (SquareType.EXPANDING == squareType) {
			expandingPositions.add(position);
		} else if (SquareType.VANISHING == squareType) {
			vanishingPositions.add(position);
		}
		square.setSquareType(squareType);
	}

	private boolean isNextToExpandingSquare(Placement position) {
		BoardPlacement boardPosition = new BoardPlacement(position);
		for (Placement expandingPosition : expandingPositions) {
			if (boardPosition.isNextToPosition(expandingPosition.getRow(), expandingPosition.getColumn())) {
				return true;
			} 
		}
		return false;
	}

	/**
	 * On an 8 by 8 board, startRow and startColumn are both 3, giving (3,3), (3,4), (4,3) and
	 * (4,4).
	 */
	private List<Placement> getStartingPositions() {
		List<Placement> startingPositions = new ArrayList<Placement>();
		int startRow = noOfRows / 2 - 1;
		int startColumn = noOfColumns / 2 - 1;
		startingPositions.add(new Placement(startRow, startColumn));
		startingPositions.add(new Placement(startRow, startColumn + 1));
		startingPositions.add(new Placement(startRow + 1, startColumn));
		startingPositions.add(new Placement(startRow + 1, startColumn + 1));
		
		return startingPositions;
	}

	/**
	 * Math.random returns values below 1, so rows fall in 0 to noOfRows - 1, and columns likewise.
	 */
	private Placement getRandomPosition() {
		int x = (int) (Math.random() * noOfRows);
		int y = (int) (Math.random() * noOfColumns);
		return new Placement(x, y);
	}

	private void setUpStartingChips() {
		int startColumn = noOfColumns / 2 - 1;
		int startRow = noOfRows / 2 - 1;
		// Boards with fewer than four rows or columns get no starting chips: with 3 rows, startRow
		// is 3 / 2 - 1 = 0 and the guard fails.
		if (startColumn > 0 && startRow > 0) {
			// White goes on the top-left and bottom-right cells, black on the other two.
			squares[startRow][startColumn].setChipType(ChipType.WHITE);
			squares[startRow][startColumn+1].setChipType(ChipType.BLACK);
			squares[startRow+1][startColumn].setChipType(ChipType.BLACK);
			squares[startRow+1][startColumn+1].setChipType(ChipType.WHITE);
		}
	}

	/**
	 * The new board is built without special rules; the copied squares keep their square types
	 * and timers, and it takes over the expanding and vanishing positions.
	 */
	public Board copy() {
		// setSquares discards the constructor's own squares and starting chips. Each square is
		// rebuilt with Square's copy constructor, while the position lists share their Placement
		// objects with this board.
		Board newBoard = new Board(noOfRows, noOfColumns, expandingDuration, vanishingDuration, false);
		Square[][] newSquares = new Square[noOfRows][noOfColumns];

		for (int row = 0; row < noOfRows; row++) { 
			for (int col = 0; col < noOfColumns; col++) {
				newSquares[row][col] = new Square(squares[row][col]);
			}
		}

		newBoard.setSquares(newSquares);	
		newBoard.expandingPositions.addAll(expandingPositions);
		newBoard.vanishingPositions.addAll(vanishingPositions);

		return newBoard;
	}	

}
