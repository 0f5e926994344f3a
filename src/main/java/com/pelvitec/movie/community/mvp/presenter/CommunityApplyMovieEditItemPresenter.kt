/*
 * Drives one tab of an editable, paged list of ApplyMoviePage posts. `initParameter` turns the
 * bundle's type and position into the query request. `loadPageBefore` builds an `HEditNewHelper`
 * and shares it with the view and the adapter. Each page of results passes through that helper, so
 * the helper must exist before any data is converted. Batch delete collects the selected items,
 * asks for confirmation, picks one of two service calls by type, then reloads from the first page.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditNewHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditNewBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshBestMovieData
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract
import com.pelvitec.movie.community.mvp.model.entity.req.AskQueryPostsReq
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityApplyMovieEditAdapter

import io.reactivex.Observable

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class CommunityApplyMovieEditItemPresenter
constructor(model: CommunityApplyMovieEditItemContract.Model, rootView: CommunityApplyMovieEditItemContract.View) :
    HLWBasePagePresenter<CommunityApplyMovieEditItemContract.Model, CommunityApplyMovieEditItemContract.View, MutableList<*>>(model, rootView) {

    private var communityApplyMovieAdapter:CommunityApplyMovieEditAdapter? = null
    private var position = 0
    // With no bundle, the defaults `type = 2` and `position = 0` stay in place. A bundle without
    // these keys gives 0 for both, because `getInt` falls back to 0.
    private var type = 2
    private val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    private val communityModelService: CommunityModelService by lazy {
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }


    private var hEditHelper: HEditNewHelper? = null
    private var askQueryPostsReq = AskQueryPostsReq()
    private var isDelete = false
    private var isRefreshRequest = true

    // First and refresh loads post the current type under the "title_edit_change" tag and replace
    // the rows through `convertData`. Later pages are appended through `addConvertData`, and the
    // view then redraws the selection state. Null entries are dropped before conversion.
    override fun convertPageHiddenData(l: MutableList<*>): MutableList<*> {
        val datas = l.filterNotNull() as MutableList<ApplyMoviePage>
        return when(requestDataType){
            REQUEST_FIRST,REQUEST_REFRESH-> {
              EventBus.getDefault().post(type,"title_edit_change")
                hEditHelper!!.convertData(datas)!!.toMutableList()
            }else->{
                val datas = hEditHelper?.addConvertData(datas)
               mRootView.showItemSelectState()
                datas!!.toMutableList()
            }
       }
    }



    override fun initParameter(dataBundle: Bundle?) {
            dataBundle?.also {
                type = it.getInt("type")
                position = it.getInt("position")
            }
        // The tab's position is sent as `status`, and the queried type follows the bundle's type.
        askQueryPostsReq.apply {
            this.bounty = 0
            this.queryType = type
            this.status = position
            this.lastDay = 30
        }
        mPageEngine.setParam(askQueryPostsReq)

    }
    override fun providerAdapter(): BaseQuickAdapter<*, *> {
       // Two flags are passed. The first is true only for position 0 with type 0, and the second
       // whenever type is 0. For example, position 1 with type 0 gives (false, true).
       return  CommunityApplyMovieEditAdapter(position == 0 &&type == 0,type == 0).also { communityApplyMovieAdapter = it }
    }

    // The request goes through the routed community service rather than `mModel`, using the page
    // object that `mPageEngine` holds with the parameters set in `initParameter`.
    override fun exePageRequest(): Observable<*> {
     return  communityModelService.queryAppPostsList(mPageEngine.getmPage())
    }
    override fun loadPageBefore():Boolean {
       initEditHelper()
        return  false
    }

    // A new helper replaces the old one. It is handed to the view and, through a cast, to the
    // adapter, so `providerAdapter` must have returned a `CommunityApplyMovieEditAdapter`.
    private fun initEditHelper(){
       hEditHelper =  HEditNewHelper()
        hEditHelper?.apply {
            mRootView.setEditOperation(this)
        }
       hEditHelper?.apply {
            setEditListener(object : HEditNewHelper.IEditListener{
                override fun deleteAll(datas: MutableList<HEditNewBean>?) {
                    // A null or empty selection returns without showing the confirmation popup.
                    if(datas.isNullOrEmpty()){
                        return
                    }
                    val postIds = mutableListOf<Any?>()
                    // The selection is walked from the last item back to the first, so ids are
                    // gathered in reverse order. Type 0 collects bare ids, and any other type
                    // wraps each id in an `OperationRep`.
                    var i = datas.size-1
                    while (i>=0){
                        val data = datas[i]
                        val applyMoviePage = data.data as ApplyMoviePage
                        if(type == 0)
                            postIds.add(applyMoviePage.id)
                        else
                        postIds.add(OperationRep(applyMoviePage.id,1,0))
                        i--
                    }
                    // Nothing is deleted until the user confirms. The endpoint is chosen by the
                    // same type test that shaped the id list, so each call receives the element
                    // kind it casts to.
                    mPopupWindowService?.centerPopupConfirm(AppManager.getAppManager().topActivity,mRootView.hActivity.getString(R.string.community_delete_tips)){
                        if(type == 0)
                            deleteVideo(postIds)
                        else
                            deleteMyVideo(postIds)

                    }
                }

               // Redraws every row, not just the ones whose selection changed.
               override fun refresh() {
                   mAdapter.notifyDataSetChanged()
               }
           })
            setOnItemClick(object : HEditNewHelper.IOnItemClick{
               override fun onItemClick() {
                   mRootView.showItemSelectState()
               }
           })

            (mAdapter as CommunityApplyMovieEditAdapter).sethEditHelper(hEditHelper!!)

       }

    }

    private fun deleteVideo(postIds:MutableList<Any?>){
        // On success it shows a toast, marks `isDelete`, reloads from the first page and tells the
        // view. `onFail` has an empty body.
        communityModelService?.batchAskDel(composeHasLoading<BaseRep<Int>>(mRootView), object : NetModelCallback<Int>{
            override fun onSuccess(t: Int?) {
              ToastUtils.showShort(mRootView.hActivity.getString(R.string.success_delete_video))
                isDelete = true
                loadFirstData()
                mRootView.showDeleteSuccess()
            }

            override fun onFail(code: String?) {
            }
        }, postIds as List<Int>)
    }

    private fun deleteMyVideo(postIds: MutableList<Any?>) {
        // Same success path as `deleteVideo`, but it sends the `OperationRep` list built for types
        // other than 0.
        communityModelService?.batchRemove(composeHasLoading<BaseRep<Int>>(mRootView), object : NetModelCallback<Int>{
            override fun onSuccess(t: Int?) {
                ToastUtils.showShort(mRootView.hActivity.getString(R.string.success_delete_video))
                isDelete = true
                loadFirstData()
                mRootView.showDeleteSuccess()
            }

            override fun onFail(code: String?) {
            }
        }, postIds as List<OperationRep>)
    }

    fun uploadConfig() {
        StartActivityUtils.communitySendPost(mRootView.hActivity,
            null,
            mRootView.hActivity.getString(R.string.community_svip_can_post),
            2
        )
    }


    // Goes straight to the base refresh, so unlike `onRefresh` it leaves `isRefreshRequest`
    // untouched.
    fun refreshList() {
        super.onRefresh()
    }

    override fun onRefresh() {
        isRefreshRequest = true
        super.onRefresh()
    }
    @Subscriber(tag = "refresh_best_movie_id")
    fun refreshBestId(data: RefreshBestMovieData){
        if(position == 0 &&type ==0){
            loadFirstData()
        }

    }


}
