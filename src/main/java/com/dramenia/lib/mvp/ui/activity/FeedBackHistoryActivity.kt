/*
 * Feedback history list screen on the paged base page. The first onResume loads the initial page,
 * and every later resume, such as returning from a detail screen, refreshes the list instead.
 */
package com.dramenia.lib.mvp.ui.activity

import android.view.View
import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBasePageActivity
import com.dramenia.lib.databinding.ActivityFeedbackhistoryFbBinding
import com.dramenia.lib.mvp.contract.IFeedBackHistoryView
import com.dramenia.lib.mvp.presenter.FeedBackHistoryPresenter

class FeedBackHistoryActivity : FBasePageActivity<FeedBackHistoryPresenter>(),
    IFeedBackHistoryView {

    /**
     * True only until the first onResume, and it switches resumes from initial load to refresh.
     */
    private var isFirstLoad = true
    private lateinit var binding: ActivityFeedbackhistoryFbBinding

    override fun getContentView(): View {
        binding = ActivityFeedbackhistoryFbBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_feedback_history_title))
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            mPresenter?.loadFirstData()
        } else {
            mPresenter?.onRefresh()
        }
    }

    override fun setupActivityComponent() {
        mPresenter = FeedBackHistoryPresenter(this)
    }

}
