package com.dramenia.lib.widget.recyclerview

/** The state a paged list shows. */
class StatusViewUse(private val view: PullRefreshRecyclerView) {
    fun showLoading() = view.showLoading()
    fun showEmpty() = view.showEmpty()
    fun showError() = view.showError()
    fun showContent() = view.showContent()

    /** No page after this one. */
    fun showNoNextPage(type: Int) {
        view.hasNextPage = false
    }

    companion object {
        const val NO_NEXT_PAGE = 6
    }
}
