/*
 * Concrete activity for the unpaid variant, since getIsPaid always returns false.
 */
package com.obritia.othello;

public class GameActivity extends MainActivity {

	@Override
	public boolean getIsPaid() {
		return false;
	}
}
