/*
 * A Placement that can test adjacency; Board uses it to find a cell's neighbours.
 */
package com.obritia.gameengine;

public class BoardPlacement extends Placement {

	public BoardPlacement(int row, int column) {
		super(row, column);

	}

	public BoardPlacement(Placement placement) {
		super(placement.getRow(), placement.getColumn());
	}

	/**
	 * True for the eight surrounding cells and false for the cell itself: (2,2) against (3,3) is
	 * true, against (2,2) false.
	 */
	public boolean isNextToPosition(int row2, int column2) {
		boolean result = false;
		if (!(this.row == row2 && column == column2)) {
			int deltaRow = Math.abs(this.row - row2);
			int deltaColumn = Math.abs(column - column2);
			if (deltaRow <= 1 && deltaColumn <= 1)  {
				result = true;
			}
		} 
		
		return result;
	}
}
