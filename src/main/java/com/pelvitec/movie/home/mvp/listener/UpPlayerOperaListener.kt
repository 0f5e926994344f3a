/*
 * Callbacks raised around a VideoPlayerView: upload watch history, report a finished purchase,
 * open details by id.
 */
package com.pelvitec.movie.home.mvp.listener

import com.pelvitec.movie.home.mvp.ui.view.VideoPlayerView
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq

interface UpPlayerOperaListener{
	fun uploadHistory(history: HistoryInfoq)
	fun buyComplete(view: VideoPlayerView)
	fun goDetail(id: Int,isVip:Boolean,position:Int)

}
