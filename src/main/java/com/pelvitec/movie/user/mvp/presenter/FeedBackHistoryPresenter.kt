package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.FeedBackHistoryAdapter
import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract
import io.reactivex.Observable
import org.simple.eventbus.Subscriber

@ActivityScope
class FeedBackHistoryPresenter(model: FeedBackHistoryContract.Model, rootView: FeedBackHistoryContract.View) :
    HLWBasePagePresenter<FeedBackHistoryContract.Model, FeedBackHistoryContract.View, List<FeedBackHistoryPageInfo>>(model, rootView) {

    private val feedBackHistoryAdapter: FeedBackHistoryAdapter by lazy { FeedBackHistoryAdapter() }
    private val userModelService: UserModelService by lazy { ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return feedBackHistoryAdapter
    }

    override fun exePageRequest(): Observable<*> {
        // The page number comes from the page engine, so each call fetches whichever page the
        // engine currently holds.
        return userModelService.queryHistoryPage(mPageEngine.getmPage())
    }


    override fun convertPageData(rawData: List<FeedBackHistoryPageInfo>?): MutableList<*> {
        // On a refresh with data, append the history hint footer
        if (requestDataType == REQUEST_FIRST && !rawData.isNullOrEmpty()) {
            addFooter()
        }
        return super.convertPageData(rawData)
    }

    private fun addFooter() {
        val footerView = FrameLayout(mRootView.hActivity)
        // The footer is full width and 68 dp tall, converted to pixels for the current screen
        // density.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView.hActivity, 68.0f).toInt())
        val tipsTextView = TextView(mRootView.hActivity)
        tipsTextView.text = mRootView.hActivity.getString(R.string.user_query_feedback_history_30)
        tipsTextView.textSize = 12.0f
        tipsTextView.setTextColor(ContextCompat.getColor(mRootView.hActivity, R.color.color_999))
        tipsTextView.gravity = Gravity.CENTER
        footerView.addView(tipsTextView)
        footerView.setPadding(0, DeviceUtils.dpToPixel(mRootView.hActivity, 8.0f).toInt(), 0, 0)
        mAdapter.addFooterView(footerView)
    }

    override fun loadPageBefore(): Boolean {
        return true
    }

    @Subscriber(tag = "feed_back")
    fun refreshRedPoint(workCode: String) {
        val datas = feedBackHistoryAdapter.data
        for (i in 0 until datas.size) {
            if ((datas[i].workCode ?: "") == workCode) {
                // isNewMes works as a counter, so each event for the same work code adds one.
                datas[i].isNewMes += 1
                feedBackHistoryAdapter.notifyItemChanged(i)
                return
            }
        }
    }


}
