/*
 * Order-chat entry whose lastMsgList getter copies workCode onto every message before returning
 * it.
 */
package com.dramenia.lib.data.db.entity

class EnterChatOrder {
    var workCode: String = ""
    var orderVo: IMOrderInfo? = null

    var lastMsgList: List<MsgOrderInfo>? = null

        get() {
            field?.forEach {
                it.workCode = workCode
            }
            return field
        }
}
