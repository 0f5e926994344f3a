package com.dramenia.lib.client.config.channel

/** What the host app sets for the SDK's pages, and the time stamp of the current registration. */
class ClientChannel {
    var feedBackNewTitle: String? = null
    var hasShowFixedType: Boolean = false
    var showUploadLogBtn: Boolean = false
    var processingOrderInfo: Boolean = false
    var officialAvatar: Int = 0
    var timestamp: Long = 0
        private set

    fun createNewTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
