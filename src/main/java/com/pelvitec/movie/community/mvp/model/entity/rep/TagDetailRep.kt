package com.pelvitec.movie.community.mvp.model.entity.rep

/**
 * A tag as its page shows it: name, description and picture.
 */
class TagDetailRep {
    var tagId: Int = 0
    var tagName: String? = null
    var tagContent: String? = null
    var insidePath: String? = null
}
