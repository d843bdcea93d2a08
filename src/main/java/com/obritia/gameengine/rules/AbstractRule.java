package com.obritia.gameengine.rules;

import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;
import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.util.PlacementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks one compass direction from a placement on the grid; subclasses supply the step and the
 * bound that keeps the next step on the board.
 */
public abstract class AbstractRule {

	/**
	 * Results of flip(): keep walking, abandon the direction, or the line is closed by an own
	 * chip.
	 */
	private static final int FLIP_CONTINUE = 0;
	private static final int FLIP_EXIT = -1;
	private static final int FLIP_RETURN_PLACEMENTS = 1;

	protected int noOfRows;

	protected int noOfColumns;

	public AbstractRule(int noOfRows, int noOfColumns) {
		this.noOfRows = noOfRows;
		this.noOfColumns = noOfColumns;
	}

	/**
	 * Returns the opponent chips to flip in this direction, or null when the selected square is
	 * occupied, the walk hits an empty square or the edge, or no opponent chip lies between.
	 */
	public List<Placement> getFlipList(Square[][] squares, ChipType chipType, Placement placement) {
		List<Placement> flipList = new ArrayList<Placement>();

		int row = placement.getRow();
		int column = placement.getColumn();

		if (isSelectedSquareEmpty(squares, placement)) {

			// isRuleTrue is checked before each step, so the next square is always inside the
			// board and squares is never indexed out of range.
			while (isRuleTrue(row, column)) {
				// step to the adjacent square in this direction
				column = handleColumn(column);
				row = handleRow(row);
				int flippingState = flip(squares, chipType, flipList, row, column);
				
				// An own chip directly next to the placement also returns here, with an empty list
				// rather than null.
				if (flippingState == FLIP_RETURN_PLACEMENTS) {
					// everything is ok. return placements
					return flipList;
				} else if (flippingState == FLIP_EXIT) {
					// exit flipping. return null
					return null;
				}
			}

		}

		// return null if no own chip closes the line
		return null;
	}

	/**
	 * Only a non-empty square that has timed out can spread; returns the first neighbour in this
	 * direction if it holds a chip, else null.
	 */
	public Placement getFlipExpandingPlacement(Square[][] squares, Placement placement) {
		// the selected square must be expanding already
		Square expandingSquare = squares[placement.getRow()][placement.getColumn()];
		if (!expandingSquare.isEmpty() && expandingSquare.hasTimedOut()) {

			int row = handleRow(placement.getRow());
			int column = handleColumn(placement.getColumn());
			// Bounds come from the array itself, not from noOfRows and noOfColumns.
			if (PlacementUtil.isInsideBoard(row, column, squares)) {
				Square square = squares[row][column];
				if (!square.isEmpty()) {
					// flip square in this direction
					return new Placement(row, column);
				}
			}
		}

		return null;
	}

	/**
	 * Check whether the selected square is empty
	 * 
	 * @param squares The square to be evaluated
	 * @param placement The placement in the board
	 * @return true if the selected square is empty
	 */
	private boolean isSelectedSquareEmpty(Square[][] squares, Placement placement) {
		return squares[placement.getRow()][placement.getColumn()].isEmpty();
	}

	/**
	 * Return a number to indicate state of flip
	 * 
	 * @param squares The squares to be evaluated
	 * @param chipPlaced The chip placed in the selected square
	 * @param flipList The flip-list to be built
	 * @param row selected row on the board
	 * @param column selected column on the board
	 * @return flipping state
	 */
	private int flip(Square[][] squares, ChipType chipPlaced, List<Placement> flipList, int row, int column) {
		// Callers keep row and column inside the board through isRuleTrue.
		Square square = squares[row][column];

		// check if the square is empty because selected square must be surrounded
		if (!square.isEmpty()) {
			ChipType chipType = square.getChipType();
			if (isOpponentPlayer(chipPlaced, chipType)) {
				flipList.add(new Placement(row, column));
				// continue flipping
				return FLIP_CONTINUE;
			} else {
				// we have flipped all possible pieces in this direction
				return FLIP_RETURN_PLACEMENTS;
			}
		} else {
			// exit flipping. return null
			return FLIP_EXIT;
		}
	}

	/**
	 * Return true if chip-type is an opponent
	 * 
	 * @param chipPlaced The chip placed on the board
	 * @param chipType The chip-type that we are comparing against
	 * @return true if the chip-type is an opponent
	 */
	private boolean isOpponentPlayer(ChipType chipPlaced, ChipType chipType) {
		// A null chip type is never counted as an opponent.
		return chipType != null && !chipType.equals(chipPlaced);
	}

	/**
	 * Returns the next column in this rule's direction
	 * 
	 * @param column The column value before this method
	 * @return The next column
	 */
	protected abstract int handleColumn(int column);

	/**
	 * Returns the next row in this rule's direction
	 * 
	 * @param row The row value before this method
	 * @return The next row
	 */
	protected abstract int handleRow(int row);

	/**
	 * True while one more step in this direction stays on the board; a square on the last row or
	 * column stops the walk before any step.
	 */
	protected abstract boolean isRuleTrue(int row, int column);

}
