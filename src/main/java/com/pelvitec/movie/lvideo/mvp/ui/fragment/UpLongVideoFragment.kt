/*
 * A paged long-video list page registered under an ARouter path. Dagger injects its presenter with
 * this fragment as the view. It answers true to useEnterNewPage, and it gives the loading holder a
 * LoadEntity built from R.string.nodata_nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerUpLongVideoComponent
import com.pelvitec.movie.lvideo.di.module.UpLongVideoModule
import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract
import com.pelvitec.movie.lvideo.mvp.presenter.UpLongVideoPresenter

@Route(path = "/little_video/UpLongVideoFragment")
class UpLongVideoFragment : HLWBasePageFragment<UpLongVideoPresenter>(), UpLongVideoContract.View {
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUpLongVideoComponent.builder()
            .appComponent(appComponent)
            .upLongVideoModule(UpLongVideoModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_up_long_video, container, false)
    }

    override fun setData(data: Any?) {

    }


    override fun useEnterNewPage(): Boolean {
        return true
    }

    /**
     * Runs the base setup first, then gives mGloadingHolder the LoadEntity. When the holder is
     * null, the ?. call skips this and nothing changes.
     */
    override fun initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed()
        mGloadingHolder?.withData(LoadEntity(getString(R.string.nodata_nothing)))
    }

}
