// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the multipart upload calls of an S3 client.
package com.amazonaws.services.s3;

import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadResult;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.ListPartsRequest;
import com.amazonaws.services.s3.model.PartListing;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;

/**
 * The real AmazonS3 interface declares many more operations, such as putObject and getObject; this
 * stub keeps only these seven.
 */
public interface AmazonS3 {

    void setEndpoint(String endpoint);

    void setS3ClientOptions(S3ClientOptions clientOptions);

    InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request);

    UploadPartResult uploadPart(UploadPartRequest request);

    CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request);

    void abortMultipartUpload(AbortMultipartUploadRequest request);

    PartListing listParts(ListPartsRequest request);
}
