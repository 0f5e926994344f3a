/*
 * Registers a client with the server and, on success, stores the returned client in the session,
 * connects the socket and sets media source domains before notifying the caller. Each attempt
 * clears the session token and renews the channel timestamp and crypto data. It then sends the
 * request through the caller's transformer. On error code "1004" or "1000" it switches to the next
 * channel and retries with the same arguments. It fails only when no next channel is returned.
 */
package com.dramenia.lib.client

import com.dramenia.lib.client.config.channel.ChannelManager
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.net.client.CryptoHelper
import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.entity.BaseReq
import com.dramenia.lib.net.entity.biz.request.ClientInfo
import com.dramenia.lib.net.entity.biz.request.ClientInfoDetail
import com.dramenia.lib.net.entity.biz.response.Client
import com.dramenia.lib.net.result.ResultObserver
import com.dramenia.lib.socket.SocketService
import com.dramenia.lib.utils.StringUtils
import io.reactivex.ObservableTransformer

class ClientRegister {
    private class RegisterCallback(
        private val callback: NetCallback<Client>,
        private val loader: ClientRegister,
        private val info: ClientInfo,
        private val transformer: ObservableTransformer<BaseRep<Client>, BaseRep<Client>>
    ) : ResultObserver<Client?>() {

        override fun onSuccessHandler(data: Client?) {
            data?.apply {
                FBSession.client = data
                SocketService.connect(data)
            }
            // This runs even when data is null, in which case both domains are passed as null.
            FBSessionManager.getDefault().setSourceDomain(data?.imgAddr, data?.videoAddr)

            callback.onSuccess(data)
        }

        /**
         * Only codes "1004" and "1000" lead to a retry, and the callback's onFail is reached only
         * when no retry happens.
         */
        override fun onErrorHandlerCode(code: String?) {
            super.onErrorHandlerCode(code)
            // On these codes switch to the next available channel and register again
            if ("1004" == code ||
                "1000" == code) {

                val channel = ChannelManager.getInstance().nextChannel()
                // An empty channel means no fallback remains, so the code is reported as a failure
                // instead of retrying.
                if (!StringUtils.isEmpty(channel)) {
                    ChannelManager.getInstance().switchTo(channel)
                } else {
                    callback.onFail(code)
                    return
                }
                // A retry builds a fresh request and a new RegisterCallback, so the same handling
                // repeats for each channel tried.
                loader.register(info, transformer, callback)
            } else {
                callback.onFail(code)
            }
        }

        /**
         * This override is empty, so message errors cause no callback from this class.
         */
        override fun onErrorHandlerMsg(msg: String) {
        }
    }

    fun register(
        info: ClientInfo,
        transformer: ObservableTransformer<BaseRep<Client>, BaseRep<Client>>,
        callback: NetCallback<Client>) {
        var detailReq: ClientInfoDetail = ClientInfoDetail().apply {
            loadClientInfo(info)
            setDefaultInfo()
        }

        val baseReq: BaseReq<ClientInfoDetail> = BaseReq<ClientInfoDetail>().apply { data = detailReq }

        // The token is cleared on every attempt, including retries.
        FBSession.client.token = ""
        FBSession.clientChannel.createNewTimestamp()
        CryptoHelper.createNewData()


        NetManager.create(ClientApi::class.java).register(baseReq)
            .compose(transformer).subscribe(
                RegisterCallback(callback = callback, loader = this@ClientRegister, info = info, transformer = transformer))
    }
}
