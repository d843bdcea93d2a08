/*
 * Moves AbstractRule's flip search west: column minus one, row kept, stepping only while column >
 * 0; noOfRows and noOfColumns are not read here.
 */
package com.obritia.gameengine.rules;

public class FlipWestRule extends AbstractRule {

	public FlipWestRule(int noOfRows, int noOfColumns) {
		super(noOfRows, noOfColumns);
	}

	@Override
	protected boolean isRuleTrue(int row, int column) {
		return column > 0;
	}

	@Override
	protected int handleRow(int row) {
		return row;
	}

	@Override
	protected int handleColumn(int column) {
		return column - 1;
	}

}
