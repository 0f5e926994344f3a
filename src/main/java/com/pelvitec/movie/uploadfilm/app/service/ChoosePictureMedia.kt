/*
 * Opens PictureSelector's gallery on the top Activity for images or a single video, then converts
 * the chosen LocalMedia items into PhoneMedia objects and hands them to callbackSelectMedia. State
 * carries across calls: localMedias keeps the last raw result, and the image picker pre-checks
 * those whose ids match phoneMedias. MediaResultCall reads mediaType when the result arrives, so
 * the open method that set it governs how the result is converted.
 */
package com.pelvitec.movie.uploadfilm.app.service

import android.content.pm.ActivityInfo
import android.net.Uri
import com.jess.arms.integration.AppManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.pelvitec.movie.commonres.utils.FileUtil
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.uploadfile.service.CallbackSelectMedia
import com.pelvitec.movie.uploadfilm.app.utils.VideoCtlManager
import com.pelvitec.movie.uploadfilm.mvp.model.data.GlideEngine

class ChoosePictureMedia {
    var callbackSelectMedia: CallbackSelectMedia? = null
    /**
     * A value of 1 puts the image gallery in single-select mode; any other value gives
     * multi-select with this as the maximum, e.g. 9 allows up to nine images.
     */
    var selectNum: Int = 1
    /**
     * Set by each open method and read later by MediaResultCall to decide whether the video-only
     * steps run and which type is stamped on each PhoneMedia.
     */
    var mediaType: Int = PictureConfig.TYPE_IMAGE
        private set
    var phoneMedias: List<PhoneMedia> = ArrayList<PhoneMedia>()
    val localMedias: MutableList<LocalMedia> = ArrayList<LocalMedia>()

    /**
     * @param mediaType 开启相册类型
     * @param isCamera　选择相册时是否显示拍照功能
     */
    fun openChooseMedia(mediaType: Int, isCamera: Boolean): Unit {
        this.mediaType = mediaType
        // Only TYPE_IMAGE opens a gallery here; for any other value, only mediaType is updated.
        if (mediaType == PictureConfig.TYPE_IMAGE) {
            openImgMedia(isCamera)
        }
    }
    fun openChooseMedia(mediaType: Int): Unit {
        openChooseMedia(mediaType, isCamera = false)
    }

    /**
     * @param isCamera　选择相册时是否显示拍照功能
     */
    fun openImgMedia(isCamera: Boolean): Unit {
        mediaType = PictureConfig.TYPE_IMAGE
        val selectImgMode =
            if (selectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE
        val selectedMedias = selectMedia()
        PictureSelector.create(
            AppManager.getAppManager().topActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .isWithVideoImage(true)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .maxSelectNum(selectNum)
            .selectionData(selectedMedias)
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
            .selectionMode(selectImgMode)
            .isPageStrategy(false)
            .withAspectRatio(1, 1)
            .isZoomAnim(true)
            .hideBottomControls(true)
            .minimumCompressSize(100)
            .forResult(MediaResultCall())
    }

    /**
     * @param phoneMedia　需要设置视频文件最大值，时长等, null 时均为 0
     */
    fun openVideoMedia(phoneMedia: PhoneMedia?): Unit {
        mediaType = PictureConfig.TYPE_VIDEO
        // Video picker with one selectable video and no camera. Duration and file-size limits come
        // from phoneMedia; when it is null, each limit is passed as 0.
        PictureSelector.create(
            AppManager.getAppManager().topActivity)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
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
            .isZoomAnim(true)//缩放动画
            .isCamera(false)
            .minimumCompressSize(100)
            .videoMinSecond(phoneMedia?.getMinDuration() ?: 0)//视频时长下限
            .videoMaxSecond(phoneMedia?.getMaxDuration() ?: 0)//视频时长上限
            .queryMaxFileSize((phoneMedia?.getFileMaxSize() ?: 0).toFloat())//视频文件大小上限
            .setVideoFormat(".mp4")//视频格式
            .forResult(MediaResultCall())
    }

    /**
     * Collects the LocalMedia entries whose id, narrowed to Int, equals a phoneMedias file id. The
     * output follows phoneMedias order: ids [5,7] against local ids [7,5,9] give [local 5, local
     * 7]. It is empty if either list is empty.
     */
    private fun selectMedia(): MutableList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        if (phoneMedias.isNullOrEmpty() || localMedias.isNullOrEmpty()) {
            return list
        }
        for (phoneMedia in phoneMedias) {
            for (loacalMedia in localMedias) {
                if (phoneMedia.getFileId() == loacalMedia.id.toInt()) {
                    list.add(loacalMedia)
                }
            }
        }
        return list
    }


    inner class MediaResultCall() : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {
            // Replaced before conversion, so the next openImgMedia pre-checks exactly this result;
            // a null result clears it.
            localMedias.clear()
            localMedias.addAll(result ?: ArrayList<LocalMedia>())
            val medias: MutableList<PhoneMedia> = ArrayList<PhoneMedia>()
            result?.forEach { localMedia ->
                val phoneMedia = PhoneMedia()
                phoneMedia.setFileId(localMedia.id.toInt())
                // A cropped item that is not compressed uses cutPath, and any compressed item uses
                // compressPath; e.g. isCut=true with isCompressed=true gives compressPath.
                // Everything else keeps the original path.
                var path = if (localMedia.isCut && !localMedia.isCompressed) {
                    localMedia.cutPath
                }
                else if (localMedia.isCompressed || localMedia.isCut && localMedia.isCompressed) {
                    localMedia.compressPath
                }
                else {
                    localMedia.path
                }
                if (mediaType == PictureConfig.TYPE_VIDEO) {
                    phoneMedia.setDuration(localMedia.duration)
                }
                if (mediaType == PictureConfig.TYPE_VIDEO) {
                    // content:// 形式的原始视频先转换为真实文件路径
                    if (PictureMimeType.isContent(path) && !localMedia.isCut && !localMedia.isCompressed) {
                        path = FileUtil.getRealPathFromURI(
                            AppManager.getAppManager().topActivity,
                            Uri.parse(path)
                        )
                    }
                    // coverVideoPath is read from VideoCtlManager right after initVideo receives
                    // this item's path, one item at a time.
                    VideoCtlManager.initVideo(path!!)
                    phoneMedia.setCoverVideoPath(VideoCtlManager.coverVideoPath)
                }
                phoneMedia.setFilePath(path!!)
                phoneMedia.setMediaType(mediaType)
                medias.add(phoneMedia)
            }
            // Called once per pick with items in result order; a null result still delivers an
            // empty list.
            callbackSelectMedia?.selectMedia(medias)
        }

        /**
         * Cancelling leaves localMedias untouched and does not invoke callbackSelectMedia.
         */
        override fun onCancel() {

        }

    }
}
