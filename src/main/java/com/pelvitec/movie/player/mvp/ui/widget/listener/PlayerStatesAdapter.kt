/*
 * Adapts PlayerStatesListener so that subclasses supply only the video detail, the play log and
 * the double-speed check. The three listener methods forward to those abstract ones, and every
 * other event has an empty default.
 */
package com.pelvitec.movie.player.mvp.ui.widget.listener

import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail
import com.pelvitec.movie.commonservice.operation.bean.PlayLog

abstract class PlayerStatesAdapter : PlayerStatesListener {
	override fun onCheckDoubleSpeed(): Boolean {
		return  doCheckDoubleSpeed()
	}

	override fun  getMyPlayLog(): PlayLog? {
		return getPlayLog()
	}

	override fun getVideoMyDetail(): PVideoDetail? {
		return getPlayerVideoDetail()
	}

	/**
	 * May return null, as the listener's detail getter allows.
	 */
	abstract fun getPlayerVideoDetail():PVideoDetail?
	abstract fun doCheckDoubleSpeed():Boolean
	abstract fun getPlayLog():PlayLog?
	override fun setStatus(state: Int) {}
	/**
	 * These empty bodies let a subclass override just the events it handles, and unhandled events
	 * are ignored.
	 */
	override fun onClickHeadAd() {}
	override fun onAdsCLick() {}
	override fun onCollectClick() {}
	override fun onReadyPlayClick() {}
	override fun onShareClick() {}
	override fun buyVideo(videoId: Int) {}
	override fun freeWatchVideo(freeUrl: String) {}
	override fun autoComplete() {}
	override fun onOtherAdsCLick() {}
	override fun onPrepared(duration: Int) {}
	override fun onErrorClick() {}
	override fun onBackClick(isFullScreen: Boolean, isLockLand: Boolean) {}
	override fun onBuffingUpdate(percent: Int) {}
	override fun onRefresh() {}
}
