/*
 * Backs a community page fragment with three jobs: a marquee of notices, a popup with one notice's
 * detail, and a filter popup for the post list. showMarquee must run before showNoticePop, because
 * it fills the sessionNotices cache that showNoticePop indexes by the marquee position. Both
 * popups come from one lazily resolved PopupWindowService. The filter popup reports choices
 * through its listener into filterData, which hands the data and a summary text from
 * FilterDataManager to the view.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import android.view.View
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonres.utils.FilterDataManager
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.mvp.contract.CommunityPageContract
import com.pelvitec.movie.community.mvp.model.entity.req.AskQueryPostsReq

/**
 * 短评
 */
@FragmentScope
class CommunityPagePresenter(model: CommunityPageContract.Model, rootView: CommunityPageContract.View) :
    HLWBasePresenter<CommunityPageContract.Model, CommunityPageContract.View>(model, rootView) {

    companion object

    /**
     * Resolved from its route on the first showMarquee call and reused on later calls.
     */
    private var noticeBizService: NoticeBizService? = null
    /**
     * Notices from the last showMarquee call, in the same order as the names given to the marquee,
     * so a marquee position indexes straight into this list.
     */
    private var sessionNotices: List<SessionNotice>? = null
    /**
     * Lazy, so the route is resolved on first use and the same instance serves both the notice
     * popup and the filter popup.
     */
    val mPopupWindowService: PopupWindowService by lazy { ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") }

    private var askQueryPostsReq = AskQueryPostsReq()

    override fun initParameter(dataBundle: Bundle?) {

    }

    /**
     * 显示跑马灯列表
     */
    fun showMarquee() {

        if (noticeBizService == null) {
            noticeBizService = ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService")
        }
        // Fetched again on each call, so the cache matches what the marquee is about to show.
        sessionNotices = noticeBizService?.fetchCommunityNotice()
        mRootView.setMarqueeData(sessionNotices?.map { it.noticeName })

    }

    /**
     * 显示跑马灯详情
     */
    fun showNoticePop(position: Int) {
        // A null list counts as size 0, so nothing opens before showMarquee; with 3 notices,
        // position 3 fails the check.
        if ((sessionNotices?.size ?: 0) > position) {

            val notice = sessionNotices?.get(position)
            // A notice without a URL opens no popup.
            notice?.noticeUrl?.let {

                mPopupWindowService?.communityNoticePop(mRootView.hActivity, it) {

                }
            }
        }
    }
////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //region 筛选
    fun showFilterView(view: View, pageId: Int) {
        mPopupWindowService.filterMovieView(
            mRootView.hActivity,
            view,
            pageId,
            object : FilterOnClickListener {
                override fun onCloseClick() {
                    mRootView.dismissFilterView()
                }

                override fun onFilterData(datas: List<Any>) {
                    // Passes the chosen values on with the same pageId the popup was opened for.
                    filterData(pageId,datas)
                }

            })
    }

    fun filterData(pageId: Int, datas: List<Any>) {
        // The view gets the raw filter values, and FilterDataManager turns them into the label
        // text for this pageId.
        mRootView.setResultPosts(datas)
        mRootView.setFilterText(FilterDataManager.getData(pageId,datas))
    }
    //endregion
}
