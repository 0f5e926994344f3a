package com.dramenia.lib.upload

import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.upload.callback.MediaSelectListener

/** Opens the media picker for pictures (up to a count, the given ones selected) or one video. */
class SelectPicService2 {
    private val picker = MediaPicker()

    fun selectImages(maxCount: Int, selected: List<PhoneMedia>?, listener: MediaSelectListener) {
        picker.maxCount = maxCount
        picker.phoneMedia = selected.orEmpty().toMutableList()
        picker.callback = listener
        picker.openImageGallery(false)
    }

    fun selectMedia(maxCount: Int, selected: MutableList<PhoneMedia>, listener: MediaSelectListener) =
        selectImages(maxCount, selected, listener)

    fun selectVideo(phoneMedia: PhoneMedia, listener: MediaSelectListener) {
        picker.callback = listener
        picker.openVideoGallery(phoneMedia)
    }

    fun selectMedia(phoneMedia: PhoneMedia, listener: MediaSelectListener) = selectVideo(phoneMedia, listener)
}
