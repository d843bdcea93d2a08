/*
 * Checks each position group in PlacementUtil by asserting true for every square it should contain
 * on an 8x8 board. No test asserts false, so a group that wrongly takes in extra squares still
 * passes. The last test prints a map of the groups and has no assertions. Because the groups do
 * not overlap, the order of its if/else chain does not change the printed letter of any square.
 */
package com.obritia.gameengine.util;

import com.obritia.gameengine.Placement;

import junit.framework.Assert;

import org.junit.Test;

public class PlacementUtilTest {

	@Test
	public void testIsSide() {
		// Four squares per edge, with the other index in 2..5; index 1 and index 6 belong to
		// isNextToCorner instead.
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(0, 2)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(0, 3)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(0, 4)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(0, 5)));

		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(2, 0)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(3, 0)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(4, 0)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(5, 0)));

		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(7, 2)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(7, 3)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(7, 4)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(7, 5)));

		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(2, 7)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(3, 7)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(4, 7)));
		Assert.assertEquals(true, PlacementUtil.isSide(new Placement(5, 7)));
	}

	@Test
	public void testIsCorner() {
		// All four corners of the 8x8 board: (0,0), (0,7), (7,0) and (7,7).
		Assert.assertEquals(true, PlacementUtil.isCorner(new Placement(0, 0)));
		Assert.assertEquals(true, PlacementUtil.isCorner(new Placement(0, 7)));
		Assert.assertEquals(true, PlacementUtil.isCorner(new Placement(7, 0)));
		Assert.assertEquals(true, PlacementUtil.isCorner(new Placement(7, 7)));
	}

	@Test
	public void testIsInnerRing() {

		// The 12 squares of the ring with rows and columns 2 to 5. The centre squares (3,3),
		// (3,4), (4,3) and (4,4) are not in it and are not tested.
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(2, 2)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(2, 3)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(2, 4)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(2, 5)));

		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(3, 2)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(4, 2)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(3, 5)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(4, 5)));

		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(5, 2)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(5, 3)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(5, 4)));
		Assert.assertEquals(true, PlacementUtil.isInnerRing(new Placement(5, 5)));
	}

	@Test
	public void testIsMiddleRing() {
		// Only index 2..5 along rows and columns 1 and 6 are expected; (1,1), (1,6), (6,1) and
		// (6,6) are dropped by the isNextToCorner exclusion.
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(1, 2)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(1, 3)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(1, 4)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(1, 5)));

		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(2, 1)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(3, 1)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(4, 1)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(5, 1)));

		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(2, 6)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(3, 6)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(4, 6)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(5, 6)));

		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(6, 2)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(6, 3)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(6, 4)));
		Assert.assertEquals(true, PlacementUtil.isMiddleRing(new Placement(6, 5)));
	}

	@Test
	public void testIsNextToCorner() {
		
		// top left
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(0, 1)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(1, 1)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(1, 0)));
		
		// top right
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(0, 6)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(1, 6)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(1, 7)));
		
		// bottom left
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(6, 0)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(6, 1)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(7, 1)));
		
		// bottom right
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(6, 6)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(6, 7)));
		Assert.assertEquals(true, PlacementUtil.isNextToCorner(new Placement(7, 6)));
		
	}

	/**
	 * Prints the placement on System.out
	 */
	@Test
	public void testSysOutOfBoardWithPlacements() {

		// The 8x8 loop bounds match the indices hardcoded in PlacementUtil rather than any board
		// size.
		for (int row = 0; row < 8; row++) {
			// 17 dashes span eight cells of two characters each ("|" plus a letter) and the
			// closing "|".
			System.out.println(" -----------------");
			System.out.print(" ");
			for (int column = 0; column < 8; column++) {
				System.out.print("|");
				Placement placement = new Placement(row, column);
				// I = inner ring, M = middle ring, S = side, N = next to a corner, C = corner; the
				// centre four squares fall through to a blank.
				if (PlacementUtil.isInnerRing(placement)) {
					System.out.print("I");
				} else if (PlacementUtil.isMiddleRing(placement)) {
					System.out.print("M");
				} else if (PlacementUtil.isSide(placement)) {
					System.out.print("S");
				} else if (PlacementUtil.isNextToCorner(placement)) {
					System.out.print("N");
				} else if (PlacementUtil.isCorner(placement)) {
					System.out.print("C");
				} else {
					System.out.print(" ");
				}
			}
			// Closes the row so each printed line reads " |X|X|X|X|X|X|X|X|".
			System.out.println("|");
		}
		System.out.println(" -----------------");
		System.out.println(" ");
	}
}
