/*
 * Builds the bank-binding network requests. Each method wraps its input in a BaseReq envelope and
 * hands it to the Retrofit Api service from the repository manager. The untyped Observable it
 * returns carries the call, which runs when the presenter subscribes. Gson and Application are
 * field-injected after construction.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract
import com.pelvitec.movie.pay.mvp.model.api.Api
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class BindVNBankModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), BindVNBankContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getBindBankInfo(currencyCode: String?): Observable<*> {
        // A null currency code becomes an empty string, so convertBaseReq, inherited from
        // HBaseModel, always receives a non-null String.
        return mRepositoryManager.obtainRetrofitService(Api::class.java).getBindBankInfo(convertBaseReq(currencyCode
            ?: ""))
    }

    override fun allBankCountry(): Observable<*> {
        // No data is set, so the envelope is sent with whatever BaseReq holds by default.
        val req = BaseReq<Any>()
        return mRepositoryManager.obtainRetrofitService(Api::class.java).allBankCountry(req)
    }

    override fun allBankListByCountry(country: String): Observable<*> {
        // The data is a single-entry map keyed "country", holding the caller's value unchanged.
        var map = mutableMapOf<String, String>()
        val req = BaseReq<Any>()
        map.put("country", country)
        req.setData(map)
        return mRepositoryManager.obtainRetrofitService(Api::class.java).allBankListByCountry(req)
    }

    // ▽===================================绑定卡 绑定接口===========================================
    override fun bindBankcards(bindBankInfoBody: BindBankInfoq): Observable<*> {
        // The caller's BindBankInfoq becomes the data field as is, with no checks in this method.
        val req = BaseReq<BindBankInfoq>()
        req.setData(bindBankInfoBody)
        return mRepositoryManager.obtainRetrofitService(Api::class.java).bindBankcards(req)
    }
    // △===================================绑定卡 绑定接口===========================================
}
