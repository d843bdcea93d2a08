/*
 * Contract for sending one event, with its game model, to listeners.
 */
package com.obritia.gameengine.event;

public interface GameEventBroadcaster {
    void broadcastEvent(GameModel gameModel, GameEventType gameEventType);
}
