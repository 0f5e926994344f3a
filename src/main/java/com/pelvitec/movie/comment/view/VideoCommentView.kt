/*
 * Hosts a pull-to-refresh comment list that serves as the view of its own
 * VideoCommentViewPresenter and passes the presenter's requests on to an OnCommentViewListener set
 * by the host. The presenter exists only after initData; until then every call to it is null-safe
 * and does nothing. setAdapter, the contract call that supplies the list's adapter, wires up
 * refresh and load-more and moves in any header views collected earlier.
 */
package com.pelvitec.movie.comment.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.integration.AppManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelvitec.movie.comment.view.presenter.VideoCommentContract
import com.pelvitec.movie.comment.view.presenter.VideoCommentViewPresenter
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView

/**
 * The comment list of a video or a post (its id and type come with initData), with its own
 * presenter; the host opens the input on showInput and hands the text back through addComment.
 */
class VideoCommentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    VideoCommentContract.View, OnRefreshLoadMoreListener {

    interface OnCommentViewListener {
        fun showInput(hintText: String, addCommentType: Int)

        fun addCommentResult(addStatus: Int)

        fun showCommentInfo(replyCount: Int)
    }

    /**
     * The list is created in code and added in init, so this view needs no layout file of its own.
     */
    private val recyclerView = PullToRefreshRecyclerView(context, null)
    private var presenter: VideoCommentViewPresenter? = null
    private var commentViewListener: OnCommentViewListener? = null
    /**
     * Keeps headers that are added before any adapter exists; setAdapter moves them onto the
     * adapter it receives.
     */
    private val headerViews = ArrayList<View>()

    init {
        addView(recyclerView)
    }

    fun setCommentViewListener(listener: OnCommentViewListener?) {
        commentViewListener = listener
    }

    fun initData(dataBundle: Bundle) {
        // An anonymous model whose onDestroy does nothing; it only fills the presenter's
        // constructor.
        val model = object : VideoCommentContract.Model {
            override fun onDestroy() {}
        }
        // Calling initData again builds a new presenter and drops the reference to the previous
        // one.
        presenter = VideoCommentViewPresenter(model, this)
        presenter?.init(dataBundle)
    }

    fun addComment(content: String, addCommentType: Int) {
        presenter?.addComment(content, addCommentType)
    }

    fun addHeaderView(view: View) {
        headerViews.add(view)
        // With an adapter already set, the header is added at once; otherwise the call does
        // nothing and only headerViews keeps it.
        recyclerView.adapter?.addHeaderView(view)
    }

    fun fullScrollTop() {
        recyclerView.scrollToPosition(0)
    }

    override fun setAdapter(adapter: BaseQuickAdapter<*, *>?) {
        // Receiving the current adapter again, or null, returns early, so the headers are not
        // added a second time.
        if (recyclerView.adapter === adapter || adapter == null) return
        recyclerView.configRecyclerView(LinearLayoutManager(context))
        recyclerView.setOnRefreshLoadMoreListener(this)
        recyclerView.justLoadMore()
        for (view in headerViews) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            adapter.addHeaderView(view)
        }
        recyclerView.adapter = adapter
    }

    override fun finishPullToRefresh(status: Int) {
        recyclerView.doRefresh(status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.onLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.onRefresh()
    }

    override fun showCommentInfo(replyCount: Int) {
        commentViewListener?.showCommentInfo(replyCount)
    }

    override fun showInput(hintText: String?, addCommentType: Int) {
        // A null hint is passed on as an empty string, because the listener takes a non-null
        // String.
        commentViewListener?.showInput(hintText ?: "", addCommentType)
    }

    override fun showAddCommentResult(addStatus: Int) {
        commentViewListener?.addCommentResult(addStatus)
    }

    override fun getHActivity(): Activity {
        var c: Context? = context
        // Walks the ContextWrapper chain, since a view's context can wrap its activity. If no
        // Activity turns up, the method falls back to the top activity kept by AppManager.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return AppManager.getAppManager().topActivity
    }
}
