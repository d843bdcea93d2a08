/*
 * Tags how a square last changed; Board sets every state except STOPPED.
 */
package com.obritia.gameengine;

public enum AnimationState {
    ANIMATE_EXPANDING,
    ANIMATE_FLIPPING,
    ANIMATE_PLACEMENT,
    STOPPED
}
