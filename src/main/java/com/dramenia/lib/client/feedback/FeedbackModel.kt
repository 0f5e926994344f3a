package com.dramenia.lib.client.feedback

import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import io.reactivex.ObservableTransformer

/** The feedback calls as the attachment picker asks for its upload settings. */
class FeedbackModel : com.dramenia.lib.client.model.FeedbackModel() {
    fun request(
        transformer: ObservableTransformer<BaseRep<UploadTokenFeedBackResponse>, BaseRep<UploadTokenFeedBackResponse>>,
        callback: NetCallback<in UploadTokenFeedBackResponse>
    ) = requestUploadToken(transformer, callback)
}
