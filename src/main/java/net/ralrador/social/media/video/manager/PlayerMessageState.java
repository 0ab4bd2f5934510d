/*
 * Lists detailed lifecycle steps, including in-between phases such as PREPARING or RELEASING, that
 * VideoPlayerManagerCallback reads and sets for each player view.
 */
package net.ralrador.social.media.video.manager;

public enum PlayerMessageState {

    SETTING_NEW_PLAYER,

    PLAYER_NEW_SET,

    CREATING_PLAYER_INSTANCE,

    IDLE,

    SETTING_DATA_SOURCE,

    INITIALIZED,

    PREPARING,

    PREPARED,

    STARTING,

    PLAYING,

    PAUSING,

    PAUSED,

    STOPPING,

    STOPPED,

    RESETTING,

    RELEASING,

    END,

    DESTORY,

    CLEARING_PLAYER_INSTANCE,

    PLAYER_INSTANCE_CLEARED,

    ERROR

}
