/*
 * Shows a titled list of question types whose items can be selected one at a time, plus an
 * optional tips area and an order row. The constructor inflates the layout, looks up the child
 * views, wires the RecyclerView and then adds the order-row click handler. Callers fill the list
 * with setData and set the title, tips, order row and order id. A tap on an item marks it selected
 * through the adapter, redraws the list and reports the position and item to the CheckListener.
 * getSelectText then returns the selected item.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.QuestionTypeAdapter
import com.pelvitec.movie.user.mvp.model.listener.CheckListener

class QuestionTypeView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    lateinit var view: View
    /**
     * Created lazily on first access, which happens inside initRecyclerView during construction.
     */
    private val questionTypeAdapter: QuestionTypeAdapter by lazy {
        QuestionTypeAdapter()
    }

    private lateinit var rv_question_type: RecyclerView
    private lateinit var view_line: View
    private lateinit var tv_question_title: TextView
    private lateinit var tv_question_tips: FrameLayout
    private lateinit var ll_question_type_order: LinearLayout
    private lateinit var ll_order_name: LinearLayout
    private lateinit var tv_order_name: TextView
    private lateinit var iv_order_name: ImageView
    /**
     * Declared above the init block, so its null initializer runs first and does not overwrite the
     * manager assigned during init.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    private var checkListener: CheckListener? = null

    fun setCheckListener(listener: CheckListener) {
        checkListener = listener
    }
    init {
        initView()
    }

    fun initView() {
        // Inflated with no parent, so root layout params from the XML are not applied; the next
        // line sets MATCH_PARENT in both directions before the view is added.
        view = LayoutInflater.from(context).inflate(R.layout.widget_question_type_view, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(view)
        // Must run before initRecyclerView and the click wiring below, which read the lateinit
        // views and would throw UninitializedPropertyAccessException otherwise.
        initFindViewById()
        initRecyclerView()
        ll_question_type_order.setOnClickListener {
            // The listener is read at click time, so it can be set after construction; while it is
            // null the click does nothing.
            checkListener?.orderInfo()
        }
    }

    fun setTitle(title: String) {
        tv_question_title.text = title
    }

    fun showQuestion(show: Boolean) {
        tv_question_tips.visibility = if (show) {
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    fun showQuestionTypeOrder(show: Boolean) {
        ll_question_type_order.visibility = if (show) {
            View.VISIBLE
        }else{
            View.GONE
        }
        // The divider line is shown and hidden together with the order row.
        view_line.visibility = if (show) {
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    fun setOrderId(id: String) {
        // An empty id hides the name row and its icon but is still written to the text, so
        // getOrderId returns an empty string.
        if (TextUtils.isEmpty(id)) {
            ll_order_name.visibility = View.GONE
            iv_order_name.visibility = View.GONE
        }else{
            ll_order_name.visibility = View.VISIBLE
            iv_order_name.visibility = View.VISIBLE
        }
        tv_order_name.text = id
    }

    fun getOrderId(): String? {
        // Reads back the displayed text, so it returns an empty string until setOrderId is called
        // and never returns null.
        return tv_order_name.text.toString()
    }

    fun initRecyclerView() {
        // A single column is used when hasChangeLanguage is true, otherwise a two-column grid.
        layoutManager = if (RunEnv.getInstance().hasChangeLanguage()) {
            LinearLayoutManager(context)
        }else{
            GridLayoutManager(context, 2)
        }
        rv_question_type.layoutManager = layoutManager
        rv_question_type.adapter = questionTypeAdapter
        questionTypeAdapter.setOnItemClickListener { adapter, _, position ->
            questionTypeAdapter.selectData(position)
            questionTypeAdapter.notifyDataSetChanged()
            checkListener?.checkData(position, questionTypeAdapter.data[position])
        }
    }

    fun getSelectText(): QaCfTypeList? {
        // Returns the first item flagged select, or null when none is flagged or the list is
        // empty.
        for (qaCfTypeList in questionTypeAdapter.data) {
            if (qaCfTypeList.select) {
                return qaCfTypeList
            }
        }
        return null
    }

    fun setData(datas: List<QaCfTypeList>?) {
        questionTypeAdapter.setNewData(datas)
    }

    private fun initFindViewById() {
        tv_question_tips = findViewById(R.id.tv_question_tips)
        tv_question_title = findViewById(R.id.tv_question_title)
        rv_question_type = findViewById(R.id.rv_question_type)
        view_line = findViewById(R.id.view_line)
        ll_question_type_order = findViewById(R.id.ll_question_type_order)
        ll_order_name = findViewById(R.id.ll_order_name)
        tv_order_name = findViewById(R.id.tv_order_name)
        iv_order_name = findViewById(R.id.iv_order_name)
    }

}
