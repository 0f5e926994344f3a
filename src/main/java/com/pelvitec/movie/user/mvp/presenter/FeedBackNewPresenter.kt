/*
 * Runs the feedback screen. On init it requests the FAQ list, the question types, the user's work
 * orders and an upload token, and reads the feedback badge count. Each callback pushes its result
 * to the view. The service objects are looked up through router paths the first time they are
 * used. Event-bus subscribers then change state: the history event clears isFirstIn, which feeds
 * the dialog check; the close event reloads work orders; the refresh event sets a flag that the
 * next successful work-order load clears.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.os.Bundle
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commondata.redpoint.BadgeManager
import com.pelvitec.movie.commonsdk.utils.Singleton
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.im.service.RedBizService
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo
import com.pelvitec.movie.commonservice.user.bean.QaTypeInfo
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract
import com.pelvitec.movie.user.mvp.model.entity.data.QATypeHelper
import org.simple.eventbus.Subscriber

@ActivityScope
class FeedBackNewPresenter(model: FeedBackNewContract.Model, rootView: FeedBackNewContract.View) :
        HLWBasePresenter<FeedBackNewContract.Model, FeedBackNewContract.View>(model, rootView) {
    private val userModelService: UserModelService by lazy { ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") }
    private val mRedBizService  by lazy { ARouterUtils.convertServiceForUri<RedBizService>("/chat/service/RedBizServelImpl") }
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy { ARouterUtils.convertServiceForUri<FeedBackServiceBizService>("/user/FeedBackvServiceModelServiceImpl") }
    /**
     * Stays true until the "feedback_history" event arrives, and is passed to the service when it
     * decides whether the feedback dialog shows.
     */
    private var isFirstIn = true
    /**
     * Public flag, set by the "refresh_feedback_order" event and reset only in queryIndexWork's
     * success callback.
     */
    var isRefreshFeedbackOrder = false

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        queryQa()
        queryQaTypePage()
        getFeedbackUploadToken()
        // The argument is ignored by setFeedBackRedPoint, so true has no effect beyond triggering
        // the badge read.
        setFeedBackRedPoint(true)
        queryIndexWork()
    }

    //problem
    private fun queryQa() {
        // Both callbacks hide this loading view; on failure the error view replaces it.
        mRootView.showLoadingView()
        val request = BasePageReq<Any>()
        request.pageSize=1
        // Only this later assignment lasts, so the request asks for 40 entries.
        request.pageSize = 40
        userModelService.queryQa(composeNoLoading(), object : NetModelCallback<List<QuestionQAp>> {
            override fun onSuccess(data: List<QuestionQAp>?) {
                mRootView.hiddenLoading()
                mRootView.setQuestionData(data)
            }

            override fun onFail(code: String?) {
                mRootView.hiddenLoading()
                mRootView.showErrorView()
            }
        }, request)
    }
    //工单
    fun queryIndexWork() {
        userModelService.queryIndexWork(composeNoLoading(), object : NetModelCallback<List<FeedBackHistoryPageInfo>> {
            override fun onSuccess(data: List<FeedBackHistoryPageInfo>?) {
                // The flag is cleared before the null check, so a null response also clears it
                // while leaving the view unchanged.
                isRefreshFeedbackOrder=false
                data?.let { mRootView.setFeedBackOrder(it) }
            }

            // Failures are ignored, so a pending refresh flag stays set.
            override fun onFail(code: String?) {

            }
        })
    }

    //type
    fun queryQaTypePage() {
        userModelService.queryQaTypePage(composeNoLoading<BaseRep<QaTypeInfo>>(), object : NetModelCallback<QaTypeInfo> {
            override fun onSuccess(data: QaTypeInfo?) {
                // The data argument is not read; the list and the question-visibility flag come
                // from QATypeHelper instead.
                mRootView.setData(QATypeHelper.qaTypeList)
                mRootView.showQuestion(QATypeHelper.isShowQuestion)

            }

            override fun onFail(code: String?) {
                mRootView.showErrorView()
            }
        })
    }

    private fun getFeedbackUploadToken() {
        userModelService.getFeedbackUploadToken(composeNoLoading(), object : NetModelCallback<UploadTokenFeedBackResponse> {
            // The token response is received but not stored or used here.
            override fun onSuccess(data: UploadTokenFeedBackResponse) {
            }

            override fun onFail(code: String) {
            }
        })
    }

    fun validateWorkOrder(type: Int, title: String) {
        feedBackServiceBizService.validateWorkOrder(type, title)
    }

    fun refreshFeedbackRedPoint() {
        mRedBizService.refreshFeedbackRedPoint()
    }
    fun isShowFeedBackDialog(): Boolean {
        return feedBackServiceBizService.isShowFeedBackDialog(isFirstIn)
    }

    fun showFeedBackDialog(type: Int, title: String) {
        // The work order is validated only when the service reports that the dialog should not be
        // shown.
        if (!isShowFeedBackDialog()) {
             validateWorkOrder(type, title)
        }
    }

    @Subscriber(tag = "feed_back")
    fun setFeedBackRedPoint(isShow: Boolean) {
        // Reads the count for badge group 8 from the shared BadgeManager and shows it on the
        // history entry; isShow is ignored.
        val redDot = (Singleton.getSingleton(BadgeManager::class.java) as BadgeManager).countByGroup(8)
        mRootView.setFeedBackHistoryRedPoint(redDot.count)

    }
    @Subscriber(tag = "feedback_history")
    fun setFeedBackHistory(isShow: Boolean) {
        isFirstIn=false
    }
    @Subscriber(tag = "work_order_close")
    fun workOrderClose(close: Boolean) {
        // Reloads the work orders so a closed order's change reaches the view.
        queryIndexWork()
    }
    @Subscriber(tag = "refresh_feedback_order")
    fun refreshFeedbackOrder(close: Boolean) {
        isRefreshFeedbackOrder=true
    }
}
