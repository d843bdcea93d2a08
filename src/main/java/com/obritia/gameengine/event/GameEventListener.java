package com.obritia.gameengine.event;

/**
 * Callback that receives the game model together with each event.
 */
public interface GameEventListener {
    void handleGameEvent(GameModel gameModel, GameEventType gameEventType);
}
