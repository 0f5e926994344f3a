/*
 * Activity-scoped paged presenter listing the record history for one activity, which arrives as a
 * OneDollarResponse under the DATA extra. init reads that object, builds a header view on the
 * adapter, loads the first page and fetches the user's betting info for the header. The header
 * stays hidden until a page load ends with at least one row. A first-page load also copies the
 * page engine's total count into the header.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.ActivityUserInfop
import com.pelvitec.movie.commonservice.community.bean.rep.ActivityRecordResponse
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.mvp.contract.InvestRecordContract
import com.pelvitec.movie.community.mvp.ui.adapter.InvestRecordAdapter
import com.pelvitec.movie.community.mvp.ui.widget.InvestRecordHeadView

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class InvestRecordPresenter @Inject constructor(
    model: InvestRecordContract.Model,
    rootView: InvestRecordContract.View
) :
    HLWBasePagePresenter<InvestRecordContract.Model, InvestRecordContract.View, ArrayList<ActivityRecordResponse>>(
        model,
        rootView
    ) {
    /**
     * Created lazily and shared by initHeadView and providerAdapter, so the header is added to the
     * same adapter that shows the list.
     */
    private val investRecordAdapter by lazy { InvestRecordAdapter() }
    private val communityModelService: CommunityModelService by lazy {
        (ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl")) as CommunityModelService
    }
    private var oneDollarResponse: OneDollarResponse? = null
    private var investRecordHeadView: InvestRecordHeadView? = null
    private var totalNum = 0
    /**
     * The header is built before loadFirstData, so it exists when loadPageEnd sets its count and
     * visibility.
     */
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        oneDollarResponse = dataIntent?.getParcelableExtra("DATA")
        initHeadView()
        loadFirstData()
        queryActUserBetting()
    }

    fun queryActUserBetting() {
        communityModelService.queryActUserBetting(composeNoLoading<BaseRep<ActivityUserInfop>>(), object :
            NetModelCallback<ActivityUserInfop> {
            override fun onSuccess(data: ActivityUserInfop?) {
                investRecordHeadView?.setActivityInfo(data)
            }

            override fun onFail(code: String?) {
            }

        }, oneDollarResponse?.id ?: 0)
    }


    /**
     * The header starts hidden so an empty list shows no header.
     */
    private fun initHeadView() {
        investRecordHeadView = InvestRecordHeadView(mRootView.getHActivity())
        investRecordHeadView?.setData(oneDollarResponse)
        investRecordAdapter.addHeaderView(investRecordHeadView)
        investRecordHeadView?.visibility = View.GONE
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        return investRecordAdapter
    }

    override fun exePageRequest(): Observable<*>? {
        // The parameter is the activity id; it is null when no DATA extra was given.
        mPageEngine.setParam(oneDollarResponse?.id)
        return communityModelService.queryActivityHistory(mPageEngine.getmPage() as BasePageReq<Int>)
    }

    /**
     * totalNum changes only on a first-page load, so loading later pages keeps the count.
     * Visibility follows the adapter data; a refresh that returns no rows hides the header again.
     */
    override fun loadPageEnd() {
        super.loadPageEnd()
        if (requestDataType == REQUEST_FIRST) {
            totalNum = mPageEngine.totalCount
            investRecordHeadView?.setPerson(totalNum)
        }
        val hasData = investRecordAdapter.data.isNotEmpty()
        investRecordHeadView?.visibility = if (hasData) View.VISIBLE else View.GONE

    }

    override fun loadPageBefore(): Boolean {
        return true
    }
}
