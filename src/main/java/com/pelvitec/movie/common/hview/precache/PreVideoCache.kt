package com.pelvitec.movie.common.hview.precache

import com.pelvitec.movie.commonservice.player.bean.PreVideo
import java.util.concurrent.ConcurrentHashMap

/**
 * The preview clips (gif addresses) of the posters, by video id, kept for this run: the ids
 * already cached are not asked for again.
 */
object PreVideoCache {

    private val cache = ConcurrentHashMap<String, PreVideo>()

    fun putData(preVideos: List<PreVideo>?) {
        preVideos?.forEach { cache[it.id.toString()] = it }
    }

    fun fetchPreVideoById(videoId: Int): PreVideo? = cache[videoId.toString()]

    /** The ids that have no cached preview yet. */
    fun filterData(videoIds: List<String>?): List<String> = videoIds?.filter { !cache.containsKey(it) } ?: ArrayList()

    fun cleanCache() {
        cache.clear()
    }
}
