/*
 * Moves AbstractRule's flip search south-east: row and column each plus one, stepping only while
 * both are below their last index on the board.
 */
package com.obritia.gameengine.rules;

public class FlipSouthEastRule extends AbstractRule {

	public FlipSouthEastRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row < noOfRows - 1 && column < noOfColumns - 1;
	}

	@Override
	protected int handleRow(int row) {
		return row + 1;
	}

	@Override
	protected int handleColumn(int column) {
		return column + 1;
	}

}
