/*
 * Shows the live screen supplied by StarLiveSDK inside ll_star_live_container, or a loading view
 * until live startup has finished. setupFragmentComponent builds the StarLivePresenter directly
 * and registers this fragment as its load view. initWidget then checks StartupLive and calls
 * either showLiveView or showLoadingView. showLiveView does nothing when the container already
 * holds a fragment.
 */
package com.pelvitec.movie.starlive.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.elroro.star.live.StarLiveSDK
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.live.StartupLive
import com.pelvitec.movie.starlive.R
import com.pelvitec.movie.starlive.mvp.contract.StarLiveView
import com.pelvitec.movie.starlive.mvp.presenter.StarLivePresenter

@Route(path = "/live/HLiveHomeFragment")
class StarLiveFragment : HLWBaseFragment<StarLivePresenter?>(), StarLiveView {
    companion object {
        fun newInstance(): StarLiveFragment {
            return StarLiveFragment()
        }
    }

    /**
     * Creates the presenter by hand and does not take it from appComponent; setLoadView gives the
     * presenter this fragment for its loading callbacks.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        val presenter = StarLivePresenter(this)
        mPresenter = presenter
        presenter.setLoadView(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.star_live_home_fragment, container, false)
    }

    override fun setData(data: Any?) {}
    override fun initWidget() {
        super.initWidget()
        // Picks the first screen from StartupLive's current state: the live view when live startup
        // is done, otherwise the loading view.
        if (StartupLive.isStartupLive()) {
            showLiveView()
        } else {
            showLoadingView()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Switches the status bar to dark icons and text on top of the base immersion settings.
        mImmersionProxy.statusBarDarkFont()
    }

    /**
     * Attaches the live fragment the SDK returns through the child manager, and throws if that
     * fragment is null.
     */
    override fun showLiveView() {
        val fragment = StarLiveSDK.instance().liveFragment
        val fragmentManager = childFragmentManager
        // Returns early if the container already holds a fragment, so repeated calls do not add
        // the SDK fragment twice.
        if (fragmentManager.findFragmentById(R.id.ll_star_live_container) != null) return
        val ft = fragmentManager.beginTransaction()
        ft.add(R.id.ll_star_live_container, fragment!!)
        ft.show(fragment)
        // Does not throw if the commit happens after the state has been saved, but this
        // transaction can then be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
