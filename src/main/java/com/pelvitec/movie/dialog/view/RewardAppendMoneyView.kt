/*
 * Centered popup where the user enters a reward amount for a post and pays it through the
 * community service. init finds the views and wires the input watcher and buttons. It then
 * replaces the amount bounds with the session brand's prices and shows them as the hint. The
 * watcher caps typed values at the maximum. The confirm button checks for an empty, zero or
 * below-minimum amount before sending the amount, scaled by 100, with the post id. Results go to
 * the optional reward listener, and a success also posts a balance refresh event.
 */
package com.pelvitec.movie.dialog.view

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import com.flyco.roundview.RoundTextView
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.RewardAppendMoviep
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.dialog.R

import org.simple.eventbus.EventBus

/**
 * Description:提问悬赏得钱
 *
 */
class RewardAppendMoneyView : CenterPopupView {

    private lateinit var tvInput:EditText
    private lateinit var tvLeft: RoundTextView
    private lateinit var tvRight:RoundTextView

    /**
     * Bounds are in whole units. These defaults are overwritten in init, and both become 0 when
     * there is no session brand.
     */
    private var maxValue = 6
    private var minValue = 2

    private var loadingNetDialog: LoadingDialog? =null
    /**
     * Resolved through the router path only on first use, which is the first confirmed request.
     */
    private val communityService:CommunityModelService by lazy {
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }
    private var rewardListener: RewardListener? = null
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private var postId:Int = 0

    constructor(context: Context):super(context)

    constructor(context: Context,postId:Int):this(context){
         this.postId = postId
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_reward_append_money
    }

    override fun init() {
        super.init()
        // The views must be found first, since the listener setup reads the lateinit fields.
        initFindViewById()
        initListener()
        initDialog()
        setKeyboardUp(false)
        val sessionBrand = SessionManager.getDefault().getSessionBrand()

        minValue = sessionBrand?.askVideoMinPrice ?: 0
        maxValue = sessionBrand?.askVideoMaxPrice ?: 0

        tvInput.hint = context.getString(R.string.dialog_reward_add_money,minValue,maxValue)
    }

    private fun initListener() {
        tvInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)){
                    // Text that is not a number parses as 0 and is never clamped.
                    var inputMoney = try {
                        s.toString().toFloat()
                    }catch (e:NumberFormatException){
                        0f
                    }
                    // Example: with maxValue 6, typing 7.5 replaces the text with 6 and moves the
                    // cursor to its end. The nested change event then sees 6, which is not above
                    // 6, so it stops there.
                    if (inputMoney > maxValue){
                        tvInput.setText("$maxValue")
                        tvInput.setSelection("$maxValue".length)
                    }
                }
            }
        })
        tvRight.setOnClickListener {
            requestReward()
        }

        tvLeft.setOnClickListener {
            dismiss()
        }
    }

    private fun initDialog() {
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }


    private fun requestReward() {
        if (tvInput.text.toString().isEmpty()){
            ToastUtils.showShort(context.getString(R.string.dialog_reward_input_toast_money))
            return
        }

        // Scaled by 100 so it can be compared against minValue*100 and sent as the bounty in the
        // same units.
        val money = MoneyUtils.getRealMoney(tvInput.text.toString())*100

        if (money == 0){
            ToastUtils.showShort(context.getString(R.string.dialog_reward_toast_one))
            return
        }
        // With minValue 2, any money below 200 is rejected with the same range message that is
        // used as the hint.
        if (money < minValue*100 ){
            ToastUtils.showShort(context.getString(R.string.dialog_reward_add_money,minValue,maxValue))
            return
        }

        var moviep = RewardAppendMoviep()
        moviep.bounty = money
        moviep.id = postId

        loadingNetDialog?.showDialog()
        val transformer = Transformer.getInstance().composeNoLoading<BaseRep<Int>>()
        communityService.payAskVideo(transformer,object:NetModelCallback<Int>{
            override fun onSuccess(data: Int?) {
                // The listener receives the scaled amount, and true is posted under the
                // refresh_balance tag.
                rewardListener?.rewardSuccess(money)
                EventBus.getDefault().post(true, "refresh_balance")
                loadingNetDialog?.hiddenDialog()
                ToastUtils.showShort(context.getString(R.string.dialog_reward_success))
                dismiss()
            }

            override fun onFail(code: String?) {
                rewardListener?.rewardFailed(code ?: "")
                loadingNetDialog?.hiddenDialog()
                // Only code 6023 closes this popup and opens the balance dialog. Any other failure
                // just hides the loading dialog and leaves the popup open for another try.
                if ("6023" == (code ?: "")){
                    dismiss()
                    showVipDialog()
                }
            }

        },moviep)
    }

    /**
     * With no top activity, nothing is built or shown. The confirm click runs the wallet purchase
     * call and closes the dialog.
     */
    fun showVipDialog() {
        val dialog = AppManager.getAppManager().getTopActivity()?.let { JumpDialog(it) }
        dialog?.setTtitle(context.getString(R.string.dialog_balance_not_enough))
        dialog?.setContent(context.getString(R.string.dialog_balance_not_enough_tips))
        dialog?.setRightText(context.getString(R.string.dialog_recharge))
        dialog?.setLeftText(context.getString(R.string.dialog_cancel))
        dialog?.show()
        dialog?.onConfirmClickListener{
            StartActivityUtils.promotionWalletBuy()
            dialog.dismiss()
        }
    }


    /**
     * Must be set before a request completes; otherwise the result reaches only the toast and the
     * event bus.
     */
    fun setRewardListener(mRewardListener: RewardListener) {
        rewardListener = mRewardListener
    }

    private fun initFindViewById() {
        tvInput = findViewById<EditText>(R.id.tvInput)
        tvLeft = findViewById<RoundTextView>(R.id.tvLeft)
        tvRight = findViewById<RoundTextView>(R.id.tvRight)
    }
}
