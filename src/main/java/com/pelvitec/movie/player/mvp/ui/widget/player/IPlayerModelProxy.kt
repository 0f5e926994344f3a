package com.pelvitec.movie.player.mvp.ui.widget.player

import android.view.View

/**
 * How UpPlayerVideoView lays out its controls in one mode (detail or column).
 */
interface IPlayerModelProxy {
    fun initNormalState()
    fun onFullScreen()
    fun setViewShowState(view: View, visibility: Int)
    fun changeUiToError()
    fun updateStartImage()
    fun syncState()
}
