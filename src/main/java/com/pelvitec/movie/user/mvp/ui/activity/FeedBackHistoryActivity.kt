/*
 * Shows the paged feedback history screen with a white title bar. The first onResume asks the
 * presenter for the first page, and each later resume refreshes it, so returning from another
 * screen reloads the list. Leaving through the title bar's back button posts true under the
 * "feedback_history" tag on the default EventBus.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackHistoryComponent
import com.pelvitec.movie.user.di.module.FeedBackHistoryModule
import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract
import com.pelvitec.movie.user.mvp.presenter.FeedBackHistoryPresenter

import org.simple.eventbus.EventBus

/**
 * 反馈记录
 */
@Route(path = "/user/FeedBackHistoryActivity")
class FeedBackHistoryActivity : HLWBasePageActivity<FeedBackHistoryPresenter>(),
    FeedBackHistoryContract.View {
    /**
     * Stays true until the first onResume, which separates the initial load from later refreshes.
     */
    var isFirst = true

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedBackHistoryComponent
            .builder()
            .appComponent(appComponent)
            .feedBackHistoryModule(FeedBackHistoryModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedbackhistory
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_feedback_history_title))
        mTitleBarView.chooseWhiteTheme()
    }

    override fun onLeftTitleClick() {
        super.onLeftTitleClick()
        // The event is posted from this title-bar path only; subscribers registered for the
        // "feedback_history" tag receive the value true.
        EventBus.getDefault().post(true, "feedback_history")
    }

    override fun initWidget() {
        super.initWidget()
    }

    override fun killMyself() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Flip before loading so that a second resume always goes to onRefresh, even if the first
        // load is still running.
        if (isFirst) {
            isFirst = false
            mPresenter?.loadFirstData()
        } else {
            mPresenter?.onRefresh()
        }
    }
}
