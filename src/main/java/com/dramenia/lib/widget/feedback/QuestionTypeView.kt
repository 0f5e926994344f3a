package com.dramenia.lib.widget.feedback

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.lib.R
import com.dramenia.lib.databinding.WidgetQuestionTypeViewFbBinding
import com.dramenia.lib.feedback.listener.QuestionTypeListener
import com.dramenia.lib.net.entity.biz.QaCfTypeList
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.widget.adapter.QuestionTypeAdapter

class QuestionTypeView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    private lateinit var binding: WidgetQuestionTypeViewFbBinding

    private val questionTypeAdapter: QuestionTypeAdapter by lazy { QuestionTypeAdapter() }
    var layoutManager: RecyclerView.LayoutManager? = null

    private var orderId: String? = ""

    var checkListener: QuestionTypeListener? = null

    init {
        initView()
    }

    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        binding.rvQuestionType.layoutManager = layoutManager
        binding.rvQuestionType.adapter = questionTypeAdapter
        questionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            questionTypeAdapter.selectData(position)
            questionTypeAdapter.notifyDataSetChanged()
            checkListener?.checkData(position, questionTypeAdapter.data[position])
        }
    }

    fun initView() {
        binding =
            WidgetQuestionTypeViewFbBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
        binding.llQuestionTypeOrder.setOnClickListener {
            checkListener?.orderInfo()
        }
    }


    fun getOrderId(): String? {
        return orderId
    }

    fun setOrderId(id: String, feedbackInfo: String? = null) {
        orderId = StringUtils.formatId(id)
        if (TextUtils.isEmpty(id)) {
            binding.llOrderName.visibility = GONE
            binding.ivOrderName.visibility = GONE
        } else {
            binding.llOrderName.visibility = VISIBLE
            binding.ivOrderName.visibility = VISIBLE
            binding.tvQuestionOrderTitle.setText(R.string.im_select_order)
        }

        if (!TextUtils.isEmpty(feedbackInfo)) {
            binding.tvOrderName.text = feedbackInfo
        } else {
            binding.tvOrderName.text = id
        }

    }

    fun setData(datas: MutableList<QaCfTypeList>?) {
        questionTypeAdapter.setNewData(datas)
    }

    fun setTitle(title: String) {
        binding.tvQuestionTitle.setText(title)
    }

    fun showQuestion(isShow: Boolean) {
        binding.tvQuestionTips.visibility = if (isShow) VISIBLE else GONE
    }

    fun showQuestionTypeOrder(isShow: Boolean) {
        binding.llQuestionTypeOrder.visibility = if (isShow) VISIBLE else GONE
        binding.viewLine.visibility = if (isShow) VISIBLE else GONE
    }

    val selectText: QaCfTypeList?
        get() {
            var selectText: QaCfTypeList? = null
            for (list in questionTypeAdapter.data) {
                if (list.select) {
                    selectText = list
                    break
                }
            }
            return selectText
        }

}
