/*
 * Serves other modules through FBBizService by passing each call on to the feedback SDK. Most
 * methods read or write one field of the client channel from FBSession. The channel property
 * fetches that object again on each access rather than holding it, so these methods always act on
 * whatever FBSession returns at that moment. The page-opening methods do nothing for a null
 * activity, and null strings are passed on as empty ones.
 */
package com.pelvitec.movie.fb.app.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dramenia.FBSdk
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.redpoint.FeedBackRedPoint
import com.dramenia.lib.redpoint.RedPointManager
import com.dramenia.lib.socket.SocketService
import com.dramenia.lib.utils.feedback.QuestionCache
import com.pelvitec.movie.commonservice.fb.FBBizService
import com.pelvitec.movie.fb.sdkimpl.FBManager

/** The feedback SDK as the app's modules reach it (route /fb/service/FBBizServiceImpl). */
@Route(path = "/fb/service/FBBizServiceImpl")
class FBBizServiceImpl : FBBizService {
    /**
     * A custom getter with no backing field, so each use calls FBSession.getClientChannel() again.
     */
    private val channel get() = FBSession.getClientChannel()

    /** ARouter builds the service once; the SDK gets the app's loaders then. */
    override fun init(context: Context?) {
        FBManager.initSDK()
    }

    /** The common questions are reloaded in the new language. */
    override fun changeLang(language: String?) {
        // A null language is stored as an empty string, and setting the question cache to null
        // drops the questions kept from the old language.
        FBSessionManager.getDefault().putCacheSP(KEY_LANGUAGE, language ?: "")
        QuestionCache.setQuestions(null)
    }

    override fun getFeedbackRedPoint(): Int = RedPointManager.getRedPoint(FeedBackRedPoint::class.java).count

    override fun onFBDestroy() {
        SocketService.release()
        SocketService.disconnect()
    }

    override fun startFeedBackActivity(activity: Activity?) {
        // With a null activity no page opens and no error is raised; the two start methods below
        // behave the same way.
        activity?.let { FBSdk.startFBPage.startFeedBack(it) }
    }

    override fun startMyFeedBackActivity(activity: Activity?) {
        activity?.let { FBSdk.startFBPage.startFeedBackHistory(it) }
    }

    override fun startChatOrder(activity: Activity?, workCode: String?) {
        // A null work code is passed to the SDK as an empty string.
        activity?.let { FBSdk.startFBPage.startChatOrder(it, workCode ?: "") }
    }

    override fun getFeedBackTitle(): String? = channel.feedBackNewTitle

    override fun feedBackTitle(title: String?) {
        channel.feedBackNewTitle = title
    }

    override fun hasShowFixedType(): Boolean = channel.hasShowFixedType

    override fun setHasShowFixedType(show: Boolean) {
        channel.hasShowFixedType = show
    }

    override fun getProcessingOrderInfo(): Boolean = channel.processingOrderInfo

    override fun showProcessingOrderInfo(show: Boolean) {
        channel.processingOrderInfo = show
    }

    override fun getShowUploadLogBtn(): Boolean = channel.showUploadLogBtn

    override fun showUploadLogBtn(show: Boolean) {
        channel.showUploadLogBtn = show
    }

    override fun getOfficialAvatar(): Int = channel.officialAvatar

    override fun setOfficialAvatar(avatarResId: Int) {
        channel.officialAvatar = avatarResId
    }

    companion object {
        /**
         * Key under which changeLang keeps the language in the session's cached preferences.
         */
        const val KEY_LANGUAGE = "fb_language"
    }
}
