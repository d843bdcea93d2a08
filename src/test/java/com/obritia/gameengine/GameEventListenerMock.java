/*
 * Test listener that records each event type it receives, in arrival order, so tests can check the
 * sequence GameManager broadcasts.
 */
package com.obritia.gameengine;

import com.obritia.gameengine.event.GameEventListener;
import com.obritia.gameengine.event.GameEventType;
import com.obritia.gameengine.event.GameModel;

import java.util.ArrayDeque;
import java.util.Queue;

public class GameEventListenerMock implements GameEventListener {

	private Queue<GameEventType> gameEventTypes = new ArrayDeque<GameEventType>();


	@Override
	public void handleGameEvent(GameModel gameModel, GameEventType gameEventType) {
		gameEventTypes.add(gameEventType);
	}

	/**
	 * Returns the live queue, so polling it removes the events.
	 */
	public Queue<GameEventType> getGameEvents() {
		return gameEventTypes;
	}

}
