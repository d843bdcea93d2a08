/*
 * Moves AbstractRule's flip search north-west: row and column each minus one, stepping only while
 * both are above 0.
 */
package com.obritia.gameengine.rules;

public class FlipNorthWestRule extends AbstractRule {

	public FlipNorthWestRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row > 0 && column > 0;
	}

	@Override
	protected int handleColumn(int column) {
		return column - 1;
	}

	@Override
	protected int handleRow(int row) {
		return row - 1;
	}

}
