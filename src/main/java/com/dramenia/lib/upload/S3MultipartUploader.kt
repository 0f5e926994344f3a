/*
 * Uploads a local file to S3-compatible storage as a multipart upload and reports progress,
 * completion or failure through an UploadListener. configure builds the shared client, and it must
 * run before upload or abortAsync. upload starts a new upload, sends the file in 5 MB parts in
 * order, caches the last finished part's number and offset, then completes the upload. Because
 * this is a singleton, the upload ID, object key and part ETags belong to the most recent upload,
 * and abortAsync acts on those.
 */
package com.dramenia.lib.upload

import android.util.Log
import com.amazonaws.AmazonServiceException
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.event.ProgressListener
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PartETag
import com.amazonaws.services.s3.model.UploadPartRequest
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.upload.callback.UploadListener
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

/**
 * S3 分片上传
 */
object S3MultipartUploader {
    private var bucket: String = ""

    /**
     * lateinit, so calling upload before configure fails at first use; that error reaches the
     * listener through upload's generic catch as "500 ...".
     */
    private lateinit var s3Client: AmazonS3

    /**
     * These fields are overwritten by each uploadMultipart call, so abortUpload always targets the
     * last upload that was started.
     */
    private var uploadId: String? = null
    private var objectKey: String =""
    private var partETags: ArrayList<PartETag> = ArrayList()
    /**
     * 配置参数
     */
    fun configure(accessKey: String,secretKey:String,endPoint: String,token:String,bucket: String) {

        // Each call replaces the client and bucket that later uploads and aborts use.
        this.bucket = bucket

        val credentials: AWSCredentials = BasicSessionCredentials(accessKey, secretKey, token)
        val clientConfiguration = ClientConfiguration()
        // Both timeouts are in milliseconds, so each is 50 seconds.
        clientConfiguration.protocol = Protocol.HTTPS
        clientConfiguration.connectionTimeout = 50000
        clientConfiguration.socketTimeout = 50000
        s3Client = AmazonS3Client(credentials, clientConfiguration)

        s3Client.setEndpoint(endPoint)
        val clientOptions = S3ClientOptions()
        // Path-style access puts the bucket in the URL path rather than the host name, which
        // matches the "/bucket/key" result passed to onComplete.
        clientOptions.setPathStyleAccess(true)
        s3Client.setS3ClientOptions(clientOptions)

    }

    /**
     * Matches by substring in the order listed, ignoring case, and the first match wins: "a.MOV"
     * gives video/mov, and "x.jpg.mp4" gives image/jpeg. A null name or no match also gives
     * image/jpeg.
     */
    private fun guessContentType(videoName:String?):String{
        var contentType = "image/jpeg"
        if(videoName==null){
            return contentType
        }
        if (videoName.contains(".jpg", true)) {
            contentType = "image/jpeg"
        } else if (videoName.contains(".png", true)) {
            contentType = "image/png"
        }  else if (videoName.contains(".mp4", true)) {
            contentType = "video/mp4"
        } else if (videoName.contains(".3gp", true)) {
            contentType = "video/3gp"
        } else if (videoName.contains(".mpg", true)) {
            contentType = "video/mpeg"
        } else if (videoName.contains(".avi", true)) {
            contentType = "video/avi"
        } else if (videoName.contains(".mov", true)) {
            contentType = "video/mov"
        } else if (videoName.contains(".mkv", true)) {
            contentType = "video/x-matroska"
        } else if (videoName.contains(".txt",true)||videoName.contains(".log",true)) {
            contentType = "text/plain"
        } else if (videoName.contains(".zip",true)) {
            contentType = "application/x-zip-compressed"
        }

        return contentType
    }

    /**
     * Clears the cached resume markers to "" and -1 and drops collected ETags; it runs after a
     * successful completion and before an abort.
     */
    fun resetState(){
        FBSessionManager.getDefault().putCacheSP("upload_id","")
        FBSessionManager.getDefault().putCacheSP("upload_part_number",-1)
        FBSessionManager.getDefault().putCacheSP("upload_file_offset",-1)
        partETags = ArrayList()
    }

    /**
     * Records the number and starting byte offset of the part that just finished uploading.
     */
    private fun savePartProgress(partNumber:Int,offset:Long){
        FBSessionManager.getDefault().putCacheSP("upload_part_number",partNumber)
        FBSessionManager.getDefault().putCacheSP("upload_file_offset",offset)
    }

    /**
     * Local state is reset before the server call, so a failed abort request still clears the
     * cached progress; the exception is only logged.
     */
    private fun abortUpload(){
        try {
            resetState()
            s3Client.abortMultipartUpload(AbortMultipartUploadRequest(bucket,objectKey,uploadId))
        }catch (e:Exception){
            Timber.tag("kkk").i(e.message)
        }
    }

