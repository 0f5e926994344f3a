package com.pelvitec.movie.lvideo.mvp.model.data

import com.pelvitec.movie.lvideo.mvp.view.LVideoView

/**
 * Holds the one player view that the list and the simple full-screen page hand to each other, so
 * that the video keeps playing while it moves between them.
 */
object ShortPlayerShareUtils {
    var mPlayer: LVideoView? = null

    fun hasSharePlayer(): Boolean = mPlayer != null

    fun remove() {
        mPlayer = null
    }
}
