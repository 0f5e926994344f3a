/*
 * Shows one game gift: its amount, background image and claim deadline, with its name as the
 * title, or an empty notice when nothing can be claimed. The presenter loads the gift and calls
 * showEmpty and then setData. The claim button calls back into the presenter's gameGiftAmount. The
 * view fields are looked up in initWidget, which has to run before either callback arrives.
 */
package com.pelvitec.movie.agent.mvp.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.piasy.biv.view.BigImageView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerGameActivityDetailComponent
import com.pelvitec.movie.agent.di.module.GameActivityDetailModule
import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract
import com.pelvitec.movie.agent.mvp.presenter.GameActivityDetailPresenter
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp
import com.pelvitec.movie.commonservice.utils.MoneyUtils

@Route(path = "/agent/GameActivityDetailActivity")
class GameActivityDetailActivity: HLWBaseActivity<GameActivityDetailPresenter>(), GameActivityDetailContract.View {
    /**
     * These are lateinit, so touching any of them before initWidget throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tv_empty: TextView
    private lateinit var ll_data: LinearLayout
    private lateinit var tv_money: TextView
    private lateinit var tv_receive: TextView
    private lateinit var tv_tips: TextView
    private lateinit var iv_bg: BigImageView
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGameActivityDetailComponent
            .builder()
            .appComponent(appComponent)
            .gameActivityDetailModule(GameActivityDetailModule(this))
            .build()
            .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gameactivitydetail
    }

    override fun initWidget() {
        super.initWidget()
        tv_empty = findViewById(R.id.tv_empty)
        ll_data = findViewById(R.id.ll_data)
        tv_money = findViewById(R.id.tv_money)
        tv_receive = findViewById(R.id.tv_receive)
        tv_tips = findViewById(R.id.tv_tips)
        iv_bg = findViewById(R.id.iv_bg)
    }

    override fun showEmpty(show: Boolean) {
        // The notice and the data block are shown one at a time: true hides the data, and false
        // hides the notice.
        tv_empty.visibility = if(show) View.VISIBLE else View.GONE
        ll_data.visibility = if(show) View.GONE else View.VISIBLE
    }

    override fun setData(data: GameGiftDetailp?) {
        // A null gift or a null amount is shown as 0.
        MoneyUnitUtils.setMoneyUnit(tv_money, 24, 4, MoneyUtils.getRealMoneyCent(data?.amount?:0))
        // The listener is reassigned on every setData call, so only the latest one remains.
        tv_receive.setOnClickListener {
            mPresenter?.gameGiftAmount()
        }
        data?.activityImg?.let {
            HImageConfig(this).loadLargeImg(iv_bg, it)
        }
        data?.apply {
            // expiresTime is in seconds and the formatter takes milliseconds, so 1500 becomes
            // 1500000 before it is formatted as year.month.day hour:minute.
            val timeStr = TimesUtils.getHMSTime(expiresTime*1000, "yyyy.MM.dd HH:mm")
            val string = getString(R.string.agent_receive_bonus_time)
            tv_tips.text = String.format(string, timeStr)
        }
        // The title stays the empty text from initTitleBarView unless the gift has a name.
        data?.activityName?.let {
            mTitleBarView.updateTitle(it)
        }
    }

}
