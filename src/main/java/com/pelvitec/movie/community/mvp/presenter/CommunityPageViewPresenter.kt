/*
 * Pages through a community post list whose request depends on the type set by setRequestType and
 * on the extras of the bundle saved in init. For each page, exePageRequest builds the request for
 * that type, stores it as the page engine's parameter and calls the matching model query.
 * convertPageHiddenData flattens each returned page into typeHelper's list, placing a feed ad
 * after each post that carries an ad key, and for type 4 merges cached session posts into the
 * first page. setSearchResultData rewrites queryPostReq fields for the current pageId, then
 * reloads from the first page.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.ad.service.ADBizService
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.app.service.PostsSessionSingleton
import com.pelvitec.movie.community.mvp.contract.CommunityViewContract
import com.pelvitec.movie.community.mvp.model.entity.req.QueryNextReq
import com.pelvitec.movie.community.mvp.model.entity.req.QueryPostReq
import com.pelvitec.movie.community.mvp.model.entity.req.QueryPostsByTagIdReq
import com.pelvitec.movie.community.mvp.model.entity.req.QueryUpPostsReq
import com.pelvitec.movie.community.mvp.ui.adapter.item.CommunityItemAdapter
import com.pelvitec.movie.community.mvp.ui.adapter.item.CommunityItemHelper
import io.reactivex.Observable

class CommunityPageViewPresenter(
    model: CommunityViewContract.Model,
    rootView: CommunityViewContract.View
) :
    HLWBasePagePresenter<CommunityViewContract.Model, CommunityViewContract.View, MutableList<PageResponse>>(
        model,
        rootView
    ) {
    /**
     * Kept because exePageRequest reads its extras again on every page request, not only at init.
     */
    private var dataBundle:Bundle?=null
    /**
     * 列表数据
     */
    private var queryPostReq = QueryPostReq()

    private var pageRequest:Any?=null
    private var pageId:Int=0
    private var type:Int=0
    private var adService: ADBizService? = null
    private var typeHelper: CommunityItemHelper? = null
    /**
     * postAdKey of the last ad post converted, with pageId appended; onRefresh uses it to clear
     * that cached ad.
     */
    private var flowAdKey:String = ""
    /**
     * The first orderType comes from start_data in the bundle (0 when missing).
     */
    override fun init(dataBundle: Bundle?) {
        this.dataBundle= dataBundle
        adService= ARouterUtils.convertServiceForUri("/ad/service/ADService")
        typeHelper = CommunityItemHelper()
        // A missing start_data gives 0 and so orderType 0; a start_data of 2 gives null.
        setDefaultData(dataBundle?.getInt("start_data",0) ?:0)
        super.init(dataBundle)
    }

    /**
     * tab类型
     */
    fun setRequestType(type:Int) {
        // Read on every page request; until it is set, 0 selects the default branch.
        this.type=type
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return CommunityItemAdapter()
    }

    override fun exePageRequest(): Observable<*> {

        return when (type) {
            1 -> {
                // Missing extras default to tag 0 and tag_type 1.
                var queryType=dataBundle?.getInt("tag_id", 0) ?:0
                var sameCity=dataBundle?.getInt("tag_type", 1) ?:1
                pageRequest= QueryPostsByTagIdReq(queryType,sameCity)
                mPageEngine.setParam(pageRequest)
                mModel.queryPostsByTagId(mPageEngine.getmPage())
            }
            2 -> {
                // Null when the extra is absent, and the engine then gets a null parameter.
                pageRequest=dataBundle?.getParcelable<QueryNextReq>("story_menu_request_data")
                mPageEngine.setParam(pageRequest)
                mModel.queryMenu(mPageEngine.getmPage())
            }
            3, 4 -> {
                var jumpType=dataBundle?.getInt("community_query_type", 0) ?:0
                // Bundle.getInt without a default gives 0 for a missing key, so this is null only
                // when there is no bundle.
                var type=dataBundle?.getInt("community_up_id") ?:null
                pageRequest=QueryUpPostsReq(jumpType,type)
                mPageEngine.setParam(pageRequest)
                return mModel.queryUpPosts(mPageEngine.getmPage())
            }
            else -> {
                // Page size is set to 10 on each default request, and pageId is reread here, which
                // setSearchResultData and the conversion steps depend on.
                mPageEngine.newBuilder().setPageSize(10).builder()
                pageId=dataBundle?.getInt("start_data",0) ?:0
                queryPostReq.pageId=pageId
                mPageEngine.setParam(queryPostReq)
                return mModel.queryNewPage(mPageEngine.getmPage())
            }
        }
    }

    override fun onRefresh() {
        typeHelper?.initLoader()
        // Clearing the cursor map makes the refreshed request start from the first page.
        mPageEngine.getmPage().nextCursorMap=null
        super.onRefresh()
        val key=flowAdKey
        // Drops the cached feed ad stored under the last key, so the next conversion fetches a
        // fresh one.
        adService?.clearOrderADByKey(key) //刷新清空广告缓存
    }

    override fun loadFirstData() {
        typeHelper?.initLoader()
        super.loadFirstData()
    }

    /**
     * 栏目页面的adapter解析
     */
    override fun convertPageHiddenData(list: MutableList<PageResponse>): List<*>? {
        typeHelper?.initLoader()

        // Only the first or refreshed page of type 4 is merged with session posts; later pages
        // take the normal path.
        if (type==4&&(requestDataType==REQUEST_FIRST||requestDataType==REQUEST_REFRESH)){
            return checkUserList(list)
        }

        for (item in list) {
            when(pageId){
                0,2 -> {
                    //置顶数字清零
                    item.topNum=0
                }
            }

            //解析出评论数据
            if (item.postAdKey != null) {
                //加入信息流广告
                typeHelper?.addItem(item, 1)
                // For example, postAdKey "a" on pageId 2 gives "a2", so each page caches its own
                // ad.
                flowAdKey = item.postAdKey ?: ""
                flowAdKey += pageId.toString()
                val key = flowAdKey
                //解析广告内容
                val ds = adService?.fetchOrderADByKey(key)
                // The ad is added as item type 2 right after its post, even when the fetch returns
                // nothing.
                typeHelper?.addItem(ds, 2)
            } else {
                typeHelper?.addItem(item, 1)
            }
        }

        // Returns the helper's list, or an empty list when there is no helper.
        return typeHelper?.typeItemLinkedList ?: ArrayList<Any>()
    }

    private fun checkUserList(list: MutableList<PageResponse>): List<*>? {
        //获取数据  有效列表 避免又重复数据
        val userList = PostsSessionSingleton.getUsefulSessionList().toMutableList()
        val ids = ArrayList<Int>()
        for (item in list) {
            ids.add(item.id)
        }
        val filterList = userList.filter { s ->
            !ids.contains(s.id)
        }
        val list1 = filterList.toMutableList()
        // Page posts follow the filtered session posts, so the page's copy wins for duplicate ids.
        list1.addAll(list)
        for (item in list1) {
            when(pageId){
                0,2 -> {
                    //置顶数字清零
                    item.topNum=0
                }
            }
            typeHelper?.addItem(item, 1)
        }

        return typeHelper?.typeItemLinkedList ?: ArrayList<Any>()
    }

    /**
     * 设置默认的查询类型
     */
    fun setDefaultData(pageId:Int){
        when(pageId){
            // Page types 0, 1 and 3 default to orderType 0, and all others leave it unset.
            0,1,3->queryPostReq.orderType= 0
            else-> queryPostReq.orderType=null
        }
    }


    /**
     * 设置列表数据筛选
     */
    fun setSearchResultData(datas:List<Any>){
        // Empties the adapter before the filtered reload, so old posts don't show alongside the
        // new ones.
        mAdapter.setNewData(ArrayList<Any>())
        // Any other pageId leaves the request unchanged but still reloads.
        when(pageId){
            0->setAttentionResult(datas)
            1->setRecommendResult(datas)
            2->setUpdateResult(datas)
            3->setMovieResult(datas)
        }
        loadFirstData()
    }

    private fun setAttentionResult(datas:List<Any>){
        // datas holds the message type at 0, the region at 1 and the order at 2, each read as an
        // Int.
        val index0=(datas[0] as Int)
        if (index0==0){
            queryPostReq.postsMsgType=null //长短评
        }else{
            queryPostReq.postsMsgType=index0 //长短评
        }

        // Any nonzero region choice sets sameCity to 1, and 0 clears it.
        val index1=(datas[1] as Int)
        if (index1==0){
            queryPostReq.sameCity=null //全国	同城
        }else{
            queryPostReq.sameCity=1 //全国	同城
        }

        // This cast allows null, and a null choice clears orderType.
        val index2=(datas[2] as Int?)
        queryPostReq.orderType=index2 //综合排序 0-最新       1-热度
    }

    private fun setRecommendResult(datas:List<Any>){
        val index0=(datas[0] as Int)
        if (index0==0){
            queryPostReq.postsMsgType=null //长短评
        }else{
            queryPostReq.postsMsgType=index0 //长短评
        }

        val index1=(datas[1] as Int)
        if (index1==0){
            queryPostReq.sameCity=null //全国	同城
        }else{
            queryPostReq.sameCity=1 //全国	同城
        }

        val index2=(datas[2] as Int)
        //综合排序 0-最新       1-热度      2-智能推荐
        when(index2){
            // Choices map to order values: 2 to 3, 1 to 2, 0 to 0; any other value keeps the
            // previous order.
            2->queryPostReq.orderType=3
            1->queryPostReq.orderType=2
            0->queryPostReq.orderType=0
        }
    }

    /**
     * This page filters only message type and region; orderType keeps its earlier value.
     */
    private fun setUpdateResult(datas:List<Any>){
        val index0=(datas[0] as Int)
        if (index0==0){
            queryPostReq.postsMsgType=null //长短评
        }else{
            queryPostReq.postsMsgType=index0 //长短评
        }

        val index1=(datas[1] as Int)
        if (index1==0){
            queryPostReq.sameCity=null //全国	同城
        }else{
            queryPostReq.sameCity=1 //全国	同城
        }

    }
    private fun setMovieResult(datas:List<Any>){
        val index0=(datas[0] as Int)
        when(index0){
            // Choice 1 maps to message type 3, 2 to 4, and 0 clears it.
            0->queryPostReq.postsMsgType=null
            1->queryPostReq.postsMsgType=3
            2->queryPostReq.postsMsgType=4
        }

        // On this page the second value is the order, since there is no region choice.
        val index2=(datas[1] as Int)
        //综合排序 0-最新       1-热度      2-智能推荐
        when(index2){
            2->queryPostReq.orderType=3
            1->queryPostReq.orderType=2
            0->queryPostReq.orderType=0
        }
    }

}
