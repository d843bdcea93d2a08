/*
 * Moves AbstractRule's flip search north-east: row minus one, column plus one, stepping only while
 * row > 0 and column < noOfColumns - 1.
 */
package com.obritia.gameengine.rules;

public class FlipNorthEastRule extends AbstractRule {

	public FlipNorthEastRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row > 0 && column < noOfColumns - 1;
	}

	@Override
	protected int handleRow(int row) {
		return row - 1;
	}

	@Override
	protected int handleColumn(int column) {
		return column + 1;
	}

}
