/*
 * A pull-to-refresh list of community posts, built as the view side of an MVP pair. initData reads
 * the page id, builds a CommunityViewModel and a CommunityPageViewPresenter, and starts the
 * presenter. The presenter then calls back through setAdapter, finishPullToRefresh and the
 * loading, empty and error methods. Pull and load-more gestures go to the presenter. A Gloading
 * holder wrapped around the list shows the loading states and retries by re-running init with the
 * last bundle. Presenter-backed calls do nothing until initData has run, because presenter stays
 * null until then.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.loading.Gloading
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshPageResponse
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityViewContract
import com.pelvitec.movie.community.mvp.model.CommunityViewModel
import com.pelvitec.movie.community.mvp.presenter.CommunityPageViewPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.item.CommunityItemAdapter

import java.util.ArrayList

class CommunityPageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    CommunityViewContract.View, OnRefreshLoadMoreListener {
    /**
     * Read from "start_data" (0 if absent). It is handed to the adapter and compared against
     * refresh events in refreshDataPosition.
     */
    private var pageId: Int = 0
    private var pullToRefreshRecyclerView: PullToRefreshRecyclerView? = null
    private var presenter: CommunityPageViewPresenter? = null
    /**
     * The most recent bundle, reused when the error view's retry runs.
     */
    private var dataBundle: Bundle? = null
    private var mGloadingHolder: Gloading.Holder? = null
    /**
     * Pushed to the adapter in setAdapter, so a value set before the adapter exists still takes
     * effect.
     */
    private var showUserInfo: Boolean = true

    @Retention(AnnotationRetention.RUNTIME)
    annotation class TypeCheck


    init {
        initView()
    }

    private fun initView() {
        // The list is created in code and given 8 dp item spacing. enableScrollTop is called once
        // it is attached.
        pullToRefreshRecyclerView = PullToRefreshRecyclerView(context, null)
        pullToRefreshRecyclerView?.addItemDecoration(
            GridLayoutDecoration(
                0, 1,
                DeviceUtils.dpToPixel(context, 8f).toInt()
            )
        )
        this.addView(pullToRefreshRecyclerView)
        pullToRefreshRecyclerView?.enableScrollTop()
    }

    /**
     * Each call builds a new presenter. The request type is set before init, so the first load
     * already uses it.
     */
    fun initData(dataBundle: Bundle, type: Int = 0) {
        this.dataBundle = dataBundle
        pageId = dataBundle.getInt("start_data", 0)
        val repositoryManager =
            ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().app)
                .repositoryManager()
        val model: CommunityViewContract.Model = CommunityViewModel(repositoryManager)
        presenter = CommunityPageViewPresenter(model, this)
        presenter?.setRequestType(type)
        presenter?.init(dataBundle)
        initLoadingStatusViewIfNeed()
    }

    /**
     * 刷新数据
     */
    fun refreshData(dataBundle: Bundle) {
        // Re-runs the load with the new bundle. pageId is not read again, so it keeps the value
        // from initData.
        this.dataBundle = dataBundle
        presenter?.init(dataBundle)
    }

    /**
     * Runs once. Later calls keep the first holder, whose empty state shows the nodata_data text.
     */
    private fun initLoadingStatusViewIfNeed() {
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.getDefault().wrap(pullToRefreshRecyclerView)
                .withRetry(Runnable { onLoadRetry() })
            val entity =
                LoadEntity(context.getString(R.string.nodata_data))
            mGloadingHolder?.withData(entity)
        }
    }

    private fun onLoadRetry() {
        presenter?.init(dataBundle)
    }

    /**
     * Called by the presenter. The adapter must be a CommunityItemAdapter, because it is cast to
     * one to pass on showUserInfo and pageId.
     */
    override fun setAdapter(adapter: BaseQuickAdapter<*, *>?) {
        val layoutManager = LinearLayoutManager(context)
        pullToRefreshRecyclerView?.configRecyclerView(layoutManager)
        pullToRefreshRecyclerView?.setOnRefreshLoadMoreListener(this)
        pullToRefreshRecyclerView?.adapter = adapter
        (pullToRefreshRecyclerView?.adapter as CommunityItemAdapter).showUserInfo(showUserInfo)
        (pullToRefreshRecyclerView?.adapter as CommunityItemAdapter).setPageId(pageId)
    }


    override fun finishPullToRefresh(status: Int) {
        pullToRefreshRecyclerView?.doRefresh(status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.onLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.onRefresh()
    }


    override fun showLoadingView() {
        mGloadingHolder?.showLoading()
    }

    override fun showEmptyView() {
        mGloadingHolder?.showEmpty()
    }

    /**
     * During system startup this always shows load-failed. Otherwise users in the yellow state get
     * the go-download view and everyone else gets load-failed.
     */
    override fun showErrorView() {
        mGloadingHolder?.let {
            if (SessionManager.getDefault().isSystemStartup){
                it.showLoadFailed()
            } else {
                val sessionUser: SessionUser = SessionManager.getDefault().sessionUser
                if (sessionUser.isYellowState) {
                    it.showGoDownload()
                } else {
                    it.showLoadFailed()
                }
            }
        }

    }

    fun fullScrollTop() {
        pullToRefreshRecyclerView?.scrollToPosition(0)
    }

    override fun hiddenLoading() {
        mGloadingHolder?.hiddenView()
    }


    /**
     * Always returns null.
     */
    override fun getHActivity(): Activity? {
        return null
    }

    /**
     * Only true is pushed to an existing adapter. A false value reaches the adapter only on the
     * next setAdapter.
     */
    fun showUserInfo(showUserInfo: Boolean) {
        this.showUserInfo = showUserInfo
        if (this.showUserInfo) {
            pullToRefreshRecyclerView?.adapter?.let {
                (it as CommunityItemAdapter).showUserInfo(showUserInfo)
            }

        }
    }

    /**
     * -1 means there is no row to patch, and events for another pageId are ignored. For example,
     * pageId 2 with position 5 patches row 5 of page 2 only if that row has item type 1. Its
     * communityData is replaced, or emptied if the event has none, and its m3u8Format is copied
     * even when null. Then only that row is redrawn.
     */
    fun refreshDataPosition(refreshPageResponse: RefreshPageResponse) {
        if (refreshPageResponse.position == -1) {
            return
        }
        if (pageId == refreshPageResponse.pageId) {
            val adapter = pullToRefreshRecyclerView?.adapter as CommunityItemAdapter
            val itemData: MultiTypeItem =
                adapter.data[refreshPageResponse.position] as MultiTypeItem
            if (itemData.getItemType() == 1) {
                val pageResponse: PageResponse? = itemData.getData() as PageResponse?

                pageResponse?.let {
                    it.communityData =
                        refreshPageResponse.pageResponse?.communityData ?: ArrayList()

                }
                pageResponse?.let {
                    it.m3u8Format = refreshPageResponse.pageResponse?.m3u8Format
                }
                adapter.notifyItemChanged(refreshPageResponse.position)
            }
        }
    }

    fun setModel() {

    }

    /**
     * Hands the ids to the presenter. Before initData this does nothing.
     */
    fun setResultData(datas: List<Int>) {
        presenter?.setSearchResultData(datas)
    }


}
