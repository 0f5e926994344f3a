/*
 * Shows a withdrawal address form for the usdtFlash channel, with tips, a fee label and a bind
 * button that any non-empty input enables. Construction inflates the layout, caches views in
 * initId, then wires the listeners that use them. setLiveConfigIncomep passes the channel's tax
 * rate through setPayFree into setTips2Text. That method builds tip 2 and the fee label from the
 * session user's usdtFlash hour and minute, and from whether the rate is zero. initWalletTips
 * separately shows or hides tip 4 and renumbers tip 5; the host sets mOnClickListener and reads
 * input with getUsdtText.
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
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

import java.util.Locale

class UnBindFlashUsdtView constructor(context: Context, attributeSet: AttributeSet?):LinearLayout(context,attributeSet) {
    var etUsdt:EditText?=null
    var tvPayFree: TextView?=null
    var tvTips2: TextView?=null
    var tvTips3: TextView?=null
    var tvTips4: TextView?=null
    var tvTips5: TextView?=null
    var tvUsdt: TextView?=null
    var mOnClickListener: View.OnClickListener?=null

    /**
     * Written by setLiveConfigIncomep.
     */
    var mLiveConfigIncomep:LiveConfigIncomep?=null
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * initId must come before initListener, since the listeners attach to the views that initId
     * caches.
     */
    init {
        initView()
        initId()
        initListener()
    }

    fun initView(){
        val view= LayoutInflater.from(context).inflate(R.layout.widget_unbind_flash_usdt,null,false)
        view.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(view)
    }

    fun initId(){
        etUsdt=findViewById(R.id.et_usdt)
        tvTips2=findViewById(R.id.tv_tips2)
        tvTips3=findViewById(R.id.tv_tips3)
        tvTips4=findViewById(R.id.tv_tips4)
        tvTips5=findViewById(R.id.tv_tips5)
        tvUsdt=findViewById(R.id.tv_usdt)
        tvPayFree=findViewById(R.id.tv_pay_free)
    }

    fun initListener(){
        etUsdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty input enables the button; unlike the 33-character rule in
                // UnBindBobiView, there is no length check.
                enableBindBtn(s.toString().isNotEmpty())
            }
        })

        // Tip 3 is filled from its string resource here. Tapping the customer-service word opens a
        // withdraw work order through the lazily resolved service.
        TextStyleUtils.setSelectStyleText(context,context.getString(R.string.pay_tips_usdt_3), context.getString(R.string.pay_customer_service), R.color.color_theme1,tvTips3){_->
            feedBackServiceBizService.validateWorkOrder(5,context.getString(R.string.common_withdraw))
        }

        tvUsdt?.setOnClickListener {
            mOnClickListener?.onClick(it)
        }
    }

    /**
     * If the config or its usdtFlash is null, tip 2 and the fee label keep their previous text.
     */
    fun setLiveConfigIncomep(mLiveConfigIncomep: LiveConfigIncomep?){
        this.mLiveConfigIncomep=mLiveConfigIncomep

        mLiveConfigIncomep?.usdtFlash?.let {
            setPayFree(it.perTaxRate)
        }
    }

    /**
     * Only forwards to setTips2Text; the rate drives both tip 2 and the fee label.
     */
    fun setPayFree(num:Float){
        setTips2Text(num)

    }

    fun setTime(){
    }

    /**
     * A null help hides tip 4 and leaves tip 5 as it was. Otherwise showDes decides whether tip 4
     * is shown.
     */
    fun initWalletTips(des: DepositHelp?){
        if(des==null){
            tvTips4?.visibility= GONE
            return
        }
        val tipsDesState=des.showDes()
        tvTips4?.visibility=if(tipsDesState) VISIBLE else GONE

        // The number given to tip 5 depends on whether tip 4 is shown: 7 with it, 6 without.
        val showNum=if(tipsDesState) 7 else 6
        tvTips5?.text=java.lang.String.format(context.getString(R.string.pay_tips_flash_usdt_5),showNum)
        if(tipsDesState){
            // The highlighted word is the wallet-tips title, lowercased with the device's default
            // locale.
            TextStyleUtils.setSelectStyleText(context,context.getString(R.string.pay_tips_usdt_4),
                context.getString(R.string.pay_create_wallet_tips).lowercase(Locale.getDefault()),R.color.color_theme1,tvTips4){_->
                    val bundle = Bundle()
                    bundle.putString("DATA", des.text)
                    bundle.putString("title", context.getString(R.string.pay_create_wallet_tips))
                    bundle.putString("iamge_path", des.fileAddress?:"")
                bundle.putString("web_url", des.webAddress?:"")
                    StartActivityUtils.startPayHelper(bundle)
            }
        }
    }

    /**
     * The text colour is the same in both states; only the background changes.
     */
    fun enableBindBtn(isEnable: Boolean){
        tvUsdt?.isEnabled=isEnable
        tvUsdt?.setBackgroundResource(if(isEnable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvUsdt?.setTextColor(ContextCompat.getColor(context,R.color.color_text_white))
    }

    fun setTips2Text(num:Float){
        // Entries 0 and 1 of the session user's usdtFlash list are read as hour and minute.
        // TimesUtils turns them into the two time values used in tip 2. If there is no user or no
        // list, nothing is changed.
        val sessionUser=SessionManager.getDefault().sessionUser
        sessionUser?.usdtFlash?.let { list->
            val hour=list[0].toInt()
            val minute=list[1].toInt()
            val times=TimesUtils.getCurrentTimes(hour,minute)

            // The rate is compared with exactly 0f. A rate of 1.5 gives tip 2 the number "1.5" and
            // a fee label built from "1.5%".
            if(num==0f){
                tvTips2?.text=String.format(context.getString(R.string.pay_tips_flash_usdt_free_2),times[0],times[1],TimesUtils.getGmt())
                tvPayFree?.text=context.getString(R.string.pay_withdraw_flash_free)
            }else{
                tvTips2?.text=String.format(context.getString(R.string.pay_tips_flash_usdt_2), times[0],times[1],TimesUtils.getGmt(),num.toString())
                tvPayFree?.text=String.format(context.getString(R.string.pay_withdraw_cost),"${num}%")
            }

        }
    }

    fun getUsdtText():String{
        // Returns an empty string when the field is missing, rather than null.
        return etUsdt?.text?.toString()?:""
    }
}
