/*
 * Keeps one shared player for the whole process, plus a playing flag. removeAndRelease releases
 * that player before clearing it; remove only drops the reference.
 */
package com.pelvitec.movie.player.mvp.uitls

import android.graphics.Bitmap

import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoViewNew

object PlayerShareUtils {

    var mPlayer: HVideoViewNew? = null
    var isPlaying = true
    private var pauseBitmap: Bitmap? = null

    //释放
    fun removeAndRelease(): Unit {
        if (hasSharePlayer()) {
            mPlayer?.release()
        }
        remove()
    }

    //关闭
    fun remove(): Unit {
        // The flag resets even when no player is held, but the bitmap is recycled only while a
        // player is set.
        isPlaying = true
        if (hasSharePlayer()) {
            mPlayer = null
            pauseBitmap?.recycle()
            pauseBitmap = null
        }
    }

    //是否拥有
    fun hasSharePlayer(): Boolean {
        return mPlayer != null
    }
}
