package com.pelvitec.movie.lvideo.mvp.model.data

import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean

/**
 * Turns the server's video categories into upload tags, and splits a long tag list into the first
 * fifteen shown at once and the rest shown on "more".
 */
object TagDataManager {
    private const val FIRST_COUNT = 15

    fun <T> getTagData(data: List<T>?): List<TagBean> {
        val tags = ArrayList<TagBean>()
        data?.forEach {
            when (it) {
                is TagBean -> tags.add(it)
                is SearchTypep -> {
                    val tag = TagBean()
                    tag.id = it.id
                    tag.name = it.name
                    tag.isSelect = it.isSelect
                    tags.add(tag)
                }
            }
        }
        return tags
    }

    fun getFifteenBefore(tags: List<TagBean>?): List<TagBean> {
        if (tags == null) return ArrayList()
        return ArrayList(tags.subList(0, Math.min(FIRST_COUNT, tags.size)))
    }

    fun getFifteenAfter(tags: List<TagBean>?): List<TagBean> {
        if (tags == null || tags.size <= FIRST_COUNT) return ArrayList()
        return ArrayList(tags.subList(FIRST_COUNT, tags.size))
    }
}
