/*
 * The two chip colours, also used to tell players apart.
 */
package com.obritia.gameengine.constants;

public enum ChipType {
    WHITE,
    BLACK
}
