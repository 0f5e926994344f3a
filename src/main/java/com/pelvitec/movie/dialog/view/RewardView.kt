/*
 * Shows a centred popup where the user enters a reward amount and an optional message, caps the
 * amount at a per-reward ceiling, and submits it through a community service looked up by route
 * path. init binds the views, computes maxValue, wires the listeners and creates the loading
 * dialog. The confirm button runs requestReward, which validates the input, converts it to cents,
 * builds a Rewardp and passes it to userReward. userReward shows the loading dialog, calls the
 * service and, depending on the result, notifies rewardListener, posts a balance refresh event,
 * dismisses the popup or opens a recharge prompt.
 */
package com.pelvitec.movie.dialog.view

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.flyco.roundview.RoundTextView
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.Rewardp
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.dialog.R
import org.simple.eventbus.EventBus

/**
 * @description 打赏弹框
 */
class RewardView : CenterPopupView {
    constructor(context: Context) : super(context)
    /**
     * Delegates to the one-argument constructor, then stores the ids and the listener. When only
     * the one-argument constructor is used, these fields keep their defaults of 0 and null.
     */
    constructor(
        context: Context,
        userId: Int,
        cmtPostsId: Int,
        rewardListener: RewardListener
    ) : this(context) {
        this.userId = userId
        this.cmtPostsId = cmtPostsId
        this.rewardListener = rewardListener
    }

    private var userId: Int = 0
    private var cmtPostsId: Int = 0
    private var rewardListener: RewardListener? = null
    /**
     * Fallback ceiling in cents, used when the channel has no reward config; init divides it by
     * 100, giving 5000.
     */
    private val defualtMaxValue = 500000
    /**
     * Ceiling for a single reward in whole units, set in init. For example, a singleUpperLimit of
     * 200000 gives 2000.
     */
    private var maxValue = 0
    private var loadingNetDialog: LoadingDialog? = null
    private var communityService: CommunityModelService? = null
    private lateinit var tvInput: EditText
    private lateinit var rlComment: RelativeLayout
    private lateinit var tvCommentInput: EditText
    private lateinit var tvLeft: RoundTextView
    private lateinit var tvRight: RoundTextView
    override fun getImplLayoutId(): Int {
        return R.layout.m_reward
    }

    override fun init() {
        super.init()
        // Views must be bound before initListener and the visibility switch below read the
        // lateinit fields, or accessing them throws.
        initFindViewById()
        val rewardConfigp =  ChannelInfoMgr.getChannelInfo().rewardConfigVo
        maxValue = if (rewardConfigp == null) {
            defualtMaxValue/100
        } else {
            rewardConfigp.singleUpperLimit / 100
        }
        initListener()
        initDialog()
        setKeyboardUp(false)
        //关闭聊天，就隐藏聊天输入框
        if (RunEnv.getInstance().closeChat()){
            rlComment.visibility = View.GONE
        }else{
            rlComment.visibility = View.VISIBLE
        }

    }

    private fun initListener() {
        tvInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any value above maxValue is replaced by maxValue, with the cursor moved to the
                // end. setText fires this watcher again, but the new value equals maxValue, so it
                // does not loop. With maxValue 5000, typing 60000 becomes "5000".
                if (!TextUtils.isEmpty(s) && MoneyUtils.getRealMoney(s.toString()) > maxValue) {
                    tvInput.setText("$maxValue")
                    tvInput.setSelection("$maxValue".length)
                }
            }
        })

        tvRight.setOnClickListener { requestReward() }
        tvLeft.setOnClickListener { dismiss() }
    }

    private fun initDialog() {
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }

    private fun requestReward() {
        // Empty input is rejected before parsing.
        if (tvInput.text.toString().isEmpty()){
            ToastUtils.showShort(context.getString(R.string.dialog_reward_input_toast_money))
            return
        }
        // Converts whole units to cents, so "12" becomes 1200; a result of 0 is rejected just
        // below.
        val money =
            MoneyUtils.getRealMoney(tvInput.text.toString()) * 100//这里转换为分
        if (money == 0) {
            ToastUtils.showShort(context.getString(R.string.dialog_reward_toast_one))
            return
        }
        val rewardp = Rewardp()
        // A cmtPostsId of 0 leaves the post id unset on the request.
        if (cmtPostsId != 0) {
            rewardp.cmtPostsId = cmtPostsId
        }
        rewardp.userId = userId
        rewardp.orderAmount = money
        rewardp.content = tvCommentInput.text.toString()
        // The service is resolved on first use and cached in the field for later calls.
        if (communityService == null) {
            communityService =
                ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService?
        }
        userReward(money, rewardp)
    }

    /**
     * 打赏
     */
    fun userReward(
        money: Int,
        rewardp: Rewardp
    ) {
        loadingNetDialog?.showDialog()
        if (communityService == null) return
        //打赏
        communityService!!.userReward(
            Transformer.getInstance().composeNoLoading<BaseRep<String>>(),
            object : NetModelCallback<String?> {
                override fun onSuccess(data: String?) {
                    // On success, posts true under the "refresh_balance" tag and reports the
                    // amount back in whole units (money / 100).
                    EventBus.getDefault().post(true, "refresh_balance")
                    rewardListener?.rewardSuccess(money / 100)
                    loadingNetDialog?.hiddenDialog()
                    ToastUtils.showShort(context.getString(R.string.dialog_reward_success))
                    dismiss()
                }

                override fun onFail(code: String?) {
                    val codeStr = code
                    // The listener receives the failure code first (an empty string if it is
                    // null), including in the "3117" branch, which later also reports success.
                    rewardListener?.rewardFailed(codeStr ?: "")
                    //余额不足
                    if ("6023" == codeStr) {
                        loadingNetDialog?.hiddenDialog()
                        dismiss()
                        showVipDialog()
                    } else if ("3117" == codeStr) {
                        ToastUtils.showShort(context.getString(R.string.dialog_reward_success))
                        // After a success toast, waits 1000 ms, then reports success, hides the
                        // loading dialog, dismisses the popup and shows a second toast.
                        Handler().postDelayed(
                            {
                                rewardListener?.rewardSuccess(money / 100)
                                loadingNetDialog?.hiddenDialog()
                                dismiss()
                                ToastUtils.showShort(context.getString(R.string.toast_np_speak))
                            }, 1000)
                    } else {
                        // Any other code only hides the loading dialog, leaving the popup open so
                        // the user can try again.
                        loadingNetDialog?.hiddenDialog()
                    }
                }
            }, rewardp
        )
    }

    fun showVipDialog() {
       // The dialog is built on the top activity; if there is none, dialog is null and every call
       // below does nothing.
       val dialog =  AppManager.getAppManager().topActivity?.let {
            JumpDialog(it)
        }
        dialog?.setTtitle(context.getString(R.string.dialog_balance_not_enough))
        dialog?.setContent(context.getString(R.string.dialog_balance_not_enough_tips))
        dialog?.setRightText(context.getString(R.string.dialog_recharge))
        dialog?.setLeftText(context.getString(R.string.dialog_cancel))
        dialog?.show()
        // Confirming opens the wallet purchase screen and closes the prompt.
        dialog?.onConfirmClickListener {
            StartActivityUtils.promotionWalletBuy()
            dialog?.dismiss()
        }
    }

    /**
     * Binds views from R.layout.m_reward; init calls this before anything reads these lateinit
     * fields.
     */
    private fun initFindViewById() {
        rlComment = findViewById(R.id.rlComment)
        tvCommentInput= findViewById(R.id.tvCommentInput)
        tvInput = findViewById(R.id.tvInput)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
    }
}
