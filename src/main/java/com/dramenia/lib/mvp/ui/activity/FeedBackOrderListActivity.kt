/*
 * Screen for picking an order id from a paged list, with the presenter doing the loading.
 */
package com.dramenia.lib.mvp.ui.activity

import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBasePageActivity
import com.dramenia.lib.mvp.contract.IFeedBackOrderListView
import com.dramenia.lib.mvp.presenter.FeedBackOrderListPresenter

class FeedBackOrderListActivity : FBasePageActivity<FeedBackOrderListPresenter>(),
    IFeedBackOrderListView {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedbackorderlist_fb
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_select_order_id))
        mTitleBarView.isLine(true)
    }

    override fun killMyself() {
        // Closing goes through onBackPressed rather than finish, so any back handling in the base
        // classes still runs.
        onBackPressed()
    }

    override fun setupActivityComponent() {
        mPresenter = FeedBackOrderListPresenter(this)
    }

}
