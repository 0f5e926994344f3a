/*
 * Fills a paged list of editing tools through the inherited page handling. providerAdapter
 * supplies the row adapter. exePageRequest supplies the request for the page the page engine is
 * on, sent through the user service looked up by ARouter.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.user.bean.EditToolsInfo
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.user.mvp.adapter.EditingToolsAdapter
import com.pelvitec.movie.user.mvp.contract.EditingToolsContract
import io.reactivex.Observable

/**
 * The editing tools: one page of tools at a time from the user service.
 */
@ActivityScope
class EditingToolsPresenter(model: EditingToolsContract.Model, rootView: EditingToolsContract.View) :
    HLWBasePagePresenter<EditingToolsContract.Model, EditingToolsContract.View, List<EditToolsInfo>?>(model, rootView) {

    /**
     * Looked up on the first page request, not when the presenter is built.
     */
    private val mUserModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return EditingToolsAdapter()
    }

    /**
     * The page number is read from mPageEngine at each call, so each request asks for whatever
     * page the engine holds then.
     */
    override fun exePageRequest(): Observable<*> {
        return mUserModelService.queryEditToolsList(mPageEngine.getmPage())
    }
}
