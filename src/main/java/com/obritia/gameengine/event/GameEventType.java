package com.obritia.gameengine.event;

/**
 * The event kinds that listeners receive along with the game model.
 */
public enum GameEventType {
    CHIP_PLACEMENT_OK, GAME_STARTED, GAME_ENDED, EXPANDING, VANISHING, NEXT_PLAYERS_TURN
}
