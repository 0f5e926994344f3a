package com.pelvitec.movie.commonres.entity

/**
 * One option of a single-choice list.
 */
class SelectData {
    var select: Boolean = false
    private var content: String? = null

    fun setContent(content: String?) {
        this.content = content
    }

    fun getContent(): String? = content
}
