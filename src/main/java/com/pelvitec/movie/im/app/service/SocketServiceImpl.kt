package com.pelvitec.movie.im.app.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.common.HModelService
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.service.RedBizService
import com.pelvitec.movie.commonservice.im.service.SocketService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.mvp.model.api.Api
import com.pelvitec.movie.im.mvp.model.entity.rep.ImTokenInfo
import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * The chat socket of the app: fetches the socket's token and address, then MessageManager connects
 * and logs in. One MessageManager serves every caller.
 */
@Route(path = "/chat/service/SocketServiceImpl")
class SocketServiceImpl : HModelService(), SocketService, MessageManager.MessageListener {

    companion object {
        val messageManager = MessageManager()
    }

    override fun getImToken() {
        getApi(Api::class.java).getImToken(convertReq())
            .compose(Transformer.getInstance<BaseRep<ImTokenInfo>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<ImTokenInfo?>() {
                override fun onSuccessHandler(result: ImTokenInfo?) {
                    val host = result?.wsHost
                    val token = result?.token
                    if (!host.isNullOrEmpty() && !token.isNullOrEmpty()) {
                        messageManager.init(host, token, result.userId, this@SocketServiceImpl)
                    }
                }
            })
    }

    override fun isSocketLogin(): Boolean = messageManager.isSocketLogin()

    override fun addListener(listener: ImMessageListener) {
        messageManager.addImListener(listener)
    }

    override fun removeListener(listener: ImMessageListener) {
        messageManager.removeImListener(listener)
    }

    override fun removeAllListener() {
        messageManager.removeAllListener()
    }

    override fun onConnectDisconnect() {
        Thread { messageManager.onConnectDisconnect() }.start()
    }

    /** The server refused the token: a new one is fetched, and the socket logs in with it. */
    override fun loginTokenError() {
        getImToken()
    }

    /** A recharge landed: the balance is read again. */
    override fun refreshUserInfo() {
        ARouterUtils.convertServiceForUri<RedBizService>("/chat/service/RedBizServelImpl")?.refreshMoney(null)
    }
}
