/*
 * Opens the PictureSelector gallery from the current activity, for images or for one video, and
 * turns the picked LocalMedia items into PhoneMedia records for a MediaSelectListener. Each open
 * method stores the kind in mediaType before it launches. The shared ResultCallback reads that
 * field when results come back, and attaches a video duration and cover only for video. The raw
 * result is kept in localMedia, and on the next image pick, entries whose id matches a fileId in
 * phoneMedia are passed back as the preselection.
 */
package com.dramenia.lib.upload

import android.content.pm.ActivityInfo
import android.net.Uri
import com.dramenia.lib.base.ActivityStack
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.upload.callback.MediaSelectListener
import com.dramenia.lib.utils.FileUtils2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils

class MediaPicker {

    /**
     * A value of 1 opens the image gallery in single-select mode; any other value opens
     * multiple-select mode with this value as the limit.
     */
    var maxCount = 1
    /**
     * Read by ResultCallback when results arrive, so it must be set before the picker opens; it
     * decides how those results are converted.
     */
    var mediaType = PictureConfig.TYPE_IMAGE
        private set
    /**
     * Items the caller already holds; only their fileId is used, to preselect matching entries of
     * localMedia.
     */
    var phoneMedia: MutableList<PhoneMedia> = mutableListOf()
    var callback: MediaSelectListener? = null
    val localMedia = mutableListOf<LocalMedia>()

    fun selectMediaType(mediaType: Int) {
        pickMedia(mediaType, false)
    }

    fun pickMedia(mediaType: Int, isCamera: Boolean) {
        this.mediaType = mediaType
        // Only TYPE_IMAGE launches anything here; for other values the type is recorded and no
        // picker opens.
        when (mediaType) {
            PictureConfig.TYPE_IMAGE -> {
                openImageGallery(isCamera)
            }
        }
    }

    /**
     * When media is null, the duration limits and the size limit are each passed as 0; only one
     * video can be picked and the camera entry is off.
     */
    fun openVideoGallery(media: PhoneMedia?) {
        this.mediaType = PictureConfig.TYPE_VIDEO
        PictureSelector.create(ActivityStack.getInstance().currentActivity())
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PickerImageEngine.getInstance())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .isZoomAnim(true)
                .isCamera(false)
                .minimumCompressSize(100)
                .videoMinSecond(media?.minDuration ?: 0)
                .videoMaxSecond(media?.maxDuration ?: 0)
                .queryMaxFileSize((media?.fileMaxSize ?: 0).toFloat())
                .forResult(ResultCallback())
    }

    /**
     * 匹配已选中的
     */
    private fun matchSelectedMedia(): MutableList<LocalMedia> {
        // Output follows phoneMedia order, e.g. fileIds [7, 3] against local ids [3, 7, 9] give
        // the items with id 7 then 3; an empty list on either side gives an empty result.
        val selectMedia = mutableListOf<LocalMedia>()
        if (phoneMedia.isNotEmpty() && localMedia.isNotEmpty()) {
            for (phoneItem in phoneMedia) {
                for (localItem in localMedia) {
                    // The id is narrowed with toInt because ResultCallback fills fileId the same
                    // way.
                    if (phoneItem.fileId == localItem.id.toInt()) {
                        selectMedia.add(localItem)
                    }
                }
            }
        }
        return selectMedia
    }

    fun openImageGallery(isCamera: Boolean) {
        this.mediaType = PictureConfig.TYPE_IMAGE
        // maxCount of 1 gives SINGLE; every other value, e.g. 9, gives MULTIPLE, with maxSelectNum
        // below capping the count.
        val selectMode = if (maxCount == 1) {
            PictureConfig.SINGLE
        } else {
            PictureConfig.MULTIPLE
        }
        // Computed before launch so that items from the last result which are still in phoneMedia
        // show as already selected.
        val selectList = matchSelectedMedia()
        PictureSelector.create(ActivityStack.getInstance().currentActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PickerImageEngine.getInstance())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .maxSelectNum(maxCount)
                .selectionData(selectList)
                .closeAndroidQChangeWH(false)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .isCamera(isCamera)
                .isEnableCrop(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionMode(selectMode)
                .withAspectRatio(1, 1)
                .isZoomAnim(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .forResult(ResultCallback())
    }

    /**
     * Inner so it can refill localMedia and read the picker's mediaType at result time; one
     * instance is made per launch.
     */
    inner class ResultCallback : OnResultCallbackListener<LocalMedia> {

        override fun onResult(list: List<LocalMedia>?) {
            localMedia.clear()
            localMedia.addAll(list ?: mutableListOf())

            val phoneMediaResult = mutableListOf<PhoneMedia>()
            for (media in list ?: mutableListOf<LocalMedia>()) {
                val phoneMedia = PhoneMedia()
                phoneMedia.apply {
                    fileId = media.id.toInt()
                    // A compressed path wins whenever one exists, a cut path comes next, and the
                    // original path is the fallback.
                    var filePath = when {
                        media.isCut && !media.isCompressed -> {
                            media.cutPath
                        }
                        !media.isCut && media.isCompressed -> {
                            media.compressPath
                        }
                        media.isCut && media.isCompressed -> {
                            media.compressPath
                        }
                        else -> {
                            media.path
                        }
                    }
                    if (this@MediaPicker.mediaType == PictureConfig.TYPE_VIDEO) {
                        duration = media.duration
                        // Only an untouched original can still be a content URI here, so it is
                        // resolved to a file path before the thumbnail step reads it.
                        if (PictureMimeType.isContent(filePath) && !media.isCut && !media.isCompressed) {
                            filePath = FileUtils2.getPathFromUri(ActivityStack.getInstance().currentActivity(), Uri.parse(filePath))
                        }
                        val retriever = VideoPreparer
                        // prepare runs first so that the cover path belongs to this file.
                        retriever.prepare(filePath)
                        coverVideoPath = retriever.getThumbnailPath()
                    }
                    this.filePath = filePath
                    this.mediaType = this@MediaPicker.mediaType
                }
                phoneMediaResult.add(phoneMedia)
            }
            // The phoneMedia field itself is not updated here; the listener gets the new list.
            callback?.selectMedia(phoneMediaResult)
        }

        /**
         * Cancelling leaves localMedia as it was and does not notify callback.
         */
        override fun onCancel() {

        }
    }
}
