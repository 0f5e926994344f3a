/*
 * Shows a question-type picker for status 4 or 9 and tracks the chosen type, whether that type
 * needs an order id, and the order id itself, so isSubmit can report when the form is complete.
 * setmStatus fills the picker and picks a default type. User checks go through setCheckData, which
 * sets isSelectBtn and isOrderInfo, pushes the order id into the picker and notifies the
 * RefreshSubmitListener. The picker's orderInfo callback opens an order screen based on status and
 * the chosen id.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.data.QATypeHelper
import com.pelvitec.movie.user.mvp.model.listener.CheckListener
import com.pelvitec.movie.user.mvp.model.listener.RefreshSubmitListener

class FeedBackRechargeView : LinearLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context,attributeSet){
        initView()
    }
    /**
     * These fields are assigned after the delegated constructor has already run initView, so they
     * only affect later calls such as setmStatus.
     */
    constructor(context: Context, mOrderId: String = "",mRechargeId: Int = 0, attributeSet: AttributeSet? = null) : this(context,attributeSet){
        this.mOrderId = mOrderId
        this.mRechargeId = mRechargeId
    }
    var mOrderId: String = ""
    var mRechargeId = 0
    lateinit var view:View
    private lateinit var qtv_view: QuestionTypeView

    fun setOrderInfo(orderInfo: Boolean){ this.isOrderInfo = orderInfo }
    fun setSelectBtn(selectBtn: Boolean){ this.isSelectBtn = selectBtn }
    private var isSelectBtn = false
    private var isOrderInfo = false
    var mQaCfTypeList: QaCfTypeList? = null
    var status = 0
    fun initView(){
        view = LayoutInflater.from(context).inflate(R.layout.widget_feed_back_recharge_view, null, false)
        val params = LayoutParams(-1, -1)
        view.layoutParams = params
        addView(view)
        initFindViewById()
        initListener()
    }


    private fun initListener() {
        qtv_view.setCheckListener(object : CheckListener {
            override fun checkData(position: Int, qaCfTypeList: QaCfTypeList) {
                setCheckData(qaCfTypeList, "")
            }

            // With no type chosen, the id falls back to 40001 for status 4 and 90001 for status 9.
            // Only id 40002 under status 4 opens the screen without an id.
            override fun orderInfo() {
                when(status){
                    4 ->{//充值
                        if(mQaCfTypeList?.id == 40002){
                            StartActivityUtils.startFeedBackOrder()
                        }else{
                            StartActivityUtils.startFeedBackOrder2(mQaCfTypeList?.id?:40001)
                        }
                    }
                    9 ->{
                        StartActivityUtils.startFeedBackOrder2(mQaCfTypeList?.id?:90001)
                    }
                }

            }
        })
    }


    /**
     * Checks from the picker pass an empty orderId, so a new selection clears any stored order id.
     * Example: status 4 with id 40003 sets isOrderInfo true, so isSubmit then also needs an order
     * id; other ids under status 4 set it false, and statuses other than 4 or 9 leave it
     * unchanged.
     */
    fun setCheckData(qaCfTypeList:QaCfTypeList?,orderId :String){
        mQaCfTypeList = qaCfTypeList
        setSelectBtn(true)
        when(status){
            4 ->{//充值
                if(qaCfTypeList?.id == 40001 || qaCfTypeList?.id == 40002 || qaCfTypeList?.id == 40003){
                    setOrderInfo(true)
                }else{
                    setOrderInfo(false)
                }
            }
            9 ->{
                if(qaCfTypeList?.id == 90001 || qaCfTypeList?.id == 90002 ){
                    setOrderInfo(true)
                }else{
                    setOrderInfo(false)
                }
            }
        }
        setOrderId(orderId)
        qtv_view.showQuestionTypeOrder(isOrderInfo)
        submitListener?.refreshSubmit()
    }

    /**
     * Status is stored before the lookups because setCheckData, reached through getQaCfTypeList,
     * branches on it. Without an order id, the first list entry becomes the default type without
     * going through setCheckData, so isSelectBtn keeps its earlier value.
     */
    fun setmStatus(status: Int){
        this.status = status
        qtv_view.showQuestion(false)
        qtv_view.showQuestionTypeOrder(false)
        when(status){
            4 ->{//充值
                qtv_view.setTitle(this.context.getString(R.string.user_feedback_recharge_info))
                if(TextUtils.isEmpty(mOrderId)){
                    mQaCfTypeList = QATypeHelper.getQaCfTypeList(status)?.get(0)
                    qtv_view.setData(QATypeHelper.getQaCfTypeList(status))
                }else{
                    qtv_view.setData(getQaCfTypeList())
                }
            }
            9 ->{
                qtv_view.setTitle(this.context.getString(R.string.user_select_question))
                mQaCfTypeList = QATypeHelper.getQaCfTypeList(status)?.get(0)
                qtv_view.setData(QATypeHelper.getQaCfTypeList(status))
            }
        }
    }

    // Preselects the question type that matches mRechargeId
    private fun getQaCfTypeList(): List<QaCfTypeList>? {
        val list = QATypeHelper.getQaCfTypeList(4)
        mQaCfTypeList = list?.get(0)
        // mRechargeId 1 picks 40002, 2 picks 40001 and 3 picks 40003. If nothing matches, the
        // first entry stays chosen but unmarked. The result then goes to setCheckData with
        // mOrderId, so the form counts as selected.
        for(beam in list.orEmpty()){
            if(mRechargeId == 1 && beam.id == 40002){
                mQaCfTypeList = beam
                mQaCfTypeList?.isSelect = true
                continue
            }
            if(mRechargeId == 2 && beam.id == 40001){
                mQaCfTypeList = beam
                mQaCfTypeList?.isSelect = true
                continue
            }
            if(mRechargeId == 3 && beam.id == 40003){
                mQaCfTypeList = beam
                mQaCfTypeList?.isSelect = true
            }
        }
        setCheckData(mQaCfTypeList,mOrderId)
        return list
    }
    /**
     * For ids 90001 and 90002 the stored id is colon-separated, and the picker shows only the part
     * before the first colon; for example, "A:B" shows "A".
     */
    fun setOrderId(id:String){
        mOrderId = id
        if(mQaCfTypeList?.id == 90001 || mQaCfTypeList?.id == 90002){
            qtv_view.setOrderId(id.split(":")[0])
        }else{
            qtv_view.setOrderId(id)
        }
    }
    /**
     * For those two ids, the part after the first colon is returned ("A:B" gives "B"), and with no
     * colon the result is empty. Other ids read back whatever the picker currently holds.
     */
    fun getOrderId():String?{
        if(mQaCfTypeList?.id == 90001 || mQaCfTypeList?.id == 90002){
            val list = mOrderId.split(":")
            if(list.isNotEmpty() && list.size > 1){
                return list[1]
            }
        }else{
            return qtv_view.getOrderId()
        }
        return ""

    }
    fun getQaCfId() : Int{
        return mQaCfTypeList?.id?:0
    }
    /**
     * True when a type is selected and either no order id is required or getOrderId returns a
     * non-empty value.
     */
    fun isSubmit():Boolean{
        if(!isOrderInfo && isSelectBtn){
            return true
        }
        if(isSelectBtn && !TextUtils.isEmpty(getOrderId())){
            return true
        }
        return false
    }
    var submitListener: RefreshSubmitListener ?= null
    fun refreshSubmit(submitListener:RefreshSubmitListener){
        this.submitListener = submitListener
    }

    private fun initFindViewById() {
        qtv_view = findViewById(R.id.qtv_view)
    }
}