    /**
     * Runs on a new thread so the network call stays off the caller's thread.
     */
    fun abortAsync(){
        Thread{
            abortUpload()
        }.start()
    }

    //分片上传
    private fun uploadMultipart(videoPath:String,key:String,callback: UploadListener) {
        // Kept so abortUpload can target this object.
        objectKey = key
        //设置上传内容类型
        val metadata = ObjectMetadata()
        metadata.contentType = guessContentType(videoPath)
        //创建上传 ID
        val initRequest = InitiateMultipartUploadRequest(bucket, key)
        initRequest.withObjectMetadata(metadata)
        // The upload ID from this call ties every part and the final completion request to the
        // same upload.
        val initResponse = s3Client.initiateMultipartUpload(initRequest)
        uploadId = initResponse.uploadId
        partETags = ArrayList()
        Log.i("UUU","uploadId: $uploadId key: $key ")
        //开始上传.每次上传文件的位移量
        var uploadFileOffset: Long = 0
        // 5 MB per part
        val partSize: Long = 5242880L
        val uploadFile = File(videoPath)
        val videoFileLength = uploadFile.length()
        var uploadSize = 0L
        var partNumber = 1
        var progress = 0
        // Worked example: a 12582912-byte file is sent as three parts at offsets 0, 5242880 and
        // 10485760. Their sizes are 5242880, 5242880 and 2097152.
        while (uploadFileOffset < videoFileLength) {
            //每个part大小
            val curSize = Math.min(partSize, videoFileLength - uploadFileOffset)

            val uploadRequest = UploadPartRequest().withBucketName(bucket)
                .withKey(key).withUploadId(uploadId)
                .withPartNumber(partNumber)
                .withFileOffset(uploadFileOffset)
                .withFile(uploadFile)
                .withObjectMetadata(metadata)
                .withPartSize(curSize)
            //缓存当前进度
            val finalPartNumber = partNumber
            val finalUploadFileOffset = uploadFileOffset
            // The SDK calls this for this part's events. uploadSize and progress are captured loop
            // variables, so the percentage covers the whole file rather than the current part.
            // Events other than code 0 leave progress unchanged but still trigger onProgress.
            uploadRequest.generalProgressListener = ProgressListener { progressEvent ->
                when (progressEvent.eventCode) {
                    // event code 0 carries the transferred byte count
                    0 -> {
                        // Example: after the first 5242880 bytes of a 12582912-byte file, progress
                        // is 524288000 / 12582912 = 41.
                        uploadSize += progressEvent.bytesTransferred
                        progress = (uploadSize * 100 / (videoFileLength)).toInt()
                    }
                    8 -> {
                        Timber.tag("kkk").i("上传失败,请稍后重试")
                    }
                    else -> {

                    }
                }
                // Caps the reported value at 100.
                if (progress>=100){
                    progress = 100
                }
                Timber.tag("kkk").i("progress = $progress")
                //回调上传进度刷新
                callback.onProgress(progress )
            }
            //开始上传
            val result = s3Client.uploadPart(uploadRequest)
            // ETags are added in part order, and the completion request needs all of them; the
            // part number and offset are cached only after uploadPart returns.
            partETags.add(result.partETag)
            //上传一个part就记录该进度
            savePartProgress(finalPartNumber,finalUploadFileOffset)
            Log.i("UUU"," save partNumber: $partNumber uploadFileOffset: $uploadFileOffset ")
            // Adding the full part size also moves past the shorter last part, so the offset then
            // exceeds the file length and the loop ends.
            uploadFileOffset += partSize
            partNumber++
            Log.i("UUU","uploadFileOffset: $uploadFileOffset ")
            Log.i("UUU","uploadResult:" + result.partNumber+" curNumber:"+partNumber)
        }
        // 完成上传
        val compRequest = CompleteMultipartUploadRequest(bucket, key, uploadId, partETags)
        // S3 assembles the object from the listed parts only at this point.
        s3Client.completeMultipartUpload(compRequest)
        // Only the bucket-relative path is reported, not a full URL.
        val videoUrl =  "/$bucket/$key"
        resetState()
        callback.onComplete(videoUrl)
    }

    //上传文件
    fun upload(videoPath: String, key: String, callback: UploadListener) {
        // AmazonServiceException must be caught before Exception. It reports the service error
        // code, while other failures report an HTTP status or "500" plus the message.
        try {
            uploadMultipart(videoPath,key,callback)
        } catch (e: AmazonServiceException) {
            e.printStackTrace()
            callback.onFail(e.errorCode)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail(if(e is HttpException) e.code().toString() else "500 ${e.message}")
        }
    }

}
