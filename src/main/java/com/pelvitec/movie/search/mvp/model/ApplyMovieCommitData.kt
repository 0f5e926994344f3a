/*
 * A single shared object that holds two pick lists, long (SearchLongResultRep) and short
 * (LVideoPage), each deduplicated by id, plus one first-flag per kind that clearAllData resets to
 * true. The handle methods mark a result page's items against the picks, so rows already chosen
 * show as chosen. The lists are plain ArrayLists with no locking, and the getters hand out the
 * lists themselves, so callers see later changes.
 */
package com.pelvitec.movie.search.mvp.model

import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep

/**
 * The videos picked so far to answer one film request (long and short ones, at most one of each
 * by id), and the ids the server refused as already recommended. Lives while the app runs; the
 * film-request search clears it when it opens.
 */
object ApplyMovieCommitData {
    private val longPicks = ArrayList<SearchLongResultRep>()
    private val shortPicks = ArrayList<LVideoPage>()
    private val errorIds = ArrayList<Int>()
    private var longFirst = true
    private var shortFirst = true

    val totalSize: Int
        get() = longPicks.size + shortPicks.size

    fun clearAllData() {
        longPicks.clear()
        shortPicks.clear()
        errorIds.clear()
        longFirst = true
        shortFirst = true
    }

    /**
     * Replaces the stored ids; null leaves the list empty.
     */
    fun saveErrorIds(ids: List<Int>?) {
        errorIds.clear()
        ids?.let { errorIds.addAll(it) }
    }

    fun getErrorId(): List<Int> = errorIds

    fun getPVideoPageData(): ArrayList<SearchLongResultRep> = longPicks

    fun savePVideoPageData(data: SearchLongResultRep) {
        // Deduplicates by id: saving id 5 twice keeps only the first entry.
        if (longPicks.none { it.id == data.id }) longPicks.add(data)
    }

    fun savePVideoPageData(data: List<SearchLongResultRep>?) {
        // toList copies the input first, so passing the pick list itself does not change it while
        // it is being walked.
        data?.toList()?.forEach { savePVideoPageData(it) }
    }

    fun removePVideoPageData(data: SearchLongResultRep) {
        longPicks.removeAll { it.id == data.id }
    }

    fun clearPVideoPageData() = longPicks.clear()

    /** Marks the results that are picked already. */
    fun handlePVideoPageData(list: List<SearchLongResultRep>?): List<SearchLongResultRep> {
        // Null gives a new empty list; otherwise the given items are changed in place and the same
        // list is returned. With picks {3, 7} and a page of ids 3 and 4, item 3 gets select true
        // and item 4 gets false.
        val result = list ?: ArrayList()
        result.forEach { rep -> rep.select = longPicks.any { it.id == rep.id } }
        return result
    }

    fun getLongFirst() = longFirst

    fun setLongFirst(first: Boolean) {
        longFirst = first
    }

    fun getLVideoPageData(): ArrayList<LVideoPage> = shortPicks

    fun saveLVideoPageData(data: LVideoPage) {
        if (shortPicks.none { it.id == data.id }) shortPicks.add(data)
    }

    fun saveLVideoPageData(data: List<LVideoPage>?) {
        data?.toList()?.forEach { saveLVideoPageData(it) }
    }

    fun removeLVideoPageData(data: LVideoPage) {
        shortPicks.removeAll { it.id == data.id }
    }

    fun clearLVideoData() = shortPicks.clear()

    fun handleLVideoPageData(list: List<LVideoPage>?): List<LVideoPage> {
        val result = list ?: ArrayList()
        result.forEach { page -> page.isSelect = shortPicks.any { it.id == page.id } }
        return result
    }

    fun getShortFirst() = shortFirst

    fun setShortFirst(first: Boolean) {
        shortFirst = first
    }
}
