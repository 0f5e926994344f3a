package com.dramenia.lib.widget.feedback

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dramenia.lib.databinding.WidgetFeedBackOrderFbBinding
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo

class FeedbackOrderView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    private lateinit var binding: WidgetFeedBackOrderFbBinding

    val feedbackOrderAdapter by lazy { FeedbackOrderAdapter() }

    var onFeedBackOrderItemOnClick: OnFeedBackOrderItemOnClick? = null

    init {
        initView()
    }

    /**
     * 添加工单红点数量
     * @param workCode 工单号
     */
    fun addRedPoint(workCode: String?) {
        val data = feedbackOrderAdapter.data
        for (index in data.indices) {
            if (!TextUtils.isEmpty(workCode) && (data[index].workCode
                    ?: "") == (workCode ?: "")
            ) {
                var newMes = data[index].isNewMes
                newMes += 1
                data[index].isNewMes = newMes
                feedbackOrderAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvFeedbackList.layoutManager = layoutManager
        binding.rvFeedbackList.adapter = feedbackOrderAdapter
        feedbackOrderAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val workCode = feedbackOrderAdapter.data[position].workCode
            onFeedBackOrderItemOnClick?.startChatOrder(
                workCode ?: "",
                position
            )
        }
    }

    fun initView() {
        binding = WidgetFeedBackOrderFbBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
        binding.llMore.setOnClickListener { v: View? ->
            onFeedBackOrderItemOnClick?.startHistoryOrder()
        }
    }

    fun removeRedPointData(position: Int) {
        if (feedbackOrderAdapter.data.size == 0) return
        if (feedbackOrderAdapter.data.size >= position + 1) {
            val newMes = 0
            feedbackOrderAdapter.data[position].isNewMes = newMes
            feedbackOrderAdapter.notifyItemChanged(position)
        }
    }

    fun setData(datas: MutableList<FeedBackHistoryPageInfo>) {
        feedbackOrderAdapter.setNewData(datas)
    }

    interface OnFeedBackOrderItemOnClick {
        /**
         * 开始会话
         *
         * @param workCode 工单号
         * @param position 下标
         */
        fun startChatOrder(workCode: String, position: Int)

        /**
         * 历史消息
         */
        fun startHistoryOrder()
    }
}
