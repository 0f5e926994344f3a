package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse

/**
 * Community posts upload with the same storage credentials and quality rules as videos.
 */
object UploadCommunityUtils {

    fun getUploadConfig(): UploadTokenConfigResponse = UploadTokenInfoUtils.getUploadConfig()
}
