/*
 * Hosts a FeedBackNewFragment in ll_fragment and shows no title bar, with its presenter injected
 * through Dagger. initView reuses a fragment that the fragment manager restored after recreation.
 * Otherwise it adds a new fragment built from the launch intent's extras plus an "is_activity"
 * flag.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackDetailNewComponent
import com.pelvitec.movie.user.di.module.FeedBackDetailNewModule
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailNewPresenter
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackNewFragment

/**
 * 意见反馈-新
 */
@Route(path = "/user/FeedBackDetailNewActivity")
class FeedBackDetailNewActivity : HLWBaseActivity<FeedBackDetailNewPresenter>(),
    FeedBackDetailNewContract.View {
    /**
     * Holds either the restored fragment or the newly added one, and is assigned only in initView.
     */
    lateinit var feedBackNewFragment: FeedBackNewFragment

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedBackDetailNewComponent.builder()
            .appComponent(appComponent)
            .feedBackDetailNewModule(FeedBackDetailNewModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back_detail_new
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun onRightTitleClick() {
        super.onRightTitleClick()
    }

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    override fun killMyself() {
        finish()
    }

    fun initView() {
        val bundle = intent.extras
        // After recreation the manager already holds the fragment, and adding another would stack
        // a second instance in the same container.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.ll_fragment) as? FeedBackNewFragment
        if (restoredFragment != null) {
            feedBackNewFragment = restoredFragment
            return
        }
        // When no fragment was restored, a new fragment instance is added into ll_fragment.
        feedBackNewFragment = FeedBackNewFragment()
        // The intent must carry extras, because !! throws otherwise; that same Bundle, with
        // is_activity set to true, becomes the fragment's arguments.
        bundle!!.putBoolean("is_activity", true)
        feedBackNewFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.ll_fragment, feedBackNewFragment)
        transaction.show(feedBackNewFragment)
        // Commits even if the activity state was already saved, where commit() would throw.
        transaction.commitAllowingStateLoss()
    }
}
