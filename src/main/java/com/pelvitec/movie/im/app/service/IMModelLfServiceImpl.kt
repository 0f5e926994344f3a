/*
 * Sends chat requests to the server and passes each reply to a NetModelCallback. Every method
 * takes the same path: it builds a request from its arguments, wraps it with convertBaseReq or
 * convertReq (chatListById builds its BasePageReq directly), and calls the matching endpoint on
 * getApi(Api::class.java). It then composes a transformer and subscribes with a
 * ResultHandleSubscriber. The success handler forwards the result and the error handler forwards
 * the code. The class holds no fields of its own, so calls do not depend on one another and may be
 * made in any order. msgRead and removeChat reject an empty list before any request is sent.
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
import com.pelvitec.movie.im.mvp.model.api.Api
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult
import com.pelvitec.movie.im.mvp.model.entity.req.ChatReq
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgReadReq
import com.pelvitec.movie.im.mvp.model.entity.req.SendMsgReq
import com.pelvitec.movie.im.mvp.model.entity.req.UserReq
import io.reactivex.ObservableTransformer

/**
 * ARouter finds this implementation by this path, so a caller that asks for a different path will
 * not reach it.
 */
@Route(path = "/chat/service/IMModelLfServiceImpl")
class IMModelLfServiceImpl : HModelService(), IMChatService {

