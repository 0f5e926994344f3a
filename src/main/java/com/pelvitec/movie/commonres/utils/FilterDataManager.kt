package com.pelvitec.movie.commonres.utils

import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.R

/**
 * Options and current choices of the filter panels. Each panel ("mode": 0 dating A, 1 dating R,
 * 2 users, 3 movie requests, 4 paid posts, 6 long rent, 7 short rent) has rows of options; the
 * index chosen in each row is kept per mode until cleared. The search filters of long (0) and
 * short (1) videos keep theirs the same way.
 */
object FilterDataManager {

    private val choices = HashMap<Int, List<Int>>()
    private val searchChoices = HashMap<Int, List<Any?>>()

    private fun labels(arrayId: Int): List<String> =
        AppManager.getAppManager().app.resources.getStringArray(arrayId).toList()

    fun getAStatus() = labels(R.array.common_filter_status)
    fun getACity() = labels(R.array.common_filter_city)
    fun getASorts() = labels(R.array.common_filter_sort)
    fun getRStatus() = labels(R.array.common_filter_status)
    fun getRCity() = labels(R.array.common_filter_city)
    fun getRSorts() = labels(R.array.common_filter_sort)
    fun getUStatus() = labels(R.array.common_filter_status)
    fun getUCity() = labels(R.array.common_filter_city)
    fun getMStatus() = labels(R.array.common_filter_status)
    fun getMSort() = labels(R.array.common_filter_sort)
    fun getPStatus() = labels(R.array.common_filter_status)
    fun getPSorts() = labels(R.array.common_filter_sort)
    fun getLStatus() = labels(R.array.common_filter_status)
    fun getLSorts() = labels(R.array.common_filter_sort)
    fun getLPrice() = labels(R.array.common_filter_price)
    fun getSSorts() = labels(R.array.common_filter_sort)
    fun getSPrice() = labels(R.array.common_filter_price)

    /** The option rows of a mode, in panel order. */
    private fun rows(mode: Int): List<List<String>> = when (mode) {
        0 -> listOf(getAStatus(), getACity(), getASorts())
        1 -> listOf(getRStatus(), getRCity(), getRSorts())
        2 -> listOf(getUStatus(), getUCity())
        3 -> listOf(getMStatus(), getMSort())
        4 -> listOf(getPStatus(), getPSorts())
        6 -> listOf(getLStatus(), getLSorts(), getLPrice())
        7 -> listOf(getSSorts(), getSPrice())
        else -> emptyList()
    }

    /** The chosen index of every row of the mode; the first option of each before any choice. */
    fun getDatas(mode: Int): List<Int> = choices[mode] ?: List(maxOf(rows(mode).size, 3)) { 0 }

    fun saveData(mode: Int, select: List<Int>) {
        choices[mode] = ArrayList(select)
    }

    /** The labels of the chosen options, joined; rows left at their first option are skipped. */
    fun getData(mode: Int, datas: List<*>): String = join(rows(mode), datas)

    /** Labels of a video search filter: long videos (0) filter by type, order and price, short ones (1) by order and price. */
    fun getSearchData(type: Int, datas: List<*>): String {
        searchChoices[type] = ArrayList(datas)
        val rows = if (type == 0) {
            listOf(labels(R.array.common_filter_status), labels(R.array.common_filter_sort), labels(R.array.common_filter_price))
        } else {
            listOf(labels(R.array.common_filter_sort), labels(R.array.common_filter_price))
        }
        return join(rows, datas)
    }

    private fun join(rows: List<List<String>>, datas: List<*>): String {
        val parts = ArrayList<String>()
        for (i in rows.indices) {
            val index = (datas.getOrNull(i) as? Number)?.toInt() ?: continue
            if (index > 0 && index < rows[i].size) parts.add(rows[i][index])
        }
        return parts.joinToString(FilterUtils.SEPARATOR)
    }

    fun clearLVideoData() {
        searchChoices.remove(0)
    }

    fun clearSVideoData() {
        searchChoices.remove(1)
    }

    /** Forgets every choice (at sign-out or a new start). */
    fun clearData() {
        choices.clear()
        searchChoices.clear()
    }

    /** Starts every panel from its first options. */
    fun initData() {
        clearData()
    }
}
