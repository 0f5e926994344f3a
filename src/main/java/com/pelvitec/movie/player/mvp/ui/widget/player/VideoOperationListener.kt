/*
 * Callbacks from an UpPlayerVideoView. buyComplete and onPlay do nothing by default, so an
 * implementer must supply only the full-screen and close handlers.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player

import android.view.View

interface VideoOperationListener {

    fun onFullScreen(videoView: UpPlayerVideoView)

    fun buyComplete(videoView: View) {

    }


    fun onPlay() {

    }

    fun onClosePlay(id: Int, position: Long)

}
