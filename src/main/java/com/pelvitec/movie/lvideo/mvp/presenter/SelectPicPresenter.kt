/*
 * Reads an image url ("DATA") and a position from the launching intent and asks the
 * VideoPicManager singleton for that entry's data and upload size. It passes data, size and
 * position to the view in that order.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract
import com.pelvitec.movie.lvideo.mvp.model.data.VideoPicManager

@ActivityScope
class SelectPicPresenter(model: SelectPicContract.Model, rootView: SelectPicContract.View) :
    HLWBasePresenter<SelectPicContract.Model, SelectPicContract.View>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        this.url = dataIntent?.getStringExtra("DATA")
        // init needs a non-null intent; otherwise position becomes null and the !! calls below
        // throw.
        position = dataIntent?.getIntExtra("position", 0)
        mRootView.setData(VideoPicManager.getInstance().getVideoDataInfo(url, position!!))
        mRootView.setImageViewWidthHeight(VideoPicManager.getInstance().getUploadVideoInfo(position!!))
        mRootView.setPosition(position!!)
    }

    private var position: Int? = 0
    private var url: String? = null
}
