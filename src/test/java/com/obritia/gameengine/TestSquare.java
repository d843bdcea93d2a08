/*
 * Checks the defaults of a new Square: it is NORMAL and holds no chip. The other tests rely on
 * this when they build expected boards from fresh squares.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.constants.ChipType;
import com.obritia.gameengine.constants.SquareType;

import junit.framework.Assert;

import org.junit.Test;

public class TestSquare {

    @Test
    public void testShouldCreateNewSquare(){
        Square square = new Square();
        Assert.assertNotNull(square);
    }

    @Test
    public void testShouldCreateNormalSquare(){
        Square square = new Square();
        SquareType squareType = square.getSquareType();
        Assert.assertEquals(SquareType.NORMAL, squareType);
    }

    @Test
    public void testShouldCreateEmptySquare(){
        Square square = new Square();
        ChipType chipType = square.getChipType();
        Assert.assertNull(chipType);
    }
}
