/*
 * Lets the user pick one gallery image and hands a checked path to a listener. chooseImg starts
 * the picker with ImgEngine for thumbnails and ResultCallback for the pick. ResultCallback
 * resolves the path to a File and rejects missing or oversized images with a toast. It rewrites
 * files over 3 MiB as a low-quality JPEG temp copy before calling selectImg.
 */
package com.pelvitec.movie.search.img

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.ImageView

import com.common.use.util.FileIOUtils
import com.common.use.util.ImageUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.pelvitec.movie.common.utils.UriUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.search.R

import java.io.File
import java.util.Locale

class SelectImg {

    private var choosePicListener: ChoosePicListener? = null
    /**
     * A null activity skips creating the engine but then throws at activity!!. With
     * maxSelectNum(1) and the camera off, one gallery image comes back.
     */
    fun chooseImg(activity: Activity?, choosePicListener: ChoosePicListener) {
        this.choosePicListener = choosePicListener
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(activity?.applicationContext?.let { ImgEngine(it) })
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .isWithVideoImage(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .isZoomAnim(true)
                .isCamera(false)
                .isPageStrategy(false)
                .minimumCompressSize(100)
                .forResult(ResultCallback(choosePicListener, activity!!))
    }

    /**
     * Called once per accepted pick with an absolute path, either the original file or the temp
     * copy.
     */
    public interface ChoosePicListener {
        fun selectImg(imgPath: String)
    }

    /**
     * Each rejection below shows a toast and returns, so the listener only hears about images that
     * pass every check.
     */
    class ResultCallback(private var choosePicListener: ChoosePicListener, private var context: Context) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: List<LocalMedia>?) {
            // Only the first item is read; a null result or path makes the !! in the scheme test
            // throw.
            val localMedia = result?.get(0)
            val localPath = localMedia?.path
            //转换为文件
            val selectPicFile =
                    if (localPath?.toLowerCase(Locale.getDefault())
                                    ?.startsWith(ContentResolver.SCHEME_CONTENT)!!
                    ) {
                        // Lower-cased paths starting with the content scheme are content URIs,
                        // which UriUtils resolves to a File; other paths are used as file paths.
                        UriUtils.uri2File(Uri.parse(localPath))
                    } else {
                        File(localPath)
                    }
            //判断
            if (!selectPicFile.exists()) {
                ToastUtils.showShort(context.getString(R.string.error_pic_find))
                return
            }
            //判断图片尺寸
            val imageSize = ImageUtils.getSize(selectPicFile)
            // A null size, or one with fewer than two entries, cannot be checked, so it gets the
            // same message as an oversized image.
            if (imageSize == null || imageSize.size < 2) {
                ToastUtils.showShort(context.getString(R.string.error_pic_big))
                return
            } else {
                //判断尺寸大小
                if (imageSize[0] > 4000 || imageSize[1] > 4000) {
                    // Either of the first two entries above 4000 fails: 4032 by 3024 is rejected,
                    // while 4000 by 4000 passes.
                    ToastUtils.showShort(context.getString(R.string.error_pic_big))
                    return
                }
            }
            //判断文件大小
            var finalPicPath = selectPicFile.absolutePath
            // 3 * 1024 * 1024 = 3,145,728 bytes. A file of exactly that length keeps its path; one
            // byte more is recompressed.
            if (selectPicFile.length() > 3 * 1024 * 1024) {


                //判断大小进一步压缩，重新生成一张图片
                val bitmapLocal = ImageUtils.getBitmap(selectPicFile)
                // Quality 10 goes to compressByQuality, and the result is encoded as JPEG bytes
                // for the temp file.
                val compressBitmap = ImageUtils.compressByQuality(bitmapLocal, 10)
                val byteData =
                        ImageUtils.bitmap2Bytes(compressBitmap, Bitmap.CompressFormat.JPEG)
                val tempFileFolder =
                        File(
                                Environment.getExternalStorageDirectory().absolutePath + File.separator + "temp"
                        ) //存放路径
                if (!FileIOUtils.isFileExists(tempFileFolder)) {
                    FileIOUtils.createOrExistsDir(tempFileFolder)
                }
                // The name is fixed, so each oversized pick replaces the last copy; an existing
                // file is deleted before the write.
                val tempFilePath = tempFileFolder.absolutePath + File.separator + "imgTemp.jpg"
                //保存文件
                val tempFile = File(tempFilePath)
                if (FileIOUtils.isFileExists(tempFile)) {
                    FileIOUtils.deleteFileByPath(tempFilePath)
                }
                // A failed write gets the too-big message and the listener is not called.
                if (!FileIOUtils.writeFileFromBytesByChannel(tempFile, byteData, true)) {
                    ToastUtils.showShort(context.getString(R.string.error_pic_big))
                    return
                }
                //保存地址赋值
                finalPicPath = tempFilePath
            }

            // Holds the original absolute path unless the file was rewritten.
            choosePicListener?.selectImg(finalPicPath)
        }

        /**
         * Cancelling sends nothing to the listener.
         */
        override fun onCancel() {}

    }

    /**
     * Serves the picker's ImageEngine calls through one HImageConfig built from the constructor
     * context.
     */
    class ImgEngine(private var context: Context) : ImageEngine{
        //图片加载工具
        private var imgLoader: HImageConfig = HImageConfig(context)

        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            imgLoader.loadImg(imageView, url)
        }

        /**
         * The long-image view and completion callback are not used; only the ImageView is loaded.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
            imgLoader.loadImg(imageView, url)

        }

        override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
            imgLoader.loadImg(imageView, url)
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            imgLoader.loadImg(imageView, url)
        }

        override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
            imgLoader.loadGifImg(imageView, url)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            // Grid cells request a fixed 200 by 200 load.
            imgLoader.loadImgForSize(imageView, url, 200, 200)
        }

    }

    companion object {



    }

}
