/*
 * Hosts a PromotionVipNew1Fragment inside the ll_fragment container, with no title bar of its own.
 * initWidget calls initView. initView either reuses a fragment the fragment manager restored into
 * that container, or creates one from the launching intent's extras with "is_activity" set to
 * true. providerPageId reports a fixed page id of 1.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerPromotionVipNewComponent
import com.pelvitec.movie.user.di.module.PromotionVipNewModule
import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNewPresenter
import com.pelvitec.movie.user.mvp.ui.fragment.PromotionVipNew1Fragment

/**
 * 承载PromotionVipNew1Fragment的页面
 */
@Route(path = "/user/PromotionVipNewActivity")
class PromotionVipNewActivity : HLWBaseActivity<PromotionVipNewPresenter>(), PromotionVipNewContract.View {

    /**
     * Set by initView in both branches, either to the restored fragment or to a freshly added one.
     */
    lateinit var promotionVipFragment: PromotionVipNew1Fragment

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPromotionVipNewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .promotionVipNewModule(PromotionVipNewModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_promotion_vip_new
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun killMyself() {
        finish()
    }

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    /**
     * Adds a new fragment instance into ll_fragment unless one was already restored there.
     */
    fun initView() {
        // After a configuration change the fragment manager has already restored the fragment into
        // ll_fragment, and adding another would stack a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.ll_fragment) as? PromotionVipNew1Fragment
        if (restored != null) {
            promotionVipFragment = restored
            return
        }
        val intent = getIntent()
        promotionVipFragment = PromotionVipNew1Fragment()
        val extras = intent.extras
        // The launching intent must carry extras; with none, the !! throws a NullPointerException
        // before the fragment is added.
        extras!!.putBoolean("is_activity", true)
        promotionVipFragment.setArguments(extras)
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.ll_fragment, promotionVipFragment)
        transaction.show(promotionVipFragment)
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The base class receives this constant page id.
     */
    override fun providerPageId(): Int {
        return 1
    }
}
