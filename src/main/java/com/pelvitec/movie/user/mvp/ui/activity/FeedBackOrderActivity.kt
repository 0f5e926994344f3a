/*
 * Shows a paged, refreshable list of order payments and lets the user pick one for whoever is
 * listening for it. Dagger injects the presenter first. initWidget then binds the list view and
 * wires up the adapter, the layout manager and this activity as the list's refresh listener. The
 * list's refresh, load-more and retry callbacks all lead to getOrderList on the presenter, which
 * answers through setData, addData, showLoadingView or showError. Tapping a row posts that row's
 * id on the default EventBus and finishes the screen.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackOrderComponent
import com.pelvitec.movie.user.di.module.FeedBackOrderModule
import com.pelvitec.movie.user.mvp.adapter.FeedBackOrderAdapter
import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrderPresenter
import org.simple.eventbus.EventBus

@Route(path = "/user/FeedBackOrderActivity")
class FeedBackOrderActivity : HLWBaseActivity<FeedBackOrderPresenter>(), FeedBackOrderContract.View, MyRecyclerView.OnRefreshListener {

    /**
     * Bound in initFindViewById. Touching it before then throws
     * UninitializedPropertyAccessException, so no method that uses it may run before initWidget.
     */
    private lateinit var rv_list :MyRecyclerView


    var feedBackOrderAdapter : FeedBackOrderAdapter? = null



    var mLayoutManager: LinearLayoutManager? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedBackOrderComponent.builder()
                .appComponent(appComponent)
                .feedBackOrderModule(FeedBackOrderModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
      return R.layout.activity_feedbackorder
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_select_order_id))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun initWidget() {
        super.initWidget()
        // Must come before initRecyclerView, which reads rv_list straight away.
        initFindViewById()
        initRecyclerView()
    }

    fun initRecyclerView() {
        initEmpty()
        feedBackOrderAdapter =  FeedBackOrderAdapter()
        mLayoutManager = LinearLayoutManager(this)
        rv_list.layoutManager = mLayoutManager
        rv_list.adapter= feedBackOrderAdapter
        rv_list.setPageNum(10)
        // Registers this activity so that the list's refresh, load-more and retry callbacks below
        // reach the presenter.
        rv_list.setListener(this)

        // Selecting an order sends its id back to the feedback page and closes this screen
        feedBackOrderAdapter?.setOnItemClickListener { adapter, view, position ->
            val orderPaymentp = feedBackOrderAdapter?.data?.get(position)
            // Posts under the tag "feedback_order_id", so only subscribers using that same tag
            // string receive it. The value is null when the adapter has no data.
            EventBus.getDefault().post(orderPaymentp?.id, "feedback_order_id")
            killMyself()
        }
    }

    fun initEmpty() {
        rv_list.showBtnEmpty(false)
    }

    override fun setData(data: MutableList<OrderPaymentp>?) {
        rv_list.setData(data)
    }

    override fun addData(data: MutableList<OrderPaymentp>?) {
        rv_list.setMoreData(data)
    }

    override fun addHeader(headView: View) {
        feedBackOrderAdapter?.addHeaderView(headView)
    }

    override fun addFooter(footerView: View) {
        feedBackOrderAdapter?.addFooterView(footerView)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Each trigger maps to a pair of flags. Pull-to-refresh sends (false, true), load-more sends
     * (false, false), and both the no-data and error retries send (true, true). If mPresenter is
     * null, the call is skipped.
     */
    private fun initRequest(isShowLoading: Boolean, isRefresh: Boolean) {
        //请求数据
        mPresenter?.getOrderList(isShowLoading, isRefresh)
    }

    override fun onRefreshData() {
        initRequest(false, true)
    }

    override fun onLoadMoreData() {
        initRequest(false, false)
    }

    override fun onRefreshNoData() {
        initRequest(true, true)
    }

    override fun onRefreshErrorData() {
        initRequest(true, true)
    }

    override fun showLoadingView() {
        rv_list.showEmptyView(1)
    }

    //显示加载错误
    override fun showError() {
        rv_list.showEmptyView(3)
    }

    private fun initFindViewById() {
        rv_list = findViewById(R.id.rv_list)
    }

}
