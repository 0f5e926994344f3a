package com.pelvitec.movie.comment.mvp.model.entity

/**
 * The comment reported.
 */
class PReportComment {
    var commentId: Int = 0
}
