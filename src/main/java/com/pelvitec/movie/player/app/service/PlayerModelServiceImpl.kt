/*
 * Registers an ARouter data service whose methods each wrap their argument into a request and
 * return the matching Retrofit Observable. The Observable comes from the repository manager of the
 * AppComponent obtained when the instance is created. Nothing here subscribes, so the caller
 * decides when the request is sent.
 */
package com.pelvitec.movie.player.app.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail
import com.pelvitec.movie.commonservice.ad.service.PlayerModelService
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.commonservice.common.HModelService
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq
import com.pelvitec.movie.commonservice.wallet.bean.Sharep
import com.pelvitec.movie.player.mvp.model.api.Api
import com.pelvitec.movie.common.mvp.model.api.Api as CommonApi
import io.reactivex.Observable

@Route(path = "/player/service/PlayerService", name = "播放数据接口")
class PlayerModelServiceImpl : HModelService(), PlayerModelService {
    // Dagger2
    var appComponent: AppComponent = ArmsUtils
        .obtainAppComponentFromContext(AppManager.getAppManager().getApp())

    /**
     * The video id alone becomes the BaseReq payload for searchDetail.
     */
    override fun getVideoDetail(id: Int): Observable<BaseRep<PVideoDetail>>? {
        val req = BaseReq<Int>()
        req.setData(id)

        return appComponent.repositoryManager().obtainRetrofitService(Api::class.java).searchDetail(req)
    }

    /**
     * The whole AddressInfoq object is sent as the payload of getPlayAddr.
     */
    override fun getPlayAddress(addressInfoq: AddressInfoq): Observable<BaseRep<PVideoAddr>> {
        val req = BaseReq<AddressInfoq>()
        req.setData(addressInfoq)

        return appComponent.repositoryManager().obtainRetrofitService(Api::class.java).getPlayAddr(req)
    }

    /**
     * Uses the common module's Api and the inherited convertBaseReq helper instead of building the
     * BaseReq here.
     */
    override fun queryShareAddr(url: String): Observable<BaseRep<Sharep>>? {

        return appComponent.repositoryManager().obtainRetrofitService((CommonApi::class.java)).queryShareAddr(convertBaseReq(url))
    }


}
