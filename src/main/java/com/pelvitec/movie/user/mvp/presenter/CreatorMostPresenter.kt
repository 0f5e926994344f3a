/*
 * Loads a single creator ranking and splits it between a header and a list. initParameter reads
 * the rank type and range first; init then prepares the list for that type and calls
 * createCenterRank. That method sends the type and range in a page request through the user
 * service. The callback then fills the header, the list and the count, or shows the empty or error
 * state instead.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.mvp.contract.CreatorMostContract

/**
 * One page of a creators' ranking (rank type and range from the fragment's arguments): the first
 * three lead in the header, the rest fill the list, and the count closes it.
 */
@FragmentScope
class CreatorMostPresenter(model: CreatorMostContract.Model, rootView: CreatorMostContract.View) :
    HLWBasePresenter<CreatorMostContract.Model, CreatorMostContract.View>(model, rootView) {

    /**
     * Defaults for when the fragment's arguments are absent; initParameter falls back to the same
     * values.
     */
    private var rankType: String = "MAKE_MONEY"
    private var rankRange: String = "DAY"

    /**
     * Looked up through ARouter on the first createCenterRank call, not when the presenter is
     * built.
     */
    private val mUserModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    override fun initParameter(bundle: Bundle?) {
        rankType = bundle?.getString("args_rank_type") ?: "MAKE_MONEY"
        rankRange = bundle?.getString("args_rank_range") ?: "DAY"
    }

    override fun init() {
        // The list is set up for this rank type before the request, so the view exists when
        // results arrive.
        mRootView.initRecyclerView(rankType)
        createCenterRank()
    }

    fun createCenterRank() {
        mRootView.showLoadingView()
        // The type and range go as a map in a page request; no page number is set here.
        val req = BasePageReq<Map<String, String>>(mapOf("rankType" to rankType, "rankRange" to rankRange))
        mUserModelService.createCenterRank(composeNoLoading(), object : NetModelCallback<List<CreatorRankInfop>> {
            override fun onSuccess(data: List<CreatorRankInfop>?) {
                // A null reply and an empty list both show the empty view.
                if (data.isNullOrEmpty()) {
                    mRootView.showEmptyView()
                    return
                }
                // Example: with 10 entries the header gets entries 0 to 2, the list gets the
                // remaining 7 and setRankNum gets 10. With 2 entries the header gets both, no list
                // is set and showOnlyTextNum gets 2.
                mRootView.setHeaderData(data.take(HEADER_SIZE).toMutableList(), rankType)
                if (data.size <= HEADER_SIZE) {
                    mRootView.showOnlyTextNum(data.size)
                } else {
                    mRootView.setData(data.drop(HEADER_SIZE).toMutableList())
                    mRootView.setRankNum(data.size)
                }
            }

            // Any failure shows the error view; the error text is not shown.
            override fun onFail(error: String?) {
                mRootView.showErrorView()
            }
        }, req)
    }

    companion object {
        private const val HEADER_SIZE = 3
    }
}
