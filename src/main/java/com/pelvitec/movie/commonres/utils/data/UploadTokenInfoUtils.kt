package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse

/**
 * The storage credentials for uploads as last fetched; empty ones before that.
 */
object UploadTokenInfoUtils {

    private const val KEY = "upload_token_config"

    @JvmStatic
    fun saveUploadConfig(config: UploadTokenConfigResponse?) = DataStore.put(KEY, config)

    @JvmStatic
    fun getUploadConfig(): UploadTokenConfigResponse =
        DataStore.get<UploadTokenConfigResponse>(KEY, UploadTokenConfigResponse::class.java) ?: UploadTokenConfigResponse()
}
