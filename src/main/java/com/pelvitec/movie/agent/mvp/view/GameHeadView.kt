/*
 * Builds a header row by inflating widget_game_head into this LinearLayout. The row holds a
 * message marquee, a VIP badge, and recharge, withdraw and quota-conversion buttons. Everything is
 * set up once from init. The marquee messages, the badge and the quota button's visibility come
 * from session and channel settings read at that moment, so later changes to those settings are
 * not shown. Each button opens its screen through StartActivityUtils.
 */
package com.pelvitec.movie.agent.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundLinearLayout
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.sunfusheng.marqueeview.MarqueeView

class GameHeadView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    var marquee_view: MarqueeView<String>? = null
    private lateinit var ll_marquee_view: LinearLayout
    private lateinit var iv_vip: ImageView
    private lateinit var rl_quota: RoundLinearLayout
    private lateinit var rl_recharge: RoundLinearLayout
    private lateinit var rl_withdraw: RoundLinearLayout


    init {
        initView()
    }

    /**
     * Each call inflates and adds another copy of the layout, then rebinds the fields to the
     * newest copy.
     */
    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_game_head, null, false).apply {
            // The view is inflated without a parent, so its params are set here. Otherwise addView
            // would give it this LinearLayout's default params, which are wrap_content in width.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(view)
        marquee_view = view.findViewById(R.id.marquee_view)
        iv_vip = view.findViewById(R.id.iv_vip)
        rl_quota = view.findViewById(R.id.rl_quota)
        rl_recharge = view.findViewById(R.id.rl_recharge)
        rl_withdraw = view.findViewById(R.id.rl_withdraw)
        ll_marquee_view = view.findViewById(R.id.ll_marquee_view)
        // Both calls use the lateinit views assigned above. Calling them earlier would throw
        // UninitializedPropertyAccessException.
        setMarqueeData()
        initLisentener()
        val isOpenGameVip = ChannelInfoMgr.getInstance().isOpenGameVip

        iv_vip.visibility = if (isOpenGameVip) { View.VISIBLE } else { View.GONE }
        // The "== true" check treats a missing brand as not closed, so the quota button stays
        // visible. Nothing here ever makes the button visible again once it is hidden.
        if (SessionManager.getDefault().sessionBrand?.closeGameConversion() == true) {
            rl_quota.visibility = View.GONE
        }
    }

    private fun initLisentener() {
        rl_recharge.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(v: View?) {
                StartActivityUtils.promotionWalletBuy()
            }
        })

        rl_withdraw.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(v: View?) {
                //提现
                StartActivityUtils.withDraw()
            }
        })

        rl_quota.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(v: View?) {
                //额度转换
                StartActivityUtils.quotaConversion()
            }
        })
    }

    private fun setMarqueeData() {
        val gameMarqueeMsg = SessionManager.getDefault().sessionBrand?.gameMarqueeMsg
        // A null or empty message list hides the whole marquee row. Otherwise the row is shown and
        // the marquee starts cycling through the messages.
        if (gameMarqueeMsg.isNullOrEmpty()) {
            ll_marquee_view.visibility = View.GONE
        } else {
            ll_marquee_view.visibility = View.VISIBLE
            marquee_view?.startWithList(gameMarqueeMsg)
        }

    }

}
