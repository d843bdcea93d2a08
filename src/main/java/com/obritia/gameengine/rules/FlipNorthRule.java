/*
 * Moves AbstractRule's flip search north: row minus one, column kept, stepping only while row > 0
 * so the index never goes negative.
 */
package com.obritia.gameengine.rules;

public class FlipNorthRule extends AbstractRule {

	public FlipNorthRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return row > 0;
	}

	@Override
	protected int handleRow(int row) {
		return row - 1;
	}

	@Override
	protected int handleColumn(int column) {
		return column;
	}

}
