package com.dramenia.lib.redpoint

import android.os.Handler
import android.os.Looper
import com.dramenia.FBSdk
import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The number of unread support replies over the user's orders, told to the host. */
class FeedBackRedPoint {
    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { load() }
    var count = 0
        private set

    /** Counts again after the delay; a newer call replaces a waiting one. */
    fun refresh(delayMillis: Long) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMillis)
    }

    private fun load() {
        FeedbackModel().loadFeedbackHistory(1, 100,
            ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) },
            object : NetCallback<List<FeedBackHistoryPageInfo>> {
                override fun onSuccess(data: List<FeedBackHistoryPageInfo>?) {
                    count = data.orEmpty().sumOf { it.isNewMes }
                    FBSdk.commonFeedback?.notifyMsgCount(count)
                }

                override fun onFail(message: String?) {}
            })
    }
}
