/*
 * Declares an empty public class with no members or behavior.
 */
package com.elroro.star.plugins.player.ijk;

public class MediaPlayerCompat {
}
