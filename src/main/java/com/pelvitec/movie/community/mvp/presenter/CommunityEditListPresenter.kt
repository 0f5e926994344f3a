/*
 * Loads the user's posts page by page for one post state and wraps every loaded item in an
 * HEditHelper so the view can select items and batch-delete them. The state comes from the
 * fragment arguments and is sent as the page request parameter. Each load builds a new helper and
 * hands it to the view and the adapter. Converted data replaces the list on a first load or
 * refresh and is appended otherwise. After each load the total count is pushed to the view, and
 * the flags isDelete and isRefreshRequest decide whether it is also reported to the count
 * listener.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract
import com.pelvitec.movie.community.mvp.model.entity.rep.PageEditRep
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityEditAdapter
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import javax.inject.Inject


@FragmentScope
class CommunityEditListPresenter@Inject constructor(model: CommunityEditListContract.Model, rootView: CommunityEditListContract.View) : HLWBasePagePresenter<CommunityEditListContract.Model, CommunityEditListContract.View, List<PageEditRep>>(model, rootView){

    /**
     * Stays 2 when no bundle is given; type-1 is the index sent to the count listener and to the
     * "title_edit_change" event, so 2 gives 1.
     */
    private var type: Int = 2
    private var mPopupWindowService: PopupWindowService? = null
    private var hEditHelper: HEditHelper<Any>? = null
    /**
     * Cached in loadPageEnd and used after a delete to report the new count locally: with 20 posts
     * and 3 deleted, the listener gets 17.
     */
    private var totalNum = 0
    /**
     * Set just before the reload that follows a delete, so the next loadPageEnd does not report a
     * count over the one deleteVideo already sent.
     */
    private var isDelete = false
    /**
     * True at start and on each onRefresh, then cleared after one report, so the listener hears
     * the count once per refresh.
     */
    private var isRefreshRequest = true
    override fun initParameter(dataBundle: Bundle?) {
        dataBundle?.let {
            // Bundle.getInt returns 0 for a missing key, so a bundle without this key sets type to
            // 0, not 2.
            type = it.getInt("community_posts_state")
        }
        // If the lookup yields null, deleteAll shows no confirmation and nothing is deleted.
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        mPageEngine.newBuilder().setPageSize(18).builder()
        mPageEngine.setParam(type)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return CommunityEditAdapter()
    }

    override fun exePageRequest(): Observable<*>? {
        return mModel!!.queryAppPostsList(mPageEngine.mPage)
    }

    override fun loadPageBefore(): Boolean {

        // A new helper is created each time this hook runs, so any earlier selection state is
        // dropped.
        initEditHelper()
        return false
    }



    private fun initEditHelper(){
        hEditHelper = HEditHelper()
        mRootView!!.setEditOperation(hEditHelper!!)
        hEditHelper!!.setEditListener(object : HEditHelper.IEditListener {
            override fun deleteAll(list: MutableList<HEditBean<Any>>?) {
                list?.let {
                    // An empty selection returns before any dialog is shown.
                    if (it.isNullOrEmpty()) return
                    val sameCode = mutableListOf<Int>()

                    // Walks from the last item to the first, so selected ids [5, 8, 9] are sent as
                    // [9, 8, 5].
                    for (i in it.size-1 downTo  0){
                        // Every selected item must carry a PageEditRep, or the cast throws
                        // ClassCastException.
                        sameCode.add((list!![i].data as PageEditRep).id)
                    }
                    mPopupWindowService?.let {
                        it.centerPopupConfirm(
                            AppManager.getAppManager().topActivity,
                            mRootView!!.getHActivity().getString(R.string.community_delete_works_tips)){
                            // The delete request is sent only when the user confirms the popup.
                            deleteVideo(sameCode)
                        }
                    }


                }


            }

            override fun refresh() {
                mAdapter.notifyDataSetChanged()
            }

        })
        hEditHelper!!.setOnItemClick{

            mRootView!!.showItemSelectState()
        }
        (mAdapter as CommunityEditAdapter).sethEditHelper(hEditHelper!!)
        (mAdapter as CommunityEditAdapter).setIsCanGoDetail(type==1)
    }

    private fun deleteVideo(ids: MutableList<Int>){
        mModel?.let {
            // Only the success path is handled here.
            it.batchPostsDel(ids)?.compose(this.composeHasLoading(mRootView))?.subscribe(object : ResultHandleSubscriber<Int>() {

                override fun onSuccessHandler(e: Int) {
                    ToastUtils.showShort(mRootView!!.getHActivity().getString(R.string.success_delete_video))
                    isDelete = true
                    // The list reloads from the first page after a successful delete.
                    loadFirstData()
                    mRootView!!.showDeleteSuccess()
                    // Reports the locally computed count, because loadPageEnd skips its own report
                    // while isDelete is true.
                    if (mRootView!!.getRefreshTotalNumListener() != null) mRootView!!.getRefreshTotalNumListener()!!.getTotalNum(type-1,totalNum-ids.size)

                }

            })

        }
    }



    override fun convertPageHiddenData(list: List<PageEditRep>?): MutableList<*>? {
        // Null entries are removed before conversion.
        var list = list?.filterNotNull()

        // 1 and 2: first page or refresh; otherwise the next page is appended
        when(requestDataType){
            REQUEST_FIRST, REQUEST_REFRESH ->{
                // Sent only on a first load or refresh, never when a page is appended.
                EventBus.getDefault().post(type-1,"title_edit_change")
                return hEditHelper!!.convertData(list).toMutableList()


            }else ->{
                // Appended pages go through addConvertData, and the view then updates its
                // selection display.
                val listData = hEditHelper!!.addConvertData(list)
                mRootView!!.showItemSelectState()
                return listData.toMutableList()

            }
        }

    }

    override fun loadPageEnd() {
        super.loadPageEnd()
            totalNum = mPageEngine.totalCount
            mRootView!!.setDataCount(totalNum)
            // Reports only when a listener exists, the load did not follow a delete, and a refresh
            // asked for it.
            if (mRootView!!.getRefreshTotalNumListener() != null && !isDelete && isRefreshRequest){
                mRootView!!.getRefreshTotalNumListener()?.getTotalNum(type-1,totalNum)
                isRefreshRequest = false
            }
            // Cleared on every load end, so only the first reload after a delete is affected.
            isDelete = false





    }

    override fun onRefresh() {
        isRefreshRequest = true
        super.onRefresh()
    }

    fun refreshList(){
        // Reloads without setting isRefreshRequest, so the count is not reported again unless the
        // flag is still true.
        super.onRefresh()
    }



}
