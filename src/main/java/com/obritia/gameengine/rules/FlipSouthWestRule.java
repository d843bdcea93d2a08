/*
 * Moves AbstractRule's flip search south-west: row plus one, column minus one, stepping only while
 * row < noOfRows - 1 and column > 0.
 */
package com.obritia.gameengine.rules;

public class FlipSouthWestRule extends AbstractRule {
	
	public FlipSouthWestRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row < noOfRows - 1 && column > 0;
	}

	@Override
	protected int handleRow(int row) {
		return row + 1;
	}

	@Override
	protected int handleColumn(int column) {
		return column - 1;
	}

}
