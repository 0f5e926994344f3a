package com.dramenia.lib.widget.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dramenia.lib.R
import com.dramenia.lib.databinding.WidgetQuestionViewFbBinding
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.widget.adapter.QuestionAdapter

class QuestionView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    var layoutManager: LinearLayoutManager? = null

    private val questionAdapter: QuestionAdapter by lazy { QuestionAdapter() }
    private lateinit var binding: WidgetQuestionViewFbBinding

    init {
        initView()
    }

    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        binding.rvQuestion2.layoutManager = layoutManager
        binding.rvQuestion2.adapter = questionAdapter
    }

    fun initView() {
        binding = WidgetQuestionViewFbBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
    }

    fun setData(data: List<QuestionQAp>) {
        for (qaBean in data) {
            qaBean.name = context.getString(R.string.user_help)
        }
        questionAdapter.setNewData(data)
    }

    fun setFeedBackQAListener(feedBackQAListener: FeedBackQAListener) {
        questionAdapter.setFeedBackQAListener(feedBackQAListener)
    }


}
