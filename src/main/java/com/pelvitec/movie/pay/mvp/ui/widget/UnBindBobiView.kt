/*
 * Shows a form for typing a withdrawal address, with numbered tips and a bind button whose look
 * and enabled state follow the input. The constructor inflates the layout and wires the text
 * watcher and button forwarding. The tips stay blank until bindPayConfig stores the config and
 * download link, draws the tips, and then passes tips d and e to PayUtils. A host sets
 * mOnClickListener to handle the button and reads the typed address through getInputBobiAdr.
 */
package com.pelvitec.movie.pay.mvp.ui.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig
import com.pelvitec.movie.pay.mvp.utils.PayUtils

class UnBindBobiView constructor(context: Context, attributeSet: AttributeSet?):LinearLayout(context,attributeSet){
    private var etBobi: EditText?=null
    /**
     * Public so a host can reach the bind button; its clicks go to mOnClickListener.
     */
    var tvUsdt: TextView?=null
    /**
     * Read at click time, so the host may assign it after construction; while it is null, clicks
     * do nothing.
     */
    var mOnClickListener: View.OnClickListener?=null
    private var payConfig:PayConfig?=null
    /**
     * Link opened from the highlighted word in tip a; stays empty until bindPayConfig runs.
     */
    private var bobiDownload="";

    /**
     * Resolved only the first time its value is read, which happens in the customer-service tap
     * handler, not at construction.
     */
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * initView must run first, because initListener works on etBobi and tvUsdt, which initView
     * looks up; if they were still null, the ?. calls would skip without error.
     */
    init {
        initView()
        initListener()
    }

    fun initView(){
        // Inflating with a null root drops the layout's own root params, so MATCH_PARENT params
        // are set before addView.
        val view= LayoutInflater.from(context).inflate(R.layout.widget_unbind_bobi,null,false)
        view.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(view)

        etBobi=findViewById(R.id.et_usdt)
        tvUsdt=findViewById(R.id.tv_usdt)
    }

    /**
     * Tips get numbers 1 to 7; tip h becomes 8 only when the help doc has a file address. If
     * payConfig is null, the visibility of tip h is left untouched.
     */
    private fun drawView(){
        setTip(R.id.tv_bobi_tip_a,1,R.string.pay_bobi_know_a)
        setTip(R.id.tv_bobi_tip_b,2,R.string.pay_bobi_know_b)
        setTip(R.id.tv_bobi_tip_c,3,R.string.pay_bobi_know_c)
        setTip(R.id.tv_bobi_tip_d,4,R.string.pay_bobi_know_d)
        setTip(R.id.tv_bobi_tip_e,5,R.string.pay_bobi_know_e)
        setTip(R.id.tv_bobi_tip_f,6,R.string.pay_bobi_know_f)
        setTip(R.id.tv_bobi_tip_g,7,R.string.pay_bobi_know_g)
        payConfig?.let {
            if(it.helpDoc.fileAddress.isNotEmpty()){
                findViewById<TextView>(R.id.tv_bobi_tip_h).visibility=VISIBLE
                setTip(R.id.tv_bobi_tip_h,8,R.string.pay_bobi_know_h)
            }else{
                findViewById<TextView>(R.id.tv_bobi_tip_h).visibility=GONE
            }
        }

        // Each highlight is built from the tip's current text, so it must come after the setTip
        // calls above.
        val tipA=findViewById<TextView>(R.id.tv_bobi_tip_a)
        TextStyleUtils.setSelectStyleText(context,tipA.text.toString(),context.getString(R.string.pay_bobi),R.color.color_theme1,tipA){_->
            payConfig?.let {
                StartActivityUtils.openOutWeb(context, bobiDownload)
            }

        }

        val tipF=findViewById<TextView>(R.id.tv_bobi_tip_f)
        TextStyleUtils.setSelectStyleText(context,tipF.text.toString(),context.getString(R.string.pay_customer_service),R.color.color_theme1,tipF){_->
            feedBackServiceBizService.validateWorkOrder(5,context.getString(R.string.common_withdraw))
        }

        val tipH=findViewById<TextView>(R.id.tv_bobi_tip_h)
        // The highlighted part is the same description string that setTip put after "8.".
        TextStyleUtils.setSelectStyleText(context,tipH.text.toString(),context.getString(R.string.pay_bobi_know_h),R.color.color_theme1,tipH){_->
            payConfig?.let { config ->
                val helpDoc=config.helpDoc
                // These bundle keys match the ones UnBindFlashUsdtView sends to startPayHelper for
                // its wallet help.
                val bundle = Bundle()
                bundle.putString("DATA", helpDoc.text)
                bundle.putString("title", context.getString(R.string.pay_create_wallet_tips))
                bundle.putString("iamge_path", helpDoc.fileAddress?:"")
                bundle.putString("web_url", helpDoc.webAddress?:"")
                StartActivityUtils.startPayHelper(bundle)
            }
        }
    }
    /**
     * For example, sortNum 3 with a description "Check fee" sets the text to "3.Check fee".
     */
    private fun setTip(viewId:Int, sortNum:Int, descId:Int){
        findViewById<TextView>(viewId).text="${sortNum}.${context.getString(descId)}"
    }

    fun initListener(){
        etBobi?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
             // Runs after every edit, including clearing the field, so the button state always
             // follows the current text.
             enableBindBtn(s.toString())
            }
        })

        tvUsdt?.setOnClickListener {
            mOnClickListener?.onClick(it)
        }
    }

    /**
     * A null text clears the fee label.
     */
    fun setPayFree(text:String?){
        findViewById<TextView>(R.id.tv_pay_free).text=text
    }

    /**
     * Each call replaces the stored config and link and then redraws every tip. PayUtils is handed
     * tips d and e only after drawView has written their text.
     */
    fun bindPayConfig(payConfig:PayConfig,bobiDownload:String){
        this.payConfig=payConfig
        this.bobiDownload=bobiDownload

        drawView()
        PayUtils.putStringValue(findViewById<TextView>(R.id.tv_bobi_tip_d),"${payConfig.showPerTaxRate()}%")
        val sessionUser=SessionManager.getDefault().sessionUser
        PayUtils.setWithdrawTime(sessionUser?.bobiTime,findViewById<TextView>(R.id.tv_bobi_tip_e))
    }

    fun enableBindBtn(content:String){
        // The bind button is enabled only for a 33-character address
        val isEnable=content.isNotEmpty() && content.length==33
        // The text colour is the same in both states, so only the background shows whether the
        // button is enabled. For example, 32 characters disables it, 33 enables it, and 34
        // disables it again.
        tvUsdt?.isEnabled=isEnable
        tvUsdt?.setBackgroundResource(if(isEnable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvUsdt?.setTextColor(ContextCompat.getColor(context,R.color.color_text_white))
    }
    /**
     * Returns the current text of the address field.
     */
    fun getInputBobiAdr()= etBobi?.text.toString()
}
