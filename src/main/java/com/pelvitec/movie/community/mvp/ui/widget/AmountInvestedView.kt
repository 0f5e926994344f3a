/*
 * A stepper widget for a whole-number amount: minus and plus buttons change the number in an
 * EditText, typed input is normalized, and a confirm button reports the current number to an
 * InvestListener. Every change, from a button or from typing, goes through setmMoney and setText
 * into the afterTextChanged watcher. The watcher strips a leading zero, caps the length and
 * switches the confirm button between a disabled outlined style at zero and an enabled filled
 * style otherwise. setTotalInvestedMoney stores the two totals, resets the entry to 0 and fills in
 * the spent amount and win-rate labels.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundFrameLayout
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.community.R

/*
    PPWDesc:投资额度控件
 */
class AmountInvestedView : LinearLayout {
    private lateinit var rl_sub: RoundFrameLayout
    private lateinit var rl_add: RoundFrameLayout
    private lateinit var rt_btn: RoundTextView
    private lateinit var tv_value: EditText
    private lateinit var tv_invested: TextView
    private lateinit var tv_tips: TextView
    private lateinit var ll_layout: LinearLayout
    /**
     * totalMoney and money are set together by setTotalInvestedMoney; money is shown divided by
     * 100 and is the numerator of the win rate.
     */
    var totalMoney: Int = 0
    var money: Int = 0
    var investListener: InvestListener? = null

    constructor(context: Context , attrs: AttributeSet?) : super(context,attrs) {
        initView()
    }

    fun initView(){
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.widget_amount_invested,this, true)
        rl_sub = findViewById(R.id.rl_sub)
        rl_add = findViewById(R.id.rl_add)
        rt_btn = findViewById(R.id.rt_btn)
        tv_value = findViewById(R.id.tv_value)
        tv_invested = findViewById(R.id.tv_invested)
        tv_tips = findViewById(R.id.tv_tips)
        ll_layout = findViewById(R.id.ll_layout)
        initOnClickListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOnClickListener() {
        rl_sub.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(view: View) {
                // The decrement is applied only if the result is not negative, so from 0 the
                // computed -1 is ignored.
                val subMoney = getValueMoney() - 1
                if (subMoney >= 0){
                    // Moves focus to ll_layout, away from the EditText, before the value is
                    // rewritten.
                    setFocusable()
                    setmMoney(subMoney)
                }
            }
        })

        rl_add.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(view: View) {
                setFocusable()
                // There is no upper bound here; past five digits the text watcher replaces the
                // value with 99999.
                setmMoney(getValueMoney() + 1)
            }
        })

        rt_btn.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(view: View) {
                // This view always reports position 0.
                investListener?.investMoney(getValueMoney() , 0)
            }
        })

        tv_value.setOnClickListener {
            tv_value.requestFocus()
        }

        tv_value.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // An emptied field is rewritten as "0", which re-enters this watcher with "0" and
                // so disables the button.
                if (s.toString().isEmpty()){
                    setmMoney(0)
                    return
                }
                var mVlue = s.toString()
                // Only one leading zero is removed per pass, but setText re-enters the watcher, so
                // "007" becomes "07" and then "7".
                if (mVlue.length > 1 && mVlue[0].toString() == "0"){
                    mVlue = mVlue.substring(1, mVlue.length)
                    tv_value.setText(mVlue)
                }else if (mVlue.length > 5){
                    mVlue = "99999"
                    tv_value.setText(mVlue)
                }

                // setText would otherwise leave the cursor elsewhere; this keeps typing at the
                // end.
                tv_value.setSelection(tv_value.text.length)

                if (getValueMoney() == 0){
                    setNoInvestedMoney()
                }else{
                    setInvestedMoney()
                }
            }

        })
    }

    /**
     * Resetting the entry to 0 also runs the watcher, leaving the confirm button disabled until a
     * new amount is entered.
     */
    fun setTotalInvestedMoney(totalMoney: Int , money: Int){
        this.totalMoney = totalMoney
        this.money = money
        setmMoney(0)
        if (this.money == 0){
            tv_invested.visibility = View.GONE
            tv_tips.text = context.getString(R.string.community_join_activity)
        }else{
            tv_invested.visibility = View.VISIBLE
            // money / 100 is integer division, so 250 is shown as 2.
            tv_invested.text = context.getString(R.string.community_mine_spend) + "："  + this.money / 100 + context.getString(R.string.dialog_payment_unit)
            tv_tips.text = "（" + context.getString(R.string.community_mine_win_pro) + "："+ getWinRate() + "%）"
        }
    }

    fun setmMoney(mMoney: Int){
        tv_value.setText(mMoney.toString())
    }

    fun setFocusable(){
        ll_layout.isFocusable = true
        ll_layout.isFocusableInTouchMode = true
        ll_layout.requestFocus()
    }

    private fun setNoInvestedMoney(){
        rl_sub.setCornerBackgroundColor(ContextCompat.getColor(context , R.color.color_ddd))
        val strokeViewDelegate = rt_btn.delegate
        rt_btn.setTextColor(ContextCompat.getColor(context, R.color.color_main))
        strokeViewDelegate.setStrokeColor(ContextCompat.getColor(context , R.color.color_main))
        strokeViewDelegate.setStrokeWidth(1)
        strokeViewDelegate.setBackgroundColor(ContextCompat.getColor(context , R.color.color_text_white))
        rt_btn.typeface = Typeface.DEFAULT
        rt_btn.isEnabled = false
    }

    private fun setInvestedMoney(){
        rl_sub.setCornerBackgroundColor(ContextCompat.getColor(context , R.color.theme2))
        val strokeViewDelegate = rt_btn.delegate
        rt_btn.setTextColor(ContextCompat.getColor(context, R.color.color_btn_text))
        strokeViewDelegate.setStrokeColor(ContextCompat.getColor(context , R.color.transparent))
        strokeViewDelegate.setStrokeWidth(DeviceUtils.dpToPixel(context, 0f).toInt())
        strokeViewDelegate.setBackgroundColor(ContextCompat.getColor(context , R.color.theme2))
        rt_btn.typeface = Typeface.DEFAULT_BOLD
        rt_btn.isEnabled = true
    }

    /**
     * The rate is money / totalMoney * 100 run through MoneyUtils.formatFourNumber and parsed
     * back; money 50 with total 200 gives 25.0, and a zero total yields 100 instead of dividing by
     * zero.
     */
    private fun getWinRate() : Double{
        if (totalMoney == 0){
            return MoneyUtils.formatFourNumber(100.toDouble()).toDouble()
        }

        return MoneyUtils.formatFourNumber(money.toDouble() / totalMoney * 100).toDouble()
    }

    private fun getValueMoney() : Int{
        // Parses the field as it stands; the watcher keeps it from staying empty by writing "0".
        return tv_value.text.toString().toInt()
    }

    fun setmInvestListener(investListener : InvestListener){
        this.investListener = investListener
    }

    interface InvestListener{
        fun investMoney(money: Int , position: Int)
    }
}
