package com.dramenia.lib.upload.callback

import com.dramenia.lib.net.entity.biz.PhoneMedia

/** The pictures or the video the user picked. */
interface MediaSelectListener {
    fun selectMedia(result: List<PhoneMedia>)
}
