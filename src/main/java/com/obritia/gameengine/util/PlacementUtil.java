/*
 * Sorts squares of an 8x8 board into position groups using hardcoded indices 0 to 7, and checks
 * neighbours against the board contents. The five groups are corners (4), squares next to a corner
 * (12), sides (16), the middle ring (16) and the inner ring (12). They do not overlap and together
 * cover all squares except the centre four. isInsideBoard takes its bounds from the squares array
 * instead, and both isNextToExpanding and AbstractRule call it before indexing a neighbour.
 */
package com.obritia.gameengine.util;

import com.obritia.gameengine.Placement;
import com.obritia.gameengine.Square;

public class PlacementUtil {

	public static boolean isSide(Placement placement) {
		int row = placement.getRow();
		int col = placement.getColumn();

		// Rows or columns 0 and 7, with the other index in 2..5, give 16 edge squares; the corners
		// and the squares next to them are left out.
		return ((row == 0 || row == 7) && (col > 1 && col < 6))
				|| ((col == 0 || col == 7) && (row > 1 && row < 6));

	}

	public static boolean isCorner(Placement placement) {
		return (placement.isPosition(0, 0) || placement.isPosition(7, 7) || placement.isPosition(0, 7) || placement
				.isPosition(7, 0));
	}

	public static boolean isNextToEmptyCorner(Placement placement, Square[][] squares) {
		// The four corners are hardcoded for an 8x8 array, and a placement counts only when the
		// corner it touches is empty; e.g. (1,1) gives true while squares[0][0] is empty and false
		// once it holds a chip.
		return (squares[0][0].isEmpty() && (placement.isPosition(0, 1) || placement.isPosition(1, 0) || placement.isPosition(1, 1)))
				|| (squares[0][7].isEmpty() && (placement.isPosition(0, 6) || placement.isPosition(1, 6) || placement.isPosition(1, 7)))
				|| (squares[7][7].isEmpty() && (placement.isPosition(6, 6) || placement.isPosition(7, 6) || placement.isPosition(6, 7)))
				|| (squares[7][0].isEmpty() && (placement.isPosition(6, 0) || placement.isPosition(6, 1) || placement.isPosition(7, 1)));
	}

	public static boolean isInnerRing(Placement placement) {
		int row = placement.getRow();
		int col = placement.getColumn();

		return ((row == 2 || row == 5) && (col > 1 && col < 6))
				|| ((col == 2 || col == 5) && (row > 1 && row < 6));
	}

	public static boolean isMiddleRing(Placement placement) {
		int row = placement.getRow();
		int col = placement.getColumn();

		// Rows or columns 1 and 6 form a 20-square ring; removing the four diagonal corner
		// neighbours that isNextToCorner also matches leaves 16 squares.
		return (((row == 1 || row == 6) && (col > 0 && col < 7)) 
				|| ((col == 1 || col == 6) && (row > 0 && row < 7))) && !PlacementUtil.isNextToCorner(placement);
	}

	public static boolean isNextToCorner(Placement placement) {
		return (placement.isPosition(0, 1) || placement.isPosition(1, 0) || placement.isPosition(1, 1)
				|| placement.isPosition(0, 6) || placement.isPosition(1, 6) || placement.isPosition(1, 7)
				|| placement.isPosition(6, 6) || placement.isPosition(7, 6) || placement.isPosition(6, 7)
				|| placement.isPosition(6, 0) || placement.isPosition(6, 1) || placement.isPosition(7, 1));
	}

	public static boolean isNextToExpanding(Placement placement, Square[][] squares) {
		int row = placement.getRow();
		int col = placement.getColumn();

		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				// Both offsets must be nonzero, so only the four diagonal neighbours are checked;
				// for (3,3) these are (2,2), (2,4), (4,2) and (4,4).
				if ((i != 0) && (j != 0)) {
					if (isInsideBoard(row + i, col + j, squares)) {
						if (squares[row + i][col + j].isExpandingType()) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Return true if <code>row</code> and <code>column</code> point inside the Board
	 * 
	 * @param row row in Board
	 * @param column column in Board
	 * @param squares the squares are used to get Board boundary
	 * @return true if in Board
	 */
	public static boolean isInsideBoard(int row, int column, Square[][] squares) {
		// The row bound comes from squares.length and the column bound from the first row, so the
		// array is taken as rectangular; when row is out of range, && stops before squares[0] is
		// read.
		return ((row >= 0) && (row < squares.length)) && ((column >= 0) && (column < squares[0].length));
	}

}
