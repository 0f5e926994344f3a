/*
 * Stacks a vertical RecyclerView and a status label from one layout. A scroll listener asks
 * onLoadMore for the next page when the list is dragged to its end, hasNextPage is true and no
 * load is pending. Any show* call clears that pending flag, so each page load must end in one of
 * them or loading stops. Tapping the label retries through onRefresh, but only while it shows the
 * error text.
 */
package com.dramenia.lib.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.lib.R
import com.dramenia.lib.utils.DensityUtils

/**
 * A list with a status text over it (loading, empty, error: tap to retry). Scrolling to the end
 * asks for the next page while there is one.
 */
class PullRefreshRecyclerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val recyclerView: RecyclerView
    private val tvStatus: TextView
    private var onRefresh: (() -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null
    var hasNextPage = true
    private var loading = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_recycler_footer_fb, this, true)
        recyclerView = findViewById(R.id.fb_recycler_view)
        tvStatus = findViewById(R.id.fb_tv_status)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The label text is compared with the error string, so taps on the loading or empty text
        // are ignored.
        tvStatus.setOnClickListener { if (tvStatus.text == context.getString(R.string.fb_status_error)) onRefresh?.invoke() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 skips upward scrolls and layout passes that report 0;
                // canScrollVertically(1) being false means the bottom is reached.
                if (dy > 0 && hasNextPage && !loading && !view.canScrollVertically(1)) {
                    // Set before the call so that further scroll events during the load do not
                    // request the same page again.
                    loading = true
                    onLoadMore?.invoke()
                }
            }
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setOnPageListener(refresh: () -> Unit, loadMore: () -> Unit) {
        // A refresh turns paging back on before running the caller's refresh, undoing an earlier
        // showNoNextPage.
        onRefresh = { hasNextPage = true; refresh() }
        onLoadMore = loadMore
    }

    fun clipPaddingBottom(dp: Int) {
        recyclerView.clipToPadding = false
        // With clipToPadding off, items still scroll through the bottom padding area.
        recyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(context, dp))
    }

    fun scrollToPosition(position: Int) {
        // Negative positions, such as -1 for not found, are ignored.
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    fun showLoading() = status(R.string.fb_status_loading)
    fun showEmpty() = status(R.string.fb_status_empty)
    fun showError() = status(R.string.fb_status_error)

    fun showContent() {
        loading = false
        tvStatus.visibility = View.GONE
    }

    private fun status(text: Int) {
        loading = false
        tvStatus.setText(text)
        tvStatus.visibility = View.VISIBLE
    }
}