    /**
     * The id is put straight into the data field of a BasePageReq instead of going through
     * convertBaseReq. The callback is nullable: when it is null, the request still runs but its
     * result and error code are dropped.
     */
    override fun chatListById(id: String, callback: NetModelCallback<List<ChatInfo>>?) {
        val req = BasePageReq<Any>()
        req.data = id
        getApi(Api::class.java).chatListByIdlf(req)
            .compose(Transformer.getInstance<BaseRep<List<ChatInfo>>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<ChatInfo>?>() {
                override fun onSuccessHandler(result: List<ChatInfo>?) {
                    callback?.onSuccess(result)
                }

                // The super call comes first, so ResultHandleSubscriber's own handling of the code
                // runs before the caller's onFail receives it. Every other error handler except
                // msgRead's follows this order.
                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * Unlike its siblings, this method takes a non-null callback. The page index is wrapped by
     * convertBaseReq, so the server receives it inside the base request rather than as a bare
     * number.
     */
    override fun chatListByNoPoll(pageIndex: Int, callback: NetModelCallback<List<ChatInfo>>) {
        getApi(Api::class.java).chatListByNoPolllf(convertBaseReq(pageIndex))
            .compose(Transformer.getInstance<BaseRep<List<ChatInfo>>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<ChatInfo>?>() {
                override fun onSuccessHandler(result: List<ChatInfo>?) {
                    callback.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback.onFail(code)
                }
            })
    }

    /**
     * The caller supplies the transformer here. Every other method uses composeNoLoading, so this
     * is the one call whose stream handling the caller decides. The request is built by convertReq
     * with no payload.
     */
    override fun getUserLastMsgTime(
        transformer: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        callback: NetModelCallback<Int>
    ) {
        getApi(Api::class.java).getUserLastMsgTimelf(convertReq())
            .compose(transformer)
            .subscribe(object : ResultHandleSubscriber<Int>() {
                override fun onSuccessHandler(result: Int) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * Only chatId and maxMsgId are set on the ChatReq. The other fields keep whatever defaults
     * ChatReq gives them.
     */
    override fun chatNewMsgPage(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        var req = ChatReq()
        req.chatId = chatId
        req.maxMsgId = maxMsgId
        getApi(Api::class.java).chatNewMsgPagelf(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<List<MsgInfo>?>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<MsgInfo>?>() {
                override fun onSuccessHandler(result: List<MsgInfo>?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * The midMsgId argument is stored in the request's minMsgId field. That field, rather than
     * maxMsgId, is the one the old-message page request carries.
     */
    override fun chatOldMsgPage(chatId: String, midMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        var req = ChatReq()
        req.chatId = chatId
        req.minMsgId = midMsgId
        getApi(Api::class.java).chatOldMsgPagelf(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<List<MsgInfo>?>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<MsgInfo>?>() {
                override fun onSuccessHandler(result: List<MsgInfo>?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * maxMsgId is set twice on the request. The second assignment, from the argument, is the value
     * that reaches the server, so the earlier 0 never takes effect. No chatId is set; the chat is
     * identified by otherUid.
     */
    override fun enterChat(otherUid: Int, maxMsgId: Int, callback: NetModelCallback<EnterChatResult>?) {
        var req = ChatReq()
        req.maxMsgId = 0
        req.otherUid = otherUid
        req.maxMsgId = maxMsgId
        getApi(Api::class.java).enterChatlf(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<EnterChatResult>?>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<EnterChatResult?>() {
                override fun onSuccessHandler(result: EnterChatResult?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    override fun sendMsg(toUId: Int, content: String, callback: NetModelCallback<Any>?) {
        var req = SendMsgReq()
        req.content = content
        // seq is the wall-clock time in milliseconds when the request is built. Two sends built
        // within the same millisecond therefore carry the same seq.
        req.seq = System.currentTimeMillis()
        req.toUid = toUId
        getApi(Api::class.java).sendMsglf(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<Any>?>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Any?>() {
                override fun onSuccessHandler(result: Any?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    override fun msgRead(chatId: String, msgIds: List<Int>, callback: NetModelCallback<Any>?) {
        // An empty id list never reaches the server. The callback gets the literal code "100" at
        // once, on the calling thread, through the same onFail used for server errors. A caller
        // cannot tell the two cases apart by method alone.
        if (msgIds.isEmpty()) {
            callback?.onFail("100")
            return
        }
        var req = MsgReadReq()
        req.chatId = chatId
        req.idList = msgIds
        getApi(Api::class.java).msgReadlf(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<Any>?>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Any?>() {
                override fun onSuccessHandler(result: Any?) {
                    callback?.onSuccess(result)
                }

                // This handler does not call super.onErrorHandlerCode, so ResultHandleSubscriber's
                // own handling of the code is skipped. Only the callback reacts to the failure.
                override fun onErrorHandlerCode(code: String?) {
                    callback?.onFail(code)
                }
            })
    }

    override fun removeChat(chatIds: List<String>, callback: NetModelCallback<Any>?) {
        // Same guard as msgRead: an empty list fails with "100" before any request is sent.
        if (chatIds.isEmpty()) {
            callback?.onFail("100")
            return
        }
        // The whole list of chat ids becomes the payload of one request, so several chats are
        // removed in a single call.
        getApi(Api::class.java).removeChatlf(convertBaseReq(chatIds))
            .compose(Transformer.getInstance<BaseRep<Any>?>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Any?>() {
                override fun onSuccessHandler(result: Any?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * The request has the same shape as in chatNewMsgPage, with chatId and maxMsgId, but it goes
     * to the watchChatMsg endpoint instead.
     */
    override fun watchChatMsg(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?) {
        var req = ChatReq()
        req.chatId = chatId
        req.maxMsgId = maxMsgId
        getApi(Api::class.java).watchChatMsg(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<List<MsgInfo>?>>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<MsgInfo>?>() {
                override fun onSuccessHandler(result: List<MsgInfo>?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * The blackout argument is copied into isBlock, so this one method sends either value of that
     * flag for the given user.
     */
    override fun blockUser(userId: Int, blackout: Boolean, callback: NetModelCallback<Any>?) {
        var req = UserReq()
        req.isBlock = blackout
        req.otherUid = userId
        getApi(Api::class.java).blockUser(convertBaseReq(req))
            .compose(Transformer.getInstance<BaseRep<Any>?>().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Any?>() {
                override fun onSuccessHandler(result: Any?) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

}
