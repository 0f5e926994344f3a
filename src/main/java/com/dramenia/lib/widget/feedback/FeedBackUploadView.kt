/*
 * Wraps the selector view from its binding. postfile reads the files chosen there, setPhoneMedia
 * hands the selector its PhoneMedia, and changeVideoCover and setExampleHeaderView forward
 * straight to it.
 */
package com.dramenia.lib.widget.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dramenia.lib.databinding.WidgetFeedBackUploadViewFbBinding
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.net.entity.biz.PostFile

/** The attachments of a feedback: pictures or one video, picked within the upload limits. */
class FeedBackUploadView(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    private val binding = WidgetFeedBackUploadViewFbBinding.inflate(LayoutInflater.from(context), this, true)

    val postfile: List<PostFile>?
        get() = binding.svSelect.getPostFile()

    fun setPhoneMedia(phoneMedia: PhoneMedia) {
        binding.svSelect.phoneMedia = phoneMedia
    }

    fun changeVideoCover(path: String?) = binding.svSelect.changeVideoCover(path)

    fun setExampleHeaderView() = binding.svSelect.setExampleHeaderView()
}
