/*
 * Shows a vertical list of QuestionQAp items inside an inflated layout. The constructor inflates
 * the layout, finds the RecyclerView and attaches a LinearLayoutManager and the adapter. setData
 * stamps every item's name with the localized help string before the list is handed to the
 * adapter.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.QuestionAdapter

class QuestionView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    lateinit var view: View
    private val questionAdapter: QuestionAdapter by lazy {
        QuestionAdapter()
    }

    private lateinit var rv_question_2: RecyclerView
    var layoutManager: LinearLayoutManager? = null

    init {
        initView()
    }

    fun initView() {

        // With no parent given, root params from the XML are ignored, so MATCH_PARENT params are
        // set explicitly before adding.
        view = LayoutInflater.from(context).inflate(R.layout.widget_question_view, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(view)

        // The RecyclerView has to be found before initRecyclerView assigns its layout manager and
        // adapter.
        initFindViewById()

        initRecyclerView()

    }

    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        rv_question_2.layoutManager = layoutManager
        rv_question_2.adapter = questionAdapter
    }

    fun setData(data: List<QuestionQAp>) {
        // Changes the caller's objects in place, so the caller sees the replaced names; an empty
        // list passes straight through.
        for (questionQAp in data) {
            questionQAp.name = context.getString(R.string.user_help)
        }
        questionAdapter.setNewData(data)
    }

    private fun initFindViewById() {
        rv_question_2 = findViewById(R.id.rv_question_2)
    }

}
