package com.pelvitec.movie.commonservice.search.bean

import android.os.Bundle
import com.common.use.util.GsonUtils
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean
import com.pelvitec.movie.commonservice.content.bean.VodImgRsBean
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep

/**
 * Keeps the rank lists the search pages show while nothing is typed, and turns search results
 * into the items of the result lists.
 */
object RankDataHelper {

    private var rankInfo: Map<Int, List<RankInfo>> = HashMap()
    private var shortRankInfo: ArrayList<LVideoPage> = ArrayList()

    /** Extras of the last detail page left, read back when the list page is re-entered. */
    private var reenterBundle: Bundle? = null

    /** Shared-element name of the picture the preview page shows last. */
    private var imageShareKey: String = ""

    /** Rank lists keyed by video type, as the server sends them. */
    fun saveRankInfo(info: Map<Int, List<RankInfo>>?) {
        rankInfo = info ?: HashMap()
    }

    fun getRankInfo(): Map<Int, List<RankInfo>> = rankInfo

    fun saveShortRankInfo(list: List<LVideoPage>?) {
        shortRankInfo = ArrayList(list ?: emptyList())
    }

    /**
     * The short video rank list; a copy unless [copy] is false, when the kept list itself is given.
     */
    @JvmOverloads
    fun getShortRankInfo(copy: Boolean = true): List<LVideoPage> =
        if (copy) ArrayList(shortRankInfo) else shortRankInfo

    /** Short videos as rank entries (id and title) for the hot list. */
    fun convertRankInfoResult(list: List<*>?): List<RankInfo> {
        val result = ArrayList<RankInfo>()
        list?.forEach {
            if (it is LVideoPage) {
                val info = RankInfo()
                info.id = it.id
                info.name = it.title
                result.add(info)
            }
        }
        return result
    }

    /** Long video search results as the items of the result list (same Gson fields). */
    fun convertLongVideoSearchResult(list: List<SearchLongResultRep>?): List<Any> = toVideoData(list)

    /** Rank entries shown as the recommendation when a search found nothing, each with its cover. */
    fun convertEmptyRecommendResult(list: List<RankInfo>?): List<Any> = list.orEmpty().filterNotNull().map { rank ->
        (toVideoData(listOf(rank))[0] as VideoDataBean).apply { vodImgRs = VodImgRsBean().apply { horizontalLarge = rank.coverImg } }
    }

    private fun toVideoData(list: List<*>?): List<Any> {
        val result = ArrayList<Any>()
        list?.forEach {
            if (it != null) {
                result.add(GsonUtils.fromJson(GsonUtils.toJson(it), VideoDataBean::class.java))
            }
        }
        return result
    }

    fun putBundle(bundle: Bundle?) {
        reenterBundle = bundle
    }

    fun setImageShareKey(key: String?) {
        imageShareKey = key ?: ""
    }
}
