/*
 * Presenter that reads a video URL from the launching intent's "DATA" extra on init and hands it
 * to the view; a null intent or missing extra passes null.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract

@ActivityScope
class VideoCutPresenter constructor(model: VideoCutContract.Model, rootView: VideoCutContract.View)
    : HLWBasePresenter<VideoCutContract.Model, VideoCutContract.View>(model, rootView) {

    private var videoUrl: String? = null

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        videoUrl = dataIntent?.getStringExtra("DATA")
        mRootView.setVideoUrl(videoUrl)
    }
}
