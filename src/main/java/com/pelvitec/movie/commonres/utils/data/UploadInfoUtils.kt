package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig

/**
 * The video upload rules (sizes, durations, prices) as last fetched; defaults before that.
 */
object UploadInfoUtils {

    private const val KEY = "upload_info_config"

    @JvmStatic
    fun saveUploadInfoConfig(config: UploadInfoConfig?) = DataStore.put(KEY, config)

    @JvmStatic
    fun getUploadConfig(): UploadInfoConfig = DataStore.get<UploadInfoConfig>(KEY, UploadInfoConfig::class.java) ?: UploadInfoConfig()
}
