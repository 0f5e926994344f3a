/*
 * A routed page fragment that can be shown embedded or as its own screen, depending on the
 * "is_activity" argument. asActivity stores that flag in isActivity. initTitleBarView and
 * onPageResume then read it to give the page a white title bar with a right-hand text action and
 * dark status-bar icons. The Dagger-injected presenter owns the data and the video player. The
 * fragment asks it to pause video on a normal pause when no shared player exists, to resume its
 * player on every onResume, and to reset the player when the "close_up_column_video" event
 * arrives.
 */
package com.pelvitec.movie.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.di.component.DaggerColumnUpComponent
import com.pelvitec.movie.home.di.module.ColumnUpModule
import com.pelvitec.movie.home.mvp.contract.ColumnUpContract
import com.pelvitec.movie.home.mvp.presenter.ColumnUpPresenter
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@Route(path = "/home/ColumnUpFragment")
class ColumnUpFragment : HLWBasePageFragment<ColumnUpPresenter>(), ColumnUpContract.View {
    var shareUtils: ShareUtils? = null
    /**
     * Stays false until asActivity runs, so title-bar and status-bar styling are skipped if that
     * has not happened yet.
     */
    var isActivity: Boolean = false

    companion object {}

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerColumnUpComponent.builder()
                .appComponent(appComponent)
                .columnUpModule(ColumnUpModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_column_up, container, false)
    }

    override fun initTitleBarView() {
        if (isActivity) {
            mTitleBarView.hasBackAndTitleAndRTxt("", getString(R.string.home_join_channel))
            mTitleBarView.chooseWhiteTheme()
            mImmersionProxy.statusBarDarkFont()
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        val f = this
        ptrRecyclerView.enableScrollTop()
        // Passes a lambda, not a value, so the notifier reads the fragment's current
        // sUserVisibleHint each time it calls it rather than a copy taken at attach time.
        SidePromotionScrollNotifier.attach(ptrRecyclerView.recyclerView) { f.sUserVisibleHint }
    }

    /**
     * Tapping the right title posts the presenter's plateColumn under "refresh_main_add_channel"
     * and closes the page. If there is no presenter or plateColumn is null, nothing happens.
     */
    override fun onRightTitleClick() {
        val plateColumn = mPresenter?.plateColumn
        if (null != plateColumn) {
            EventBus.getDefault().post(plateColumn, "refresh_main_add_channel")
            killMyself()
        }
    }

    override fun asActivity(): Boolean {
        // Missing arguments and a missing key both give false.
        isActivity = arguments?.getBoolean("is_activity") ?: false
        return isActivity
    }

    override fun shareUrl(url: String) {
        // Created on the first share and reused for later shares.
        if (null == shareUtils) {
            shareUtils = ShareUtils()
        }

        shareUtils?.Share(context, url)
    }

    override fun updateTitle(title: String?) {
        mTitleBarView?.updateTitle(title ?: "")
    }

    override fun onPagePause() {
        super.onPagePause()
    }

    override fun onNormalPause() {
        super.onNormalPause()
        // Video is paused through the presenter only when PlayerShareUtils holds no shared player.
        if (PlayerShareUtils.mPlayer == null) {
            mPresenter?.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.resumePlayer()
    }

    override fun onPageResume() {
        super.onPageResume()
        if (isActivity) {
            mImmersionProxy.statusBarDarkFont()
        }
    }

    /**
     * The message text is ignored; any post with this tag resets the presenter's player.
     */
    @Subscriber(tag = "close_up_column_video")
    fun closeVideo(msg: String) {
        mPresenter?.resetPlayer()
    }

    /**
     * Closing goes through the base class's left-title handler.
     */
    override fun killMyself() {
        super.onLeftTitleClick()
    }

    override fun isUseBackgroundCheck(): Boolean {
        return true
    }
}
