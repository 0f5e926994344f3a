package com.pelvitec.movie.user.mvp.model.entity.data

import com.pelvitec.movie.commonservice.user.bean.QuestionQAp

/**
 * The common questions last fetched (queryQa), one group a topic in the server's order: films,
 * uploads, promotion, withdrawals, live.
 */
object QuestionQAHelper {
    const val QUESTION_MOVIE = 0
    const val QUESTION_UPLOAD = 1
    const val QUESTION_PROMOTION = 2
    const val QUESTION_WITHDRAW = 3
    const val QUESTION_LIVE = 4

    private var questions: List<QuestionQAp> = emptyList()

    fun cacheQuestionQA(data: List<QuestionQAp>?) {
        questions = data.orEmpty()
    }

    /** The group of one topic, or null when the server sent fewer groups. */
    fun getMovieQA(topic: Int): QuestionQAp? = questions.getOrNull(topic)
}
