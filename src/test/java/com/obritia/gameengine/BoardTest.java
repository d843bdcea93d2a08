/*
 * Checks an 8 by 8 Board with special rules on: the counts of randomly placed special squares,
 * timer ticking and the clearing of a timed-out vanishing square.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.constants.ChipType;

import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class BoardTest {

	private Board board;
	
	@Before
	public void setup() {
		// Special rules place special squares at random cells on each run, so the tests use only
		// the lists, never fixed cells.
		board = new Board(8, 8, 4, 4, true);
	}
	
	@Test
	public void shouldContainTwoExpandingSquares() {
		List<Square> expandingSquares = board.expandingSquares();
		Assert.assertTrue(expandingSquares.size() == 2);
	}
	
	@Test
	public void shouldContainTwoVanishinSquares() {
		List<Square> vanishinSquares = board.vanishingSquares();
		Assert.assertTrue(vanishinSquares.size() == 2);
	}
	
	@Test
	public void shouldDecreaseRoundsTimerForOccupiedSpecialSquare() {
		Square vanishingSquare = board.vanishingSquares().get(0);
		vanishingSquare.setRoundsTimer(4);
		
		board.decreaseRoundsTimer();
		
		Assert.assertTrue(3 == vanishingSquare.getRoundsTimer());
	}
	
	@Test
	public void shouldClearTimedOutVanishingSquares() {
		Square vanishingSquare = board.vanishingSquares().get(0);
		vanishingSquare.setChipType(ChipType.WHITE);
		// The test expects a timer of 0 to count as timed out.
		vanishingSquare.setRoundsTimer(0);
		
		boolean cleared = board.clearTimedOutVanishingSquares();
		
		Assert.assertTrue(cleared);
		Assert.assertTrue(vanishingSquare.getChipType() == null);
	}
	
}
