/*
 * Tests FlipWestRule through AbstractRule.getFlipList on a board that before() rebuilds for each
 * test. In that layout, white chips run along row 0 (columns 0 to 3) and down column 0 (rows 0 to
 * 3). Black runs sit at (1,1)-(1,3) and at (2,1) and (3,1), with lone black chips at (6,1) and
 * (7,0). Each test places white and expects either the exact west flips or null.
 */
package com.obritia.gameengine.rules;

import com.obritia.gameengine.Board;
import com.obritia.gameengine.Placement;
import com.obritia.gameengine.constants.ChipType;

import java.util.List;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class TestFlipWestRule {

	private FlipWestRule rule;

	private int noOfRows;

	private int noOfColumns;

	private Board board;

	@Before
	public void before() {

		noOfRows = 8;
		noOfColumns = 8;
		board = new Board(noOfRows, noOfColumns, 4, 4, false);
		// FlipWestRule's isRuleTrue only checks column > 0, so these sizes do not limit the west
		// walk.
		rule = new FlipWestRule(noOfRows, noOfColumns);

		board.getSquare(0, 0).setChipType(ChipType.WHITE);
		board.getSquare(0, 1).setChipType(ChipType.WHITE);
		board.getSquare(0, 2).setChipType(ChipType.WHITE);
		board.getSquare(0, 3).setChipType(ChipType.WHITE);

		board.getSquare(1, 0).setChipType(ChipType.WHITE);
		board.getSquare(2, 0).setChipType(ChipType.WHITE);
		board.getSquare(3, 0).setChipType(ChipType.WHITE);
		board.getSquare(1, 1).setChipType(ChipType.BLACK);
		board.getSquare(1, 2).setChipType(ChipType.BLACK);

		board.getSquare(1, 3).setChipType(ChipType.BLACK);
		board.getSquare(2, 1).setChipType(ChipType.BLACK);
		board.getSquare(3, 1).setChipType(ChipType.BLACK);
		board.getSquare(6, 1).setChipType(ChipType.BLACK);
		board.getSquare(7, 0).setChipType(ChipType.BLACK);

	}

	@Test
	public void testShouldHandleEmptySurroundingSquares() {
		// (6,1) already holds a black chip, so isSelectedSquareEmpty fails and getFlipList returns
		// null before any step.
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(6, 1));
		Assert.assertNull(flipList);
	}

	@Test
	public void testShouldHandleOccupiedSquareWhite() {
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(0, 0));
		Assert.assertNull(flipList);
	}

	@Test
	public void testShouldHandleOccupiedSquareBlack() {
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(1, 1));
		Assert.assertNull(flipList);
	}

	@Test
	public void testShouldFlipWestASingleChip() {
		// The walk goes west from (2,2): (2,1) is black and is added, then (2,0) is white and ends
		// the run, giving one flip.
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(2, 2));
		Assert.assertEquals(1, flipList.size());
		Assert.assertEquals(2, flipList.get(0).getRow());
		Assert.assertEquals(1, flipList.get(0).getColumn());
	}

	@Test
	public void testShouldFlipWestMultipleChips() {
		// Going west from (1,4), the black chips at (1,3), (1,2) and (1,1) are added before the
		// white chip at (1,0) closes the run, giving 3 flips.
		Assert.assertEquals(3,
				rule.getFlipList(board.getSquares(), ChipType.WHITE, new Placement(1, 4)).size());
	}

	@Test
	public void testShouldNotFlipIfNonWhiteChipAtEndOfRow() {
		// (6,1) is black and is added, but (6,0) is left unset by before(), so the walk exits with
		// null.
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(6, 2));
		Assert.assertNull(flipList);

		// (7,0) is black and is added, then column 0 makes isRuleTrue false and the loop ends, so
		// null is returned.
		List<Placement> flipList2 = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(7, 1));
		Assert.assertNull(flipList2);
	}

	@Test
	public void testShouldNotFlipIfNoOpponentPlayerIsCloseToPlacedChip() {
		// (1,4) is left unset by before(), so the first step west meets no chip and returns null.
		List<Placement> flipList = rule.getFlipList(board.getSquares(), ChipType.WHITE,
				new Placement(1, 5));
		Assert.assertNull(flipList);
	}

}
