/*
 * Inflates the feedback edit text and a counter label. A TextWatcher refreshes the label after
 * each change and passes the new length to the listener set through setmInputListener. The counter
 * shows 0 before any text. setFeedbackContent also goes through the watcher, so it updates the
 * counter and notifies the listener. MAX_LENGTH appears only in the counter text here; this class
 * does not cut longer input.
 */
package com.dramenia.lib.widget.feedback

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dramenia.lib.R
import com.dramenia.lib.databinding.WidgetFeedBackInputViewFbBinding

/** The feedback text with its length counter; each change tells the listener the length. */
class FeedBackInputView(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    interface EditInputListener {
        fun inputNum(num: Int)
    }

    private val binding = WidgetFeedBackInputViewFbBinding.inflate(LayoutInflater.from(context), this, true)
    private var mInputListener: EditInputListener? = null

    /**
     * Null when the edit text holds no Editable.
     */
    val etUserFeedBackText: String?
        get() = binding.etUserFeedBack.text?.toString()

    init {
        showSize(0)
        binding.etUserFeedBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0.
                val num = s?.length ?: 0
                showSize(num)
                mInputListener?.inputNum(num)
            }
        })
    }

    private fun showSize(num: Int) {
        // fb_input_size gets the current length and MAX_LENGTH as its two format arguments, for
        // example 12 and 200.
        binding.tvUserSize.text = context.getString(R.string.fb_input_size, num, MAX_LENGTH)
    }

    fun setmInputListener(listener: EditInputListener) {
        mInputListener = listener
    }

    fun setFeedbackContent(content: String) {
        binding.etUserFeedBack.setText(content)
    }

    companion object {
        const val MAX_LENGTH = 200
    }
}
