package com.pelvitec.movie.commonservice.player;

/**
 * The one shared player that list pages play in: pages pause, resume or release it without
 * knowing which view holds it. The view that starts playing registers itself.
 */
public class PlayerManager {

    /** A player the pages can control. */
    public interface Player {
        void onPause();

        void onResume();

        void onRelease();
    }

    private static final PlayerManager INSTANCE = new PlayerManager();

    private Player player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /** Makes the player the shared one; the one before is released. */
    public void register(Player newPlayer) {
        if (player != null && player != newPlayer) {
            player.onRelease();
        }
        player = newPlayer;
    }

    public void onPause() {
        if (player != null) {
            player.onPause();
        }
    }

    public void onResume() {
        if (player != null) {
            player.onResume();
        }
    }

    /** Releases the shared player; afterwards there is none until one registers. */
    public void onRelease() {
        Player current = player;
        player = null;
        if (current != null) {
            current.onRelease();
        }
    }
}
