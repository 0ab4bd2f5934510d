/*
 * Mutable bean holding a video URL and a start position, with a play flag fixed at construction.
 */
package net.ralrador.social.media.video.entity;

/**
 * The video a player is asked to play: its URL, the position (in milliseconds) to start from, and whether it
 * is to be played (a bean is made to be played).
 */
public class VideoPlayerBean {
    private String url;
    /**
     * Start offset in milliseconds; 0 until set.
     */
    private int position;
    /**
     * Final and always true; no setter changes it.
     */
    private final boolean player = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlayer() {
        return player;
    }
}
