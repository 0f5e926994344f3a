package com.dramenia.lib.widget.feedback

import com.dramenia.lib.net.entity.biz.Questionp

/** A common question was tapped. */
interface FeedBackQAListener {
    fun getFeedBackQAData(question: Questionp?)
}
