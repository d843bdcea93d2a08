/*
 * Moves AbstractRule's flip search east: column plus one, row kept, stepping only while column <
 * noOfColumns - 1 so the index stays on the board.
 */
package com.obritia.gameengine.rules;

public class FlipEastRule extends AbstractRule {

	public FlipEastRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return column < noOfColumns - 1;
	}

	@Override
	protected int handleRow(int row) {
		return row;
	}

	@Override
	protected int handleColumn(int column) {
		return column + 1;
	}

}
