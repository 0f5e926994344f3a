/*
 * Wraps an inflated layout holding a question-type picker and a question view, so a host can fill
 * both and ask whether the form can be submitted. The host loads the type list with
 * initQuestionData and the question text with initQuestionDataStatus. When the user checks a type,
 * the picker's callback stores it, marks the form ready and calls the registered
 * RefreshSubmitListener. After that, isSubmit and getQaCfId report the choice.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.data.QATypeHelper
import com.pelvitec.movie.user.mvp.model.entity.data.QuestionQAHelper
import com.pelvitec.movie.user.mvp.model.listener.CheckListener
import com.pelvitec.movie.user.mvp.model.listener.RefreshSubmitListener

class FeedBackMovie : LinearLayout {
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context,attributeSet){
        initView()
    }
    lateinit var view:View
    private lateinit var qtv_view: QuestionTypeView
    private lateinit var qv_view: QuestionView

    fun setSelectBtn(selectBtn: Boolean){ this.isSelectBtn = selectBtn }
    private var isSelectBtn = false
    var mQaCfTypeList: QaCfTypeList? = null
    var status = 0
    /**
     * The layout is inflated with a null parent, so its params are set to -1/-1 (MATCH_PARENT both
     * ways) before adding it. The view lookups must run before initData and initCheckListener,
     * which use the lateinit views.
     */
    fun initView(){
        view = LayoutInflater.from(context).inflate(R.layout.widget_feed_back_movie_view,null,false)
        val params = LayoutParams(-1,-1)
        view.layoutParams = params
        addView(view)
        initFindViewById()
        initData()
        initCheckListener()
    }

    fun initData(){
        qtv_view.showQuestion(true)
        qtv_view.showQuestionTypeOrder(false)
        qtv_view.setTitle(this.context.getString(R.string.user_select_question))
    }

    private fun initCheckListener() {
        qtv_view.setCheckListener(object : CheckListener {

            override fun orderInfo() {

            }

            // Once any type is checked, isSelectBtn stays true, since nothing here clears it. The
            // listener is notified only if refreshSubmit was called earlier.
            override fun checkData(position: Int, qaCfTypeList: QaCfTypeList) {
                mQaCfTypeList = qaCfTypeList
                setSelectBtn(true)
                submitListener?.refreshSubmit()
            }
        })
    }

    fun setQuestionData(data :List<QaCfTypeList>){
        qtv_view.setData(data)
    }

    fun setData(data :List<QuestionQAp>){
        qv_view.setData(data)
    }

    /**
     * A null lookup is replaced by an empty list, so the picker still receives data.
     */
    fun initQuestionData(status:Int){
        val data = QATypeHelper.getQaCfTypeList(status)
        if(data==null){
            setQuestionData(ArrayList<QaCfTypeList>())
        }else{
            setQuestionData(data)
        }
    }

    /**
     * Only statuses 2, 3, 5, 7 and 8 pick a question. For any other value, or a null lookup, the
     * question view keeps its previous data while status is still updated.
     */
    fun initQuestionDataStatus(status: Int){
        this.status = status
        var questionQA: QuestionQAp? = null
        when (status) {
            2 -> {
                questionQA = QuestionQAHelper.getMovieQA(QuestionQAHelper.QUESTION_UPLOAD)
            }
            3 -> {
                questionQA = QuestionQAHelper.getMovieQA(QuestionQAHelper.QUESTION_PROMOTION)
            }
            5 -> {
                questionQA = QuestionQAHelper.getMovieQA(QuestionQAHelper.QUESTION_WITHDRAW)
            }
            7 -> {
                questionQA = QuestionQAHelper.getMovieQA(QuestionQAHelper.QUESTION_MOVIE)
            }
            8 -> {
                questionQA = QuestionQAHelper.getMovieQA(QuestionQAHelper.QUESTION_LIVE)
            }
        }
        if(questionQA != null){
            val data = ArrayList<QuestionQAp>()
            data.add(questionQA)
            setData(data)
        }

    }


    fun isSubmit(): Boolean {
        return isSelectBtn
    }

    /**
     * Returns 0 until a type has been checked.
     */
    fun getQaCfId(): Int {
        return mQaCfTypeList?.id?:0
    }

    var submitListener: RefreshSubmitListener ?= null
    fun refreshSubmit(submitListener:RefreshSubmitListener){
        this.submitListener = submitListener
    }

    private fun initFindViewById() {
        qtv_view = findViewById(R.id.qtv_view)
        qv_view = findViewById(R.id.qv_view)
    }

}
