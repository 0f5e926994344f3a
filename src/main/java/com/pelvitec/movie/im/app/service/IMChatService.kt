package com.pelvitec.movie.im.app.service

import com.pelvitec.movie.commonservice.common.NetModelCallback
import io.reactivex.ObservableTransformer

interface IMChatService {
    fun watchChatMsg(chatId: String, maxMsgId: Int, callback: NetModelCallback<*>?)

    fun chatListByNoPoll(pageIndex: Int, callback: NetModelCallback<*>?)

    fun chatListById(id: String, callback: NetModelCallback<*>?)

    fun chatNewMsgPage(chatId: String, maxMsgId: Int, callback: NetModelCallback<*>?)

    /**
     * This is the only call whose callback is non-null.
     */
    fun msgRead(chatId: String, msgIds: List<Int>, callback: NetModelCallback<*>)

    /**
     * Takes midMsgId, where the new-message calls take maxMsgId.
     */
    fun chatOldMsgPage(chatId: String, midMsgId: Int, callback: NetModelCallback<*>?)

    fun removeChat(chatIds: List<Int>, callback: NetModelCallback<*>?)

    fun enterChat(otherUid: Int, maxMsgId: Int, callback: NetModelCallback<*>?)

    fun sendMsg(toUId: Int, content: String, callback: NetModelCallback<*>?)

    fun blockUser(userId: Int, blackout: Boolean, callback: NetModelCallback<*>?)


    /**
     * The caller supplies the transformer applied to the request stream.
     */
    fun getUserLastMsgTime(transformer: ObservableTransformer<*, *>, callback: NetModelCallback<*>?)
}
