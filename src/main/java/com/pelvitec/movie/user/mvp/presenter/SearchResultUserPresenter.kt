/*
 * Loads user search results for a keyword page by page, 20 per page. Each page is turned into
 * multi-type rows through a `MultiSearchHelper` and shown in a `MultiSearchResultAdapter`. Refresh
 * and first load reset the helper before the base page presenter requests again, and the end of
 * paging clears it. Tapping a follow button subscribes to that user for non-tourists and updates
 * the row in place. Tapping a user row opens their page. An "attention_change" event reloads
 * everything, and error code "3142" shows an empty view instead of the error view.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchHelper
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchResultAdapter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.search.bean.SearchResultq
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.user.bean.SearchResultUserInfop
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract

import io.reactivex.Observable

import org.simple.eventbus.Subscriber

@FragmentScope
class SearchResultUserPresenter constructor(model: SearchResultUserContract.Model,
                                            rootView: SearchResultUserContract.View) :
    HLWBasePagePresenter<SearchResultUserContract.Model, SearchResultUserContract.View, List<SearchResultUserInfop>>(model, rootView) {

    /**
     * This is null when no bundle was given, and "" when the bundle lacks "keyWord".
     */
    private var content: String? = null

    // 长视频
    private lateinit var mLVideoModelService: LVideoModelService

    private lateinit var itemType: MultiSearchHelper
    private lateinit var mUserModelService: UserModelService
    private lateinit var mSearchResultUserInfoAdapter: MultiSearchResultAdapter

    override fun initParameter(dataBundle: Bundle?) {
        content = dataBundle?.getString("keyWord", "")
        itemType = MultiSearchHelper()
        mUserModelService = ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl")
            as UserModelService
        // The `!!` throws at init if the long-video service cannot be found.
        mLVideoModelService =
            (ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService?)!!

        mPageEngine.newBuilder()
            .setPageSize(20)
            .builder()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        mSearchResultUserInfoAdapter = MultiSearchResultAdapter()
        mSearchResultUserInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.fl_attention -> {
                    // A missing item or `userInfo` makes the uid 0, and the request still goes out
                    // with that value.
                    val upUid = mSearchResultUserInfoAdapter.getItem(position)?.userInfo?.getUpUid()
                    attentionUser(upUid ?: 0, position)
                }
                R.id.ll_user -> {
                    // The `!!` throws a `NullPointerException` if the tapped row has no
                    // `userInfo`.
                    upInfo(mSearchResultUserInfoAdapter.data[position]?.userInfo!!)
                }
                else -> {
                }
            }
        }

        return mSearchResultUserInfoAdapter
    }

    override fun onRefresh() {
        // The helper is reset before the base refresh issues its request, so new pages are not
        // added onto stale rows.
        itemType.initLoader()
        super.onRefresh()
    }

    override fun loadFirstData() {
        itemType.initLoader()
        super.loadFirstData()
    }

    /**
     * A fresh query carrying the current keyword is set as the page parameter on every request,
     * and the call receives the page engine's current page.
     */
    override fun exePageRequest(): Observable<*> {
        val searchResultq = SearchResultq()
        searchResultq.setContent(content)
        mPageEngine.setParam(searchResultq)
        return mUserModelService.searchUserVodOptScoll(mPageEngine.getmPage())
    }

    override fun convertPageData(result: List<SearchResultUserInfop>?): MutableList<*> {
        return if (result != null && result.isNotEmpty()) {
            // The page goes into the helper with the constant 3, and the helper's whole linked
            // list is returned as a new list. A null or empty page returns an empty list and
            // leaves the helper untouched.
            itemType.addList(result, 3)
            itemType.getMultiTypeItemLinkedList().toMutableList()
        } else mutableListOf<Any>()
    }

    override fun handlerError(errorCode: String?, errorMsg: String?) {
        super.handlerError(errorCode, errorMsg)
        // The code is compared ignoring case, and a null message shows as "".
        if (errorCode != null && errorCode.equals("3142", ignoreCase = true)) {
            mRootView.showEmptyView(errorMsg ?: "")
        } else {
            // `super` is needed here because this class overrides `showErrorView` with an empty
            // body.
            super.showErrorView(requestDataType)
        }
    }

    override fun convertPageHiddenData(result: List<SearchResultUserInfop>?): MutableList<*> {
        var list = result
        // Rows whose `userInfo` uid is -1 are dropped, while rows with null `userInfo` are kept
        // because null != -1. This throws if `result` is null or any element is not a
        // `MultiSearchItem`.
        return (list!! as List<*>).filter { p -> (p as MultiSearchItem).userInfo?.getUpUid() != -1 }.toMutableList()
    }


    /**
     * This is left empty, so any call that reaches this override does nothing.
     */
    override fun showErrorView(requestDataType: Int) {

    }

    private fun attentionUser(upId: Int, position: Int) {
        // Tourists are sent to login, and no subscribe request is made.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin()
            return
        }
        mLVideoModelService.subscribeUpUser(
            composeHasLoading(mRootView),
            object : NetModelCallback<String> {
                override fun onSuccess(data: String) {
                    // On success the row is marked with relation 1 and its fan count goes up by
                    // one, for example 5 becomes 6 and a null count becomes 1. Then only that row
                    // is redrawn, and a failure changes nothing.
                    mSearchResultUserInfoAdapter.getData()[position]?.userInfo?.let {
                        it.setRelation(1)
                    }
                    mSearchResultUserInfoAdapter.getData()[position]?.userInfo?.let {
                        it.setFansCount((mSearchResultUserInfoAdapter.getData()[position]?.userInfo?.getFansCount() ?: 0) + 1)
                    }
                    mSearchResultUserInfoAdapter.notifyItemChanged(position)
                }

                override fun onFail(code: String) {

                }
            },
            upId)

    }

    private fun upInfo(item: SearchResultUserInfop) {
        val bundle = Bundle()
        bundle.run {
            // The target page gets avatar, uid and nickname under "DATA", with "type" set to 1.
            putParcelable("DATA", ShortAuthorRep(item.getAvatarUrl(), item.getUpUid(), item.getNickName()))
            putInt("type", 1)
        }
        StartActivityUtils.upInfo(bundle)
    }

    /**
     * 更新了订阅信息
     *
     * @param shortAuthorRep
     */
    @Subscriber(tag = "attention_change")
    fun refreshFans(shortAuthorRep: ShortAuthorRep) {
        // The event payload is ignored, and the whole list reloads from the start.
        onRefresh()
    }

    override fun loadPageEnd() {
        // The helper is cleared before the base end-of-paging handling, then the no-next-page
        // status is shown with the value 5.
        itemType.clearData()

        super.loadPageEnd()

        mStatusViewUse.showNoNextPage(5)
    }
}
