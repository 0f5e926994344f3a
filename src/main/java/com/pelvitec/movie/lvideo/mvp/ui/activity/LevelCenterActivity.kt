/*
 * Level center screen: Dagger injects the presenter, initWidget binds the title bar and level
 * widgets, and setData fills the level view, the detail list and an upgrade-rule tip from one
 * LevelDataBean. Tapping the level view disables it and asks the presenter to submit a creator
 * application. setBtnEnable lets the presenter enable it again, and loading display goes through
 * mLoadingDialog.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerLevelCenterComponent
import com.pelvitec.movie.lvideo.di.module.LevelCenterModule
import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract
import com.pelvitec.movie.lvideo.mvp.presenter.LevelCenterPresenter
import com.pelvitec.movie.lvideo.mvp.ui.widget.LevelDetailView
import com.pelvitec.movie.lvideo.mvp.ui.widget.LevelView

@Route(path = "/little_video/LevelCenterActivity")
class LevelCenterActivity : HLWBaseActivity<LevelCenterPresenter>(), LevelCenterContract.View {
    private lateinit var sbTitle: StatusBar
    private lateinit var lvView: LevelView
    private lateinit var ldvDetail: LevelDetailView
    private lateinit var tvUpdateTips: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLevelCenterComponent
            .builder()
            .appComponent(appComponent)
            .levelCenterModule(LevelCenterModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_level_center
    }

    override fun initImmersionBar() {
        // Requests light (non-dark) status-bar text for this screen.
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun killMyself() {
        finish()
    }

    override fun providerPageId(): Int {
        return 11
    }

    override fun initWidget() {
        super.initWidget()
        initLoading()
        sbTitle = findViewById(R.id.sbTitle)
        lvView = findViewById(R.id.lvView)
        ldvDetail = findViewById(R.id.ldvDetail)
        tvUpdateTips = findViewById(R.id.tvUpdateTips)
        // The title bar's left button closes the activity.
        sbTitle.setLeftOnClickListener {
            killMyself()
        }
    }

    override fun setData(levelDataBean: LevelDataBean?) {
        lvView.setData(levelDataBean)
        ldvDetail.setData(levelDataBean?.levelList)
        setUpdateTips(levelDataBean)
        // Each setData call replaces the previous click listener. Disabling the view first blocks
        // repeat taps until setBtnEnable(true) is called.
        lvView.setOnClickListener {
            setBtnEnable(false)
            mPresenter?.creatorApplication()
        }
    }

    override fun setBtnEnable(enable: Boolean) {
        lvView.isEnabled = enable
    }

    private fun setUpdateTips(levelDataBean: LevelDataBean?) {
        val list = levelDataBean?.levelList.orEmpty()
        // A null levelDataBean or levelList is treated as an empty list, since setData accepts
        // null.
        val size = list.size
        // Tip values need at least two levels. vodNum and playNum come from index 1 and yearRate
        // from index 0. A one-entry list gives 0, "0" and "0%".
        val vodNum = if (size > 1) list[1].vodNum else 0
        val playNum = if (size > 1) list[1].playNum.toString() else "0"
        val yearRate = if (size > 1) list[0].yearRate.toString() + "%" else "0%"
        // Arguments are passed as vodNum, playNum, yearRate, which must match the placeholder
        // order in svideo_upgrade_rule_one.
        val msg = String.format(resources.getString(R.string.svideo_upgrade_rule_one), vodNum, playNum, yearRate)
        tvUpdateTips.text =msg
    }

    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }
}
