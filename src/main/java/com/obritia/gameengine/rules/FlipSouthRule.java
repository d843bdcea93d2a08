/*
 * Moves AbstractRule's flip search south: row plus one, column kept, stepping only while row <
 * noOfRows - 1 so the index stays on the board.
 */
package com.obritia.gameengine.rules;

public class FlipSouthRule extends AbstractRule {

	public FlipSouthRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row < noOfRows - 1;
	}

	@Override
	protected int handleRow(int row) {
		return row + 1;
	}

	@Override
	protected int handleColumn(int column) {
		return column;
	}

}
