/*
 * Sends the scan log-in token bind: the action and token are packed into an UpLoginReq, converted
 * by HBaseModel's convertBaseReq into the BaseReq the Api expects, and posted through the Retrofit
 * Api service.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.user.mvp.contract.ScanLoginContract
import com.pelvitec.movie.user.mvp.model.api.Api
import com.pelvitec.movie.user.mvp.model.entity.req.UpLoginReq
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Activity-scoped: answers a scanned web log-in token, action 1 to log in there and 0 to refuse.
 */
@ActivityScope
class ScanLoginModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), ScanLoginContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun upVideoLoginTokenBind(token: String, action: Int): Observable<BaseRep<String>> {
        // UpLoginReq takes the action before the token, the reverse of this method's parameters;
        // the Observable comes back unsubscribed, so nothing is sent until the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .upVideoLoginTokenBind(convertBaseReq(UpLoginReq(action, token)))
    }
}
