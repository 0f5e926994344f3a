/*
 * Builds the request for each chat call and sends it through one helper that subscribes and passes
 * the result to an optional callback. The message-page and enter calls share chatReq, which fills
 * in zeros for the ids a call does not give. The other calls wrap their argument with
 * convertBaseReq or send convertReq. Every call except chatList is subscribed here, and only
 * getUserLastMsgTime chooses its own transformer.
 */
package com.pelvitec.movie.im.app.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.common.HModelService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.commonservice.im.service.IMModelService
import com.pelvitec.movie.im.mvp.model.api.Api
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult
import com.pelvitec.movie.im.mvp.model.entity.rep.EnterChatOrder
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.ChatOrderReq
import com.pelvitec.movie.im.mvp.model.entity.req.ChatReq
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgReadReq
import com.pelvitec.movie.im.mvp.model.entity.req.SendMsgReq
import com.pelvitec.movie.im.mvp.model.entity.req.UserReq
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * The chat calls between users (IMModelLfServiceImpl makes the same calls for the other chat
 * kind), the chat recommendations and greetings of the hello popup, and the user's log upload.
 */
@Route(path = "/chat/service/IMModelServiceImpl")
class IMModelServiceImpl : HModelService(), IMChatService, IMModelService {

    private fun api() = getApi(Api::class.java)

    /** Sends the call without a loading dialog; a failure runs the base handling, then reaches the callback. */
    private fun <T> call(observable: Observable<BaseRep<T>>, callback: NetModelCallback<T>?,
                         transformer: ObservableTransformer<in BaseRep<T>, out BaseRep<T>> = Transformer.getInstance<BaseRep<T>>().composeNoLoading()) {
        // The transformer is applied before subscribing. The default is built anew from
        // composeNoLoading for each call.
        observable.compose(transformer)
            .subscribe(object : ResultHandleSubscriber<T>() {
                override fun onSuccessHandler(result: T) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    // The base handling runs first, so whatever it does with the code happens
                    // before the callback's onFail.
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * Ids that are not passed stay 0: chatNewMsgPage sends only maxMsgId, so minMsgId and otherUid
     * go as 0.
     */
    private fun chatReq(chatId: String?, maxMsgId: Int = 0, minMsgId: Int = 0, otherUid: Int = 0) = ChatReq().also {
        it.chatId = chatId
        it.maxMsgId = maxMsgId
        it.minMsgId = minMsgId
        it.otherUid = otherUid
    }

    override fun chatListById(id: String, callback: NetModelCallback<List<ChatInfo>>?) {
        val req = BasePageReq<Any>()
        // The id is the only field of the page request set here.
        req.data = id
        call(api().chatListById(req), callback)
    }

    override fun chatListByNoPoll(pageIndex: Int, callback: NetModelCallback<List<ChatInfo>>) {
        call(api().chatListByNoPoll(convertBaseReq(pageIndex)), callback)
    }

    override fun getUserLastMsgTime(transformer: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>, callback: NetModelCallback<Int>) {
        // The caller's transformer replaces the default no-loading one.
        call(api().getUserLastMsgTime(convertReq()), callback, transformer)
    }

    override fun chatNewMsgPage(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        call(api().chatNewMsgPage(convertBaseReq(chatReq(chatId, maxMsgId = maxMsgId))), callback)
    }

    override fun chatOldMsgPage(chatId: String, midMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        // The caller's midMsgId is sent as minMsgId, and maxMsgId is left at 0.
        call(api().chatOldMsgPage(convertBaseReq(chatReq(chatId, minMsgId = midMsgId))), callback)
    }

    override fun enterChat(otherUid: Int, maxMsgId: Int, callback: NetModelCallback<EnterChatResult>?) {
        // No chat id is given, so the chat is named by the other user's id.
        call(api().enterChat(convertBaseReq(chatReq(null, maxMsgId = maxMsgId, otherUid = otherUid))), callback)
    }

    override fun sendMsg(toUId: Int, content: String, callback: NetModelCallback<Any>?) {
        val req = SendMsgReq()
        req.content = content
        // The current time in milliseconds becomes the message's seq, so two sends within one
        // millisecond carry equal values.
        req.seq = System.currentTimeMillis()
        req.toUid = toUId
        call(api().sendMsg(convertBaseReq(req)), callback)
    }

    override fun msgRead(chatId: String, msgIds: List<Int>, callback: NetModelCallback<Any>?) {
        // as IMModelLfServiceImpl: an empty id list fails with "100" before any request
        if (msgIds.isEmpty()) {
            callback?.onFail("100")
            return
        }
        val req = MsgReadReq()
        req.chatId = chatId
        req.idList = msgIds
        call(api().msgRead(convertBaseReq(req)), callback)
    }

    override fun removeChat(chatIds: List<String>, callback: NetModelCallback<Any>?) {
        // An empty list ends here with "100", and no request is made.
        if (chatIds.isEmpty()) {
            callback?.onFail("100")
            return
        }
        call(api().removeChat(convertBaseReq(chatIds)), callback)
    }

    override fun watchChatMsg(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        call(api().watchChatMsg(convertBaseReq(chatReq(chatId, maxMsgId = maxMsgId))), callback)
    }

    override fun blockUser(userId: Int, blackout: Boolean, callback: NetModelCallback<Any>?) {
        val req = UserReq()
        // The blackout flag is sent as isBlock, so the same call both blocks and unblocks.
        req.isBlock = blackout
        req.otherUid = userId
        call(api().blockUser(convertBaseReq(req)), callback)
    }

    /** A page of the user's chats (the chat list screen). */
    fun chatList(page: BasePageReq<*>): Observable<BaseRep<List<ChatInfo>>> = api().chatList(page)

    /** Opens a support work order's chat: the order and its latest messages. */
    fun enterChatOrder(workCode: String, callback: NetModelCallback<EnterChatOrder>?) {
        // The work code alone is the request's data.
        call(api().enterChatOrder(convertBaseReq(workCode)), callback)
    }

    fun chatOrderOldMsgPage(workCode: String, minMsgId: Int, callback: NetModelCallback<List<MsgOrderInfo>>?) {
        val req = ChatOrderReq()
        // The work order is named by its code, and minMsgId is the only message id sent.
        req.workCode = workCode
        req.minMsgId = minMsgId
        call(api().chatOrderOldMsgPage(convertBaseReq(req)), callback)
    }

    fun recommendChatInfoList(callback: NetModelCallback<List<ChatInfo>>?) {
        // Sent with no argument of its own.
        call(api().recommendChatInfoList(convertReq()), callback)
    }

    override fun sayHello(targetUidList: List<Int>, callback: NetModelCallback<Any>?) {
        // The whole id list goes as data in one request. Unlike msgRead and removeChat, an empty
        // list is sent as it is.
        call(api().sayHello(convertBaseReq(targetUidList)), callback)
    }

    override fun saveUserLog(callback: NetModelCallback<Boolean>?, logInfo: String) {
        // The log text is the request's whole data.
        call(api().saveUserLog(convertBaseReq(logInfo)), callback)
    }
}
