/*
 * Keeps one Page whose size and first page number are set through the Builder. builder() resets
 * the current page to that default and returns this same engine.
 */
package com.dramenia.lib.widget.recyclerview

/** The page a paged list is at, and its size. */
class PageEngine {
    private val mPage = Page()

    fun getmPage(): Page = mPage

    fun newBuilder(): Builder = Builder()

    inner class Builder {
        fun setPageSize(size: Int): Builder = apply { mPage.setPageSize(size) }
        fun setDefaultPage(page: Int): Builder = apply { mPage.defaultPage = page }
        // The reset runs after the setters, so a default page set to 0 also starts currentPage at
        // 0.
        fun builder(): PageEngine = this@PageEngine.also { mPage.reset() }
    }

    class Page {
        var defaultPage = 1
        var pageSize = 20
            private set
        var currentPage = 1
            private set

        fun setPageSize(size: Int) {
            pageSize = size
        }

        fun reset() {
            currentPage = defaultPage
        }

        /**
         * Only next() advances the page, and nothing here caps it.
         */
        fun next() {
            currentPage++
        }
    }
}
