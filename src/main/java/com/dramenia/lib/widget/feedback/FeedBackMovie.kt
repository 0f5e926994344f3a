package com.dramenia.lib.widget.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dramenia.lib.databinding.WidgetFeedBackMovieViewFbBinding
import com.dramenia.lib.feedback.listener.OnRefreshListener
import com.dramenia.lib.feedback.listener.QuestionTypeListener
import com.dramenia.lib.mvp.ui.activity.FeedBackOrderListActivity
import com.dramenia.lib.net.entity.biz.QaCfTypeList
import com.dramenia.lib.utils.feedback.QaTypeHelper
import com.dramenia.lib.utils.feedback.QuestionCache

/**
 * The question form of a feedback: the classes of the chosen type (one must be picked), the order
 * it is about when the class asks for one (picked from FeedBackOrderListActivity, request 101), and
 * the common questions of the type.
 */
class FeedBackMovie(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    private val binding = WidgetFeedBackMovieViewFbBinding.inflate(LayoutInflater.from(context), this, true)
    private var activity: Activity? = null
    private var submitListener: OnRefreshListener? = null
    var isSupportOrderInfo = false

    val orderId: String?
        get() = binding.qtvView.getOrderId()

    val qaCfId: Int
        get() = binding.qtvView.selectText?.id ?: 0

    /** A class is picked, and the order too when the class asks for one. */
    val isSubmit: Boolean
        get() {
            val selected = binding.qtvView.selectText ?: return false
            return !(selected.supportOrder || isSupportOrderInfo) || !orderId.isNullOrEmpty()
        }

    init {
        binding.qtvView.checkListener = object : QuestionTypeListener {
            override fun checkData(position: Int, data: QaCfTypeList) {
                showQuestionTypeOrder(data.supportOrder || isSupportOrderInfo)
                submitListener?.onRefresh()
            }

            override fun orderInfo() {
                val typeCfKey = binding.qtvView.selectText?.cfKey ?: ""
                activity?.startActivityForResult(Intent(activity, FeedBackOrderListActivity::class.java)
                    .putExtra("type_cfkey", typeCfKey), 101)
            }
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /** The common questions of the type show only when there are any. */
    fun initQuestionDataStatus(qaId: Int) {
        val questions = QuestionCache.getQuestions()?.filter { it.id == qaId }.orEmpty()
        binding.qvView.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
        binding.qvView.setData(questions)
    }

    fun initQuestionData(qaId: Int, typeCfKey: String) {
        val types = QaTypeHelper.loadCfTypes(qaId, typeCfKey)
        binding.qtvView.setData(types?.toMutableList())
        binding.qtvView.showQuestion(!types.isNullOrEmpty())
        showQuestionTypeOrder(types?.firstOrNull { it.select }?.let { it.supportOrder || isSupportOrderInfo } == true)
    }

    fun showQuestionTypeOrder(show: Boolean) = binding.qtvView.showQuestionTypeOrder(show)

    fun setOrderId(id: String) = setOrderId(id, null)

    fun setOrderId(id: String, order: String?) {
        binding.qtvView.setOrderId(id, order)
        submitListener?.onRefresh()
    }

    /** The order row can be tapped to pick another order. */
    fun setSelectBtn(enable: Boolean) {
        binding.qtvView.isEnabled = enable
    }

    fun refreshSubmit(listener: OnRefreshListener) {
        submitListener = listener
    }
}
