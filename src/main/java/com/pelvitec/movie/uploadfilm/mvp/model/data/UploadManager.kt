/*
 * Uploads a local file to an S3-compatible bucket as a multipart upload in 5 MiB parts. It keeps
 * the upload id, key, last finished part number and that part's byte offset in SessionManager, so
 * an upload of the same key can resume after the app restarts. initUpLoad must run first to build
 * the client. exeUploadFile then runs uploadFile, which starts a new upload or rebuilds earlier
 * part ETags from the server, sends parts in order while reporting percent progress, and completes
 * the upload. abort clears the cache so a running loop stops before its next part, and all state
 * sits in this singleton for one upload at a time.
 */
package com.pelvitec.movie.uploadfilm.mvp.model.data

import android.util.Log
import com.amazonaws.AmazonServiceException
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest
import com.amazonaws.services.s3.model.ListPartsRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PartETag
import com.amazonaws.services.s3.model.UploadPartRequest
import com.pelvitec.movie.commonres.utils.FileUtil
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

/**
 *
 * Describe:分段上传
 */
object UploadManager {

    /**
     * Built only by initUpLoad; calling exeUploadFile or abort before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var s3Client: AmazonS3
    /**
     * Read and written both by uploadFile and by the thread started in abort, which uses it to
     * name the upload to cancel.
     */
    private var uploadId: String? = null
    private var key = ""
    /**
     * ETags of finished parts in ascending part order, handed to completeMultipartUpload;
     * clearCacheUpload replaces it with an empty list.
     */
    private var partETags: ArrayList<PartETag> = ArrayList()
    private var bucket = ""

    /**
     * Session credentials are needed because the token is passed alongside the key pair; the
     * bucket is stored for every later request.
     */
    fun initUpLoad(
        accessKey: String,
        secretKey: String,
        endPoint: String,
        token: String,
        bucket: String
    ) {
        this.bucket = bucket
        val credentials = BasicSessionCredentials(accessKey, secretKey, token)
        val configuration = ClientConfiguration()
        configuration.protocol = Protocol.HTTPS //设置https/http
        // Both timeouts are in milliseconds, so 50 seconds each.
        configuration.connectionTimeout = 50000
        configuration.socketTimeout = 50000
        s3Client = AmazonS3Client(credentials, configuration)
        s3Client.setEndpoint(endPoint)
        val s3ClientOptions = S3ClientOptions()
        // With path-style access the bucket goes into the request path instead of the host name,
        // which matches the "/bucket/key" form of the URL returned on success.
        s3ClientOptions.setPathStyleAccess(true)
        s3Client.setS3ClientOptions(s3ClientOptions)
    }


