package com.pelvitec.movie.starlive.mvp.presenter

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.live.StartupLive
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.live.service.LiveBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.starlive.mvp.contract.StarLiveView

/**
 * Starts the live SDK (its config from the server, then the login) unless it runs already, and
 * shows the live room once it does; a failure shows the error view.
 */
class StarLivePresenter(view: StarLiveView) : HLWBasePresenter<IModel, StarLiveView>(null, view) {

    private var loadView: StarLiveView? = null

    fun setLoadView(view: StarLiveView) {
        loadView = view
    }

    override fun init() {
        super.init()
        if (StartupLive.isStartupLive()) return
        val liveBizService = ARouterUtils.convertServiceForUri<LiveBizService>("/live/service/LiveBizServiceImpl")
        liveBizService.initLiveEngine()
        liveBizService.initSDK(object : BizCallback<Any> {
            override fun onSuccess() {
                loadView?.showLiveView()
            }

            override fun onError() {
                loadView?.showErrorView()
            }
        })
    }
}
