/*
 * Hosts a pull-to-refresh list whose adapter, paging and counts come from a
 * VideoApplyMoviePresenter, which this view creates with an empty model on the first initData. The
 * host adds the header and the listener, then calls initData. The presenter answers through
 * setAdapter, finishPullToRefresh and showApplyMovieCount, and pull and load-more gestures go back
 * to it. setBestId and refreshApplyMovieData do nothing until initData has made the presenter.
 */
package com.pelvitec.movie.community.mvp.ui.widget.applymoive

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView
import com.pelvitec.movie.commonservice.cache.session.SessionManager

/**
 * The films offered to a request for a film (CommunityApplyMovieDetailActivity): a paged list with
 * the request as its header, fed by its own VideoApplyMoviePresenter.
 */
class VideoApplyMovieView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    VideoApplyMovieContract.View, OnRefreshLoadMoreListener {

    interface OnApplyMovieViewListener {
        fun showCommentInfo(count: Int)
    }

    /**
     * Created in code and added as this frame's only child.
     */
    private val recyclerView = PullToRefreshRecyclerView(context, null)
    private var presenter: VideoApplyMoviePresenter? = null
    private var headerView: View? = null
    private var listener: OnApplyMovieViewListener? = null

    init {
        addView(recyclerView)
    }

    fun addHeaderView(view: View) {
        // Only stored here; it is put on the list when setAdapter runs, so it must be set before
        // that.
        headerView = view
    }

    fun setApplyMovieViewListener(listener: OnApplyMovieViewListener) {
        this.listener = listener
    }

    fun initData(bundle: Bundle) {
        // A later initData keeps the same presenter and only passes it the new bundle.
        if (presenter == null) {
            val model = object : VideoApplyMovieContract.Model {
                override fun onDestroy() {}
            }
            presenter = VideoApplyMoviePresenter(model, this)
        }
        presenter?.init(bundle)
    }

    fun setBestId(bestId: Int, isEnd: Boolean) {
        presenter?.setBestId(bestId, isEnd)
    }

    fun refreshApplyMovieData() {
        presenter?.onRefresh()
    }

    fun fullScrollTop() {
        recyclerView.scrollToPosition(0)
    }

    /** Offering a film to the request: a guest signs in first; the films are picked in the search. */
    fun setApplyMovieBtn(activity: Activity, upId: Int, objId: Int) {
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin()
            return
        }
        StartActivityUtils.startSearchApplyMovie(objId)
    }

    override fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        recyclerView.configRecyclerView(LinearLayoutManager(context))
        recyclerView.setOnRefreshLoadMoreListener(this)
        // A header that already has a parent is not added again, since a view can have only one
        // parent.
        headerView?.let { if (it.parent == null) adapter.addHeaderView(it) }
        recyclerView.adapter = adapter
    }

    override fun finishPullToRefresh(status: Int) {
        recyclerView.doRefresh(status)
    }

    override fun showApplyMovieCount(applyMovieCount: Int) {
        listener?.showCommentInfo(applyMovieCount)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.onLoadMore()
    }

    /**
     * Null when the context is not an Activity, such as a wrapped context.
     */
    override fun getHActivity(): Activity? = context as? Activity
}