    /**
     * Runs every S3 call on the calling thread and reports failure as a string: the service error
     * code, the HTTP status for an HttpException, or "500 " plus the message otherwise.
     */
    fun exeUploadFile(
        videoPath: String, key: String,
        callback: DownloadCallBack
    ) {
        try {
            uploadFile(videoPath, key, callback)
        } catch (e: AmazonServiceException) {
            e.printStackTrace()
            callback.onFail(e.errorCode)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                callback.onFail(e.code().toString())
            } else {
                callback.onFail("500 " + e.message)
            }
        }
    }


    private fun uploadFile(
        videoPath: String, key: String,
        callback: DownloadCallBack
    ) {
        // Stored so cacheUploadId and abort can use the key of the current upload.
        this.key = key

        //退出当前App重新打开后，有可能已经有uploadId了
        uploadId = getCacheUploadId()
        //检测uploadId是否为空
        val needNewUploadId = (uploadId == null || uploadId!!.isEmpty() ||
                SessionManager.getDefault().getCommonCache(UPLOAD_KEY) != key)
        //默认partNumber为1
        var partNumber = 1
        var uploadFileOffset: Long = 0

        val objectMetadata = ObjectMetadata()
        //先获取文件类型
        objectMetadata.contentType = getType(videoPath)
        val initiateMultipartUploadRequest =
            InitiateMultipartUploadRequest(bucket, key)
        initiateMultipartUploadRequest
            .objectMetadata = objectMetadata
        // A multipart upload is initiated only when no cached id exists for this key.
        //初始化新的uploadid并将当前initResponse.uploadId保存
        if (needNewUploadId) {
            val initResponse = s3Client.initiateMultipartUpload(initiateMultipartUploadRequest)
            // Cleared before caching so the reset does not wipe the new id; this also drops old
            // part number, offset and ETags.
            clearCacheUpload()
            uploadId = initResponse.uploadId
            cacheUploadId(uploadId!!)
        } else {
            Log.i("UUU", "uploadId: $uploadId key: $key ")
            // The cached number is that of the last finished part, so resuming sends that part
            // again from its stored offset.
            partNumber = getCacheUploadPartNumber()
            uploadFileOffset = getCacheUploadFileOffset()
            // Earlier ETags are rebuilt from the server, leaving out the part that is sent again.
            partETags = ArrayList(s3Client.listParts(ListPartsRequest(bucket, key, uploadId)).parts
                .filter { it.partNumber < partNumber }.map { PartETag(it.partNumber, it.eTag) })
            Log.i(
                "UUU",
                "partNumber: $partNumber uploadFileOffset: $uploadFileOffset " +
                        "uploadId: $uploadId"
            )
        }
        Log.i("UUU", "uploadId: $uploadId key: $key ")

        val file = File(videoPath)
        val entireFileSize = file.length()

        val uploadTotalSize: Long = entireFileSize - 0

        var fileUploadedSize = uploadFileOffset
        // Starts at the resume offset so progress on a resumed upload counts earlier parts as
        // done.
        var alreadyUploadSize = fileUploadedSize
        val fileSize = entireFileSize

        //每段上传的文件大小
        val partMaxSize: Long = 5 * 1024 * 1024L
        var progress = 0
        // For a 12 MiB file, parts go at offsets 0, 5 MiB and 10 MiB with sizes 5, 5 and 2 MiB;
        // the offset then reaches 15 MiB and the loop ends.
        while (uploadFileOffset < fileSize) {
            //终止上传后缓存的uploadId会被清空
            uploadId = getCacheUploadId()
            // Returns without calling the callback, so an aborted upload reports neither success
            // nor failure.
            if (uploadId == null || uploadId!!.isEmpty()) {
                return
            }
            // Only the last part may be shorter than 5 MiB.
            val preLength = Math.min(partMaxSize, fileSize - uploadFileOffset)
            val uploadPartRequest = UploadPartRequest().withBucketName(bucket)
                .withKey(key).withUploadId(uploadId).withPartNumber(partNumber)
                .withFileOffset(uploadFileOffset).withFile(file)
                .withObjectMetadata(objectMetadata).withPartSize(preLength)

            //上传进度监听
            uploadPartRequest.generalProgressListener = ProgressListener { progressEvent ->

                when (progressEvent.eventCode) {
                    // 0 表示字节传输事件
                    0 -> {
                        alreadyUploadSize += progressEvent.bytesTransferred
                        // With 3 MiB already counted toward a 12 MiB total, progress is 3 * 100 /
                        // 12 = 25.
                        progress = (alreadyUploadSize * 100 / uploadTotalSize).toInt()
                    }
                    ProgressEvent.FAILED_EVENT_CODE -> {
                        Timber.tag("kkk").i("上传失败,请稍后重试")
                    }
                }
                if (progress >= 100) {
                    progress = 100
                }

                Timber.tag("kkk").i("progress = $progress")
                callback.onProgress(progress)
            }
            //上传完一段
            val uploadResult = s3Client.uploadPart(uploadPartRequest)
            partETags.add(uploadResult.partETag)

            //上传完一段保存一个uploadFileOffset
            cacheUploadPartInfo(partNumber, uploadFileOffset)
            Log.i("UUU", " save partNumber: $partNumber uploadFileOffset: $uploadFileOffset ")
            //更新上传文件的位置标记
            uploadFileOffset += partMaxSize
            partNumber++
            Log.i("UUU", "uploadFileOffset: $uploadFileOffset ")

            Log.i("UUU", "uploadResult:" + uploadResult.partNumber + " curNumber:" + partNumber)
        }

        //合并所有分段
        val completeMultipartUploadRequest =
            CompleteMultipartUploadRequest(bucket, key, uploadId, partETags)
        // Joins the parts in the order of partETags into one object under key.
        s3Client.completeMultipartUpload(completeMultipartUploadRequest)


        val videoUrl = "/$bucket/$key"
        // Reset only after completion, so a failure before this line leaves the cache ready to
        // resume.
        clearCacheUpload()
        callback.success(videoUrl)
    }


    private fun writeToFile(text: String) {
        FileUtil.textToFile(text)
    }

    //缓存保存的uploadId
    const val UPLOAD_ID = "upload_id"
    private const val UPLOAD_KEY = "upload_key"

    private fun cacheUploadId(uploadId: String) {
        SessionManager.getDefault().putCommonCache(UPLOAD_ID, uploadId)
        SessionManager.getDefault().putCommonCache(UPLOAD_KEY, key)
    }

    private fun getCacheUploadId(): String? {
        return SessionManager.getDefault().getCommonCache(UPLOAD_ID)
    }


    //退出程序前保存最后一次上传的partNumber和上传的上传的视频对应的偏移
    const val UPLOAD_PART_NUMBER = "upload_part_number"
    const val UPLOAD_FILE_OFFSET = "upload_file_offset"

    private fun cacheUploadPartInfo(partNumber: Int, fileOffset: Long) {
        SessionManager.getDefault().putCommonCache(UPLOAD_PART_NUMBER, partNumber)
        SessionManager.getDefault().putCommonCache(UPLOAD_FILE_OFFSET, fileOffset)
    }

    //获取最后一次上传保存的partNumber
    private fun getCacheUploadPartNumber(): Int {
        var cacheUploadPartNumber = SessionManager.getDefault()
            .getCommonIntegerCache(UPLOAD_PART_NUMBER)
        //没有缓存过partNumber则默认是1
        if (cacheUploadPartNumber == -1) {
            cacheUploadPartNumber = 1
        }
        return cacheUploadPartNumber
    }

    //获取最后一次上传保存的fileOffset
    private fun getCacheUploadFileOffset(): Long {
        // The -1 written by clearCacheUpload becomes 0, the start of the file.
        return SessionManager.getDefault().getCommonLongCache(UPLOAD_FILE_OFFSET).coerceAtLeast(0L)
    }

    /**
     * 清除上传片数和位置缓存
     */
    fun clearCacheUpload() {
        // UPLOAD_KEY is left as is; an empty UPLOAD_ID alone forces a new upload next time.
        SessionManager.getDefault().putCommonCache(UPLOAD_ID, "")
        SessionManager.getDefault().putCommonCache(UPLOAD_PART_NUMBER, -1)
        SessionManager.getDefault().putCommonCache(UPLOAD_FILE_OFFSET, -1L)
        partETags = ArrayList()
    }

    /**
     * 终止上传
     */
    fun abort() {
        // Runs on a new thread; the cache is cleared first, so a running upload loop stops at its
        // next part even if the server abort call fails, and errors are only logged.
        Thread(Runnable {
            try {
                clearCacheUpload()
                val abort = AbortMultipartUploadRequest(bucket, key, uploadId)
                s3Client.abortMultipartUpload(abort)
            } catch (e: Exception) {
                Timber.tag("kkk").i(e.message)
            } finally {
                uploadId = ""
                key = ""
            }
        }).start()
    }

    /**
     * 根据文件名匹配文件的类型
     *
     * @param video
     * @return
     */
    private fun getType(video: String?): String {
        if (video == null) return "image/jpeg"
        var type = "image/jpeg"// 默认图片类型
        // The first matching branch wins, and matching is a case-insensitive substring test on the
        // whole path: "a.jpg.mov" gives image/jpeg, and a path with none of these gives
        // image/jpeg.
        when {
            video.contains(".jpg", true) -> type = "image/jpeg"
            video.contains(".png", true) -> type = "image/png"
            video.contains(".mp4", true) -> type = "video/mp4"
            video.contains(".3gp", true) -> type = "video/3gp"
            video.contains(".mpg", true) -> type = "video/mpeg"
            video.contains(".avi", true) -> type = "video/avi"
            video.contains(".mov", true) -> type = "video/mov"
            video.contains(".mkv", true) -> type = "video/x-matroska"
            video.contains(".txt", true) ||
                    video.contains(".log", true) -> type = "text/plain"
            video.contains(".zip", true) -> type = "application/x-zip-compressed"
        }
        return type
    }
}
