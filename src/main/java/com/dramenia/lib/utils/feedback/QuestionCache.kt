/*
 * Holds the last common-question list in one process-wide object; FeedBackMovie filters it by id.
 */
package com.dramenia.lib.utils.feedback

import com.dramenia.lib.net.entity.biz.QuestionQAp

/** The common questions last loaded. */
object QuestionCache {
    /**
     * Null while nothing is held.
     */
    private var questions: List<QuestionQAp>? = null

    @JvmStatic
    fun getQuestions(): List<QuestionQAp>? = questions

    @JvmStatic
    fun setQuestions(list: List<QuestionQAp>?) {
        questions = list
    }
}
