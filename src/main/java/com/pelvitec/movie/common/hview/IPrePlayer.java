/*
 * Callbacks for the start and end of a preview video's playback.
 */
package com.pelvitec.movie.common.hview;

public interface IPrePlayer {

    void onPlayStart();

    void onPlayComplete();

}
