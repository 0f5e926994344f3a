package com.pelvitec.movie.comment.mvp.model.entity

/**
 * A new comment: id is the comment answered (0 for a comment on the video or post itself).
 */
class QSubmitComment {
    private var businessType: Int = 0
    private var vodId: Int = 0
    private var id: Int = 0
    private var content: String? = null

    fun setBusinessType(businessType: Int) {
        this.businessType = businessType
    }

    fun setVodId(vodId: Int) {
        this.vodId = vodId
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setContent(content: String?) {
        this.content = content
    }
}
