/*
 * Drives the paged apply-movie list, plus a notice marquee and a filter popup. Every page request
 * first pushes the shared `askQueryPostsReq` into `mPageEngine`, so filter changes reach the next
 * fetch. Filtering rewrites that request's `status` and `orderType` and restarts from the first
 * page. Notices fetched for the marquee are cached so a later tap by index opens the matching URL.
 * An event-bus message replaces one row in place.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonres.utils.FilterDataManager
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshApplyMovieData
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract
import com.pelvitec.movie.community.mvp.model.entity.req.AskQueryPostsReq
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityApplyMovieItemAdapter

import io.reactivex.Observable

import org.simple.eventbus.Subscriber

@FragmentScope
class CommunityApplyMoviePresenter
constructor(model: CommunityApplyMovieContract.Model, rootView: CommunityApplyMovieContract.View) :
    HLWBasePagePresenter<CommunityApplyMovieContract.Model, CommunityApplyMovieContract.View, List<ApplyMoviePage>>(model, rootView) {

    private var communityApplyMovieItemAdapter:CommunityApplyMovieItemAdapter? = null
    val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }
    private var sessionNotices: List<SessionNotice>? = null
    private var noticeBizService: NoticeBizService? = null
    private var askQueryPostsReq = AskQueryPostsReq()
    // The default order type is set before `super.init` runs, so it is already in the request for
    // any load that starts from there.
    override fun init(dataBundle: Bundle?) {
        askQueryPostsReq.let {
            it.orderType = 0
        }
        super.init(dataBundle)
    }

    // The notice service is resolved on the first call and then reused. The fetched list is kept
    // so `showNoticePop` indexes the same entries the marquee shows.
    fun showMarquee(){
        if(noticeBizService == null)
            noticeBizService = ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService") as NoticeBizService

        val notices: List<SessionNotice>? = noticeBizService?.fetchCommunityNotice()
        sessionNotices = notices
        mRootView.setMarqueeData(notices?.map {
            it.noticeName
        })
    }


    fun showNoticePop(position:Int){
        // A null list counts as size 0, so every tap is ignored. With 3 notices, position 3 fails
        // the check (3 > 3 is false). No popup opens without a URL.
        if(sessionNotices?.size?:0>position){
            val noticeUrl = sessionNotices?.get(position)?.noticeUrl
            if(noticeUrl!=null&&mPopupWindowService!=null){
            mPopupWindowService.communityNoticePop(mRootView.hActivity,noticeUrl){

            }
            }

        }
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
      return  CommunityApplyMovieItemAdapter().also { communityApplyMovieItemAdapter = it }
    }

    // Setting the parameter on every request means changes made by `filterData` take effect even
    // on paging and refresh.
    override fun exePageRequest(): Observable<*> {
        mPageEngine.setParam(askQueryPostsReq)
        return mModel.queryPage(mPageEngine.getmPage())

    }

    fun showFilterView(view:View){
       mPopupWindowService.filterMovieView(mRootView.hActivity,view,4,object : FilterOnClickListener{
           override fun onCloseClick() {
               mRootView.dismissFilterView()
           }

           override fun onFilterData(datas: MutableList<*>) {
               filterData(datas)
           }
       })
    }



    fun filterData(datas: MutableList<*>){
        // Old rows are cleared at once so earlier results don't stay visible while the filtered
        // load runs.
        mAdapter.setNewData(arrayListOf<Any>())
        val askQueryPostsReq = askQueryPostsReq
        // first filter option: 0 = no status filter, 1 = status 1, 2 = status 0
        when(datas[0] as Int){
            0-> {
                askQueryPostsReq.status = null
            }
            1->{
                askQueryPostsReq.status = 1
            }
            2->{
                askQueryPostsReq.status = 0
            }
        }
        // The second filter value is used directly as the order type, so `datas` must hold at
        // least two Ints.
        askQueryPostsReq.orderType = datas[1] as Int
        mRootView.setFilterText(FilterDataManager.getData(4,datas))
        mPageEngine.setParam(askQueryPostsReq)
        loadFirstData()
    }

    @Subscriber(tag = "refresh_apply_movie_page_data")
    fun refreshData(refreshApplyMovieData: RefreshApplyMovieData){
        // -1 means there is no row to update. Any other position must lie within the adapter's
        // data. `set` replaces the item in place and only that row is redrawn.
        var postion = refreshApplyMovieData.position
        if(postion == -1 )  return
        communityApplyMovieItemAdapter?.data?.set(postion,refreshApplyMovieData.applyMoviePage)
        communityApplyMovieItemAdapter?.notifyItemChanged(postion)
    }

}
