/*
 * Pages through one user's long videos. initParameter resolves three services and reads the list
 * type and user id from the arguments. exePageRequest sets that id as the page parameter and,
 * depending on type, asks for the user's collected long videos or their released works. Each page
 * is converted by VideoDataService.getUpVideoPage before it reaches the BaseLongVideoAdapter.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.mvp.model.adapter.BaseLongVideoAdapter
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage
import com.pelvitec.movie.commonservice.content.service.ContentModelService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract

import io.reactivex.Observable

@FragmentScope
class UpLongVideoPresenter(model: UpLongVideoContract.Model, rootView: UpLongVideoContract.View) :
    HLWBasePagePresenter<UpLongVideoContract.Model, UpLongVideoContract.View, List<PUpVideoPage>?>(model, rootView) {
    private lateinit var mContentModelService: ContentModelService

    override fun initParameter(dataBundle: Bundle?) {
        super.initParameter(dataBundle)
        lVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
        mContentModelService = ARouterUtils.convertServiceForUri("/content/ContentModelService") as ContentModelService
        mVideoDataService = ARouterUtils.convertServiceForUri("/lvideo/service/VideoDataServiceImpl") as VideoDataService
        // The !! throws on a null bundle. A missing type key gives 0, which selects released
        // works. After this line dataBundle is known non-null, so the next line needs no null
        // check.
        type = dataBundle?.getInt("type")!!
        upId = dataBundle.getInt("DATA")
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return BaseLongVideoAdapter(true, mRootView.hActivity, true, 2)
    }

    override fun exePageRequest(): Observable<*> {
        // The id is set before every request, so each page is asked for the same user.
        mPageEngine.setParam(upId)
        // Only type 2 (LIKE) queries collected long videos; any other value, such as 1 or 0,
        // queries released works.
        return if (type == LIKE)
            mContentModelService.queryLongCollects(mPageEngine.getmPage())
        else
            lVideoModelService.userReleaseWorks(mPageEngine.getmPage())
    }

    override fun convertPageData(list: List<PUpVideoPage>?): MutableList<*> {
        // The cast lets the page be handed to getUpVideoPage as a MutableList; a null page passes
        // through as null.
        list as MutableList<PUpVideoPage>?
        return mVideoDataService.getUpVideoPage(list)
    }


    private lateinit var lVideoModelService: LVideoModelService
    private var type: Int = 0
    private lateinit var mVideoDataService: VideoDataService
    private val LONG_VIDEO = 1
    private val LIKE = 2
    private var upId: Int = 0;
}
