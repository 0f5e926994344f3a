/*
 * Declares the chat network calls: polling, chat list paging, message paging by id, read marks,
 * removal, entering a chat, sending, blocking and last-message time. Each call reports through a
 * NetModelCallback, which most methods allow to be null.
 */
package com.pelvitec.movie.im.app.service

import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import io.reactivex.ObservableTransformer

interface IMChatService {
    fun watchChatMsg(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?)

    /**
     * This is the only list call whose callback is non-null.
     */
    fun chatListByNoPoll(pageIndex: Int, callback: NetModelCallback<List<ChatInfo>>)

    fun chatListById(id: String, callback: NetModelCallback<List<ChatInfo>>?)

    fun chatNewMsgPage(chatId: String, maxMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?)

    fun msgRead(chatId: String, msgIds: List<Int>, callback: NetModelCallback<Any>?)

    fun chatOldMsgPage(chatId: String, midMsgId: Int, callback: NetModelCallback<List<MsgInfo>>?)

    fun removeChat(chatIds: List<String>, callback: NetModelCallback<Any>?)

    fun enterChat(otherUid: Int, maxMsgId: Int, callback: NetModelCallback<EnterChatResult>?)

    fun sendMsg(toUId: Int, content: String, callback: NetModelCallback<Any>?)

    fun blockUser(userId: Int, blackout: Boolean, callback: NetModelCallback<Any>?)


    /**
     * Apart from chatListByNoPoll, this is the only method whose callback is non-null, and it is
     * the only one that takes an ObservableTransformer over its BaseRep<Int> response.
     */
    fun getUserLastMsgTime(transformer: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>, callback: NetModelCallback<Int>)
}
