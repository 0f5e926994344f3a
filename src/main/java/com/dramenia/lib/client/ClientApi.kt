/*
 * Retrofit interface for registering the client: the body is wrapped in BaseReq and the reply
 * comes as BaseRep. The relative path is resolved against the base address of the Retrofit
 * instance that creates it.
 */
package com.dramenia.lib.client

import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.entity.BaseReq
import com.dramenia.lib.net.entity.biz.request.ClientInfoDetail
import com.dramenia.lib.net.entity.biz.response.Client
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Registration of the SDK's client with its server. */
interface ClientApi {
    @POST("api/fb/clientRegister")
    fun register(@Body req: BaseReq<ClientInfoDetail>): Observable<BaseRep<Client>>
}
