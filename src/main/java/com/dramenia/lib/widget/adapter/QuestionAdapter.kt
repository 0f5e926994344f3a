/*
 * Binds one group per row: the group name, plus one inflated row per question, rebuilt on every
 * bind. A tap on a question row calls the listener set through setFeedBackQAListener with that
 * question; with no listener, taps do nothing.
 */
package com.dramenia.lib.widget.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.lib.R
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.widget.feedback.FeedBackQAListener

/** Groups of common questions; a tapped question goes to the listener. */
class QuestionAdapter : BaseQuickAdapter<QuestionQAp, BaseViewHolder>(R.layout.item_question_fb) {
    private var feedBackQAListener: FeedBackQAListener? = null

    fun setFeedBackQAListener(listener: FeedBackQAListener) {
        feedBackQAListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: QuestionQAp) {
        helper.setText(R.id.tv_question_group, item.name)
        val container = helper.getView<LinearLayout>(R.id.ll_question_list)
        // A recycled holder still carries its last group's rows, so they are cleared before this
        // group's are added.
        container.removeAllViews()
        // A null question list leaves the group showing only its name.
        item.questionList?.forEach { question ->
            val row = LayoutInflater.from(mContext).inflate(R.layout.item_item_question_fb, container, false)
            row.findViewById<TextView>(R.id.tv_question_title).text = question.title
            // The listener is read at tap time, so one set after binding still receives taps.
            row.setOnClickListener { feedBackQAListener?.getFeedBackQAData(question) }
            container.addView(row)
        }
    }
}
