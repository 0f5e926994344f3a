/*
 * Loads the creation centre screen. init resolves the user service and, only when SystemConfigMrg
 * reports user data ready, starts three independent loads: creator info from the service, local
 * helper data, and a money-making ranking from the model. Creator info is routed to a ranked or
 * unranked view depending on the session brand. A "refresh_userInfo" event reloads only the
 * creator info.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg
import com.pelvitec.movie.commonservice.user.bean.CreationInfo
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.mvp.contract.CreationCenterContract
import com.pelvitec.movie.user.mvp.model.entity.data.CreatorDataHelper
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp

import org.simple.eventbus.Subscriber

/**
 * 创作中心
 */
@FragmentScope
class CreationCenterPresenter constructor(model: CreationCenterContract.Model, rootView: CreationCenterContract.View) :
    HLWBasePresenter<CreationCenterContract.Model, CreationCenterContract.View>(model, rootView) {

    private lateinit var userModelService: UserModelService
    private lateinit var creatorDataHelper: CreatorDataHelper
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // Assigned before the readiness check, so refreshData can still call createCenter after
        // the error view has been shown.
        userModelService = ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
        // When user data is not ready, none of the loads run and creatorDataHelper stays unset.
        if (!SystemConfigMrg.isUserDataInit){
            mRootView.showErrorView()
            return
        }

        createCenter()

        initCreatorData()
        //查询赚钱的方式排行
        queryHowMakeMoney()
    }

    private fun initCreatorData(){
        creatorDataHelper = CreatorDataHelper()
        creatorDataHelper.initData()
        mRootView.setCreatorData(creatorDataHelper.data)
    }


    private fun createCenter() {
        // A failed request leaves the view unchanged, since onFail has no body.
        userModelService.createCenter(composeNoLoading(), object : NetModelCallback<CreationInfo> {
            override fun onSuccess(data: CreationInfo) {
                initCreateCenter(data)
            }

            override fun onFail(code: String?) {

            }

        })

    }

    /**
     * 查询赚钱排行榜信息
     */
    private fun queryHowMakeMoney(){
        val basePageReq = BasePageReq<Any>()
        // Only one page of up to 40 entries is requested, and the whole list is handed to the
        // view.
        basePageReq.setPageSize(40)
        mModel.queryHowMakeMoney(basePageReq).compose(composeNoLoading()).subscribe(object : ResultHandleSubscriber<List<MakeMoneyp>>(mApplication) {
            override fun onSuccessHandler(datas: List<MakeMoneyp>) {
                mRootView.setCreatorList(datas)
            }
        })
    }

    /**
     * 显示创作者信息
     */
    fun initCreateCenter(data: CreationInfo) {
        // 未开启排名时展示没有排名效果
        val showRank = SessionManager.getDefault().sessionBrand?.showRank
        // A null or false showRank, including a null session brand, selects the unranked display.
        if (showRank == null || showRank != true) {
            mRootView.setNoRankCreationInfo(data)
        } else {
            mRootView.setCreatorInfo(data)
        }
    }

    // 用户信息刷新时重新加载
    @Subscriber(tag = "refresh_userInfo")
    fun refreshData(status: Int) {
        // Re-runs only the creator-info request; the ranking and the helper data are not reloaded.
        createCenter()
    }
}
