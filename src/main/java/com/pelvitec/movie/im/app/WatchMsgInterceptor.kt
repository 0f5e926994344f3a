/*
 * Gives any request whose URL contains im/watch/watchChatMsg anywhere connect, read and write
 * timeouts of IMService.WATCH_CHAT_MSG_TIMEOUT seconds for that call only. Every other request
 * proceeds with the client's usual timeouts.
 */
package com.pelvitec.movie.im.app

import com.pelvitec.movie.im.mvp.model.db.service.IMService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class WatchMsgInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val watchChatMsg = request.url.toString().contains("im/watch/watchChatMsg")
        if (watchChatMsg) {
            return chain
                    .withConnectTimeout(IMService.WATCH_CHAT_MSG_TIMEOUT, TimeUnit.SECONDS)
                    .withReadTimeout(IMService.WATCH_CHAT_MSG_TIMEOUT, TimeUnit.SECONDS)
                    .withWriteTimeout(IMService.WATCH_CHAT_MSG_TIMEOUT, TimeUnit.SECONDS)
                    .proceed(request)
        }
        return chain.proceed(request)
    }
}
