package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse

/**
 * The upload rules and credentials of feedback attachments as last fetched; null before that.
 */
object UploadFeedBackInfoUtils {

    private const val KEY = "upload_feedback_config"

    @get:JvmName("uploadConfigValue")
    val uploadConfig: UploadTokenFeedBackResponse?
        get() = DataStore.get<UploadTokenFeedBackResponse>(KEY, UploadTokenFeedBackResponse::class.java)

    fun getUploadConfig(): UploadTokenFeedBackResponse? = uploadConfig

    fun saveUploadInfoConfig(config: UploadTokenFeedBackResponse?) = DataStore.put(KEY, config)
}
