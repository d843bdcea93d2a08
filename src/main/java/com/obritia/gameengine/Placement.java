package com.obritia.gameengine;

/**
 * A position on the board; two placements of the same square are equal.
 */
public class Placement {

	protected int row;
	protected int column;

	public Placement(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public boolean isPosition(int row, int column) {
		return this.row == row && this.column == column;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Placement && ((Placement) other).isPosition(row, column);
	}

	@Override
	public int hashCode() {
		// Equal placements have the same row and column, so they hash alike; for example (2, 4)
		// gives 31 * 2 + 4 = 66.
		return 31 * row + column;
	}
}
