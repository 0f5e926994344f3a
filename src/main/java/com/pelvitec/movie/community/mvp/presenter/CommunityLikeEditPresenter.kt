/*
 * Pages the posts the user has liked through a CommunityModelService looked up by route, and shows
 * them in an adapter driven by an HEditHelper so items can be selected and removed in a batch.
 * Paging uses a cursor, which onRefresh clears before it reloads. Converted data replaces the list
 * on a first load or refresh and is appended otherwise. Removal starts as soon as the helper
 * reports the selected items. A successful removal, or a "community_like_remove" event, reloads
 * the list from the start.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract
import com.pelvitec.movie.community.mvp.model.entity.req.QueryUpPostsReq
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityEditNormalAdapter
import io.reactivex.Observable
import org.simple.eventbus.Subscriber
import javax.inject.Inject

@FragmentScope
class CommunityLikeEditPresenter@Inject constructor(model: CommunityLikeEditContract.Model, rootView: CommunityLikeEditContract.View) : HLWBasePagePresenter<CommunityLikeEditContract.Model, CommunityLikeEditContract.View, MutableList<PageResponse>>(model, rootView){

    private var queryUpPostsReq: QueryUpPostsReq? = null
    private var hEditHelper: HEditHelper<Any>? = null
    /**
     * Resolved once, on first use; if the lookup yields null, the cast to a non-null type throws
     * at that point.
     */
    private val communityModelService: CommunityModelService by lazy { ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService }

    override fun initParameter(dataBundle: Bundle?) {

        // Page size is 18; nothing is read from the bundle.
        mPageEngine.newBuilder().setPageSize(18).builder()
    }



    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
    }



    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return CommunityEditNormalAdapter()
    }

    override fun exePageRequest(): Observable<*>? {
        // A new QueryUpPostsReq with fixed arguments is stored as the engine param before each
        // request, while the call itself receives mPage.
        queryUpPostsReq = QueryUpPostsReq(2, 0)
        mPageEngine.param = queryUpPostsReq
        return communityModelService.queryPostsLikesByCursor(mPageEngine.mPage)
    }

    override fun loadPageBefore(): Boolean {

        // A new helper is created each time this hook runs, so any earlier selection state is
        // dropped.
        initEditHelper()
        return false
    }

    override fun onRefresh() {
        // Clears the stored cursor so the reload does not continue from the last page loaded.
        mPageEngine.mPage.nextCursorMap = null
        super.onRefresh()
    }

    private fun initEditHelper(){
        hEditHelper = HEditHelper()
        mRootView!!.setEditOperation(hEditHelper!!)
        hEditHelper!!.setEditListener(object : HEditHelper.IEditListener {
            override fun deleteAll(list: MutableList<HEditBean<Any>>?) {
                list?.let {
                    // An empty selection sends no request.
                    if (it.isNullOrEmpty()) return
                    val sameCode = mutableListOf<OperationRep>()

                    // Walks from the last item to the first, so selected ids [5, 8, 9] are sent as
                    // [9, 8, 5], each wrapped with two zero fields.
                    for (i in it.size-1 downTo  0){
                        // Every selected item must carry a PageResponse, or the cast throws
                        // ClassCastException.
                        sameCode.add(OperationRep((list!![i].data as PageResponse).id,0,0))
                    }
                    // Runs at once, with no confirmation step.
                    deleteVideo(sameCode)


                }


            }

            override fun refresh() {
                mAdapter.notifyDataSetChanged()
            }

        })
        hEditHelper!!.setOnItemClick{

            mRootView!!.showItemSelectState()
        }
        (mAdapter as CommunityEditNormalAdapter).sethEditHelper(hEditHelper!!)
    }

    private fun deleteVideo(ids: MutableList<OperationRep>){
        communityModelService?.let {
            it.batchRemove(this.composeHasLoading<BaseRep<Int>>(mRootView), object : NetModelCallback<Int>{
                override fun onSuccess(data: Int?) {
                    mRootView!!.showMessage(mRootView!!.getHActivity().getString(R.string.success_delete_video))
                    // Goes through onRefresh, so the cursor is cleared before the list reloads.
                    onRefresh()
                    mRootView!!.showDeleteSuccess()
                }

                override fun onFail(code: String?) {

                }


            },ids)

        }
    }



    override fun convertPageHiddenData(list: MutableList<PageResponse>?): MutableList<*>? {
        // Null entries are removed before conversion.
        val list = list?.filterNotNull()

        // 1 and 2: first page or refresh; otherwise the next page is appended
        when(requestDataType){
            REQUEST_FIRST, REQUEST_REFRESH ->{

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

    /**
     * The message text is not used; any event with this tag reloads the list from the start.
     */
    @Subscriber(tag = "community_like_remove")
    fun refreshData(msg : String){
     onRefresh()
    }

}
