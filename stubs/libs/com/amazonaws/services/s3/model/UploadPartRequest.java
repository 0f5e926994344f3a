// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): one part, read from a file at an offset.
package com.amazonaws.services.s3.model;

import com.amazonaws.event.ProgressListener;

import java.io.File;

/**
 * Most fields here can be set only through the with-methods, while the SDK class also has plain
 * setters for them.
 */
public class UploadPartRequest {

    private String bucketName;
    private String key;
    private String uploadId;
    private int partNumber;
    private long fileOffset;
    private File file;
    private ObjectMetadata objectMetadata;
    private long partSize;
    private ProgressListener generalProgressListener;

    public UploadPartRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public UploadPartRequest withKey(String key) {
        this.key = key;
        return this;
    }

    public UploadPartRequest withUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public UploadPartRequest withPartNumber(int partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public UploadPartRequest withFileOffset(long fileOffset) {
        this.fileOffset = fileOffset;
        return this;
    }

    public UploadPartRequest withFile(File file) {
        this.file = file;
        return this;
    }

    public UploadPartRequest withObjectMetadata(ObjectMetadata objectMetadata) {
        this.objectMetadata = objectMetadata;
        return this;
    }

    public UploadPartRequest withPartSize(long partSize) {
        this.partSize = partSize;
        return this;
    }

    public ProgressListener getGeneralProgressListener() {
        return generalProgressListener;
    }

    public void setGeneralProgressListener(ProgressListener generalProgressListener) {
        this.generalProgressListener = generalProgressListener;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public File getFile() {
        return file;
    }

    public long getPartSize() {
        return partSize;
    }
}
