// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): an S3 client that speaks the S3 REST calls of a
// multipart upload over HTTP (HttpURLConnection) to the endpoint it is given, e.g. the backend stand-in:
//   POST /bucket/key?uploads, PUT /bucket/key?partNumber=N&uploadId=U (answers an ETag header),
//   POST /bucket/key?uploadId=U with the part list, DELETE /bucket/key?uploadId=U, GET /bucket/key?uploadId=U (part list).
// Requests carry the session token in x-amz-security-token; they are not signed.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadResult;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.ListPartsRequest;
import com.amazonaws.services.s3.model.PartListing;
import com.amazonaws.services.s3.model.PartSummary;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmazonS3Client implements AmazonS3 {

    private final AWSCredentials credentials;
    private final ClientConfiguration configuration;
    private String endpoint;
    private S3ClientOptions clientOptions = new S3ClientOptions();

    public AmazonS3Client(AWSCredentials credentials, ClientConfiguration configuration) {
        this.credentials = credentials;
        this.configuration = configuration;
    }

    @Override
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint.contains("://") ? endpoint
                : configuration.getProtocol().name().toLowerCase() + "://" + endpoint;
    }

    @Override
    public void setS3ClientOptions(S3ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    @Override
    public InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request) {
        HttpURLConnection conn = open(request.getBucketName(), request.getKey(), "uploads", "POST");
        if (request.getObjectMetadata() != null && request.getObjectMetadata().getContentType() != null) {
            conn.setRequestProperty("Content-Type", request.getObjectMetadata().getContentType());
        }
        String body = send(conn, null, null, 0, 0, null);
        InitiateMultipartUploadResult result = new InitiateMultipartUploadResult();
        result.setUploadId(tag(body, "UploadId"));
        return result;
    }

    @Override
    public UploadPartResult uploadPart(UploadPartRequest request) {
        HttpURLConnection conn = open(request.getBucketName(), request.getKey(),
                "partNumber=" + request.getPartNumber() + "&uploadId=" + encode(request.getUploadId()), "PUT");
        send(conn, null, request.getFile(), request.getFileOffset(), request.getPartSize(),
                request.getGeneralProgressListener());
        String etag = conn.getHeaderField("ETag");
        return new UploadPartResult(request.getPartNumber(), etag);
    }

    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) {
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (PartETag part : request.getPartETags()) {
            xml.append("<Part><PartNumber>").append(part.getPartNumber()).append("</PartNumber><ETag>")
                    .append(part.getETag()).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        HttpURLConnection conn = open(request.getBucketName(), request.getKey(),
                "uploadId=" + encode(request.getUploadId()), "POST");
        conn.setRequestProperty("Content-Type", "application/xml");
        String body = send(conn, xml.toString().getBytes(StandardCharsets.UTF_8), null, 0, 0, null);
        return new CompleteMultipartUploadResult(tag(body, "Location"), tag(body, "ETag"));
    }

    @Override
    public void abortMultipartUpload(AbortMultipartUploadRequest request) {
        HttpURLConnection conn = open(request.getBucketName(), request.getKey(),
                "uploadId=" + encode(request.getUploadId()), "DELETE");
        send(conn, null, null, 0, 0, null);
    }

    @Override
    public PartListing listParts(ListPartsRequest request) {
        HttpURLConnection conn = open(request.getBucketName(), request.getKey(),
                "uploadId=" + encode(request.getUploadId()), "GET");
        List<PartSummary> parts = new ArrayList<>();
        // Parses every Part element from a single answer, whereas the real SDK's part listing is
        // paged and can come back truncated.
        Matcher part = Pattern.compile("<Part>(.*?)</Part>", Pattern.DOTALL).matcher(send(conn, null, null, 0, 0, null));
        while (part.find()) {
            parts.add(new PartSummary(Integer.parseInt(tag(part.group(1), "PartNumber")), tag(part.group(1), "ETag")));
        }
        return new PartListing(parts);
    }

    private HttpURLConnection open(String bucket, String key, String query, String method) {
        try {
            String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
            String url;
            if (clientOptions.isPathStyleAccess()) {
                url = base + "/" + bucket + "/" + key + "?" + query;
            } else {
                URL u = new URL(base);
                url = u.getProtocol() + "://" + bucket + "." + u.getAuthority() + "/" + key + "?" + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(configuration.getConnectionTimeout());
            conn.setReadTimeout(configuration.getSocketTimeout());
            if (credentials instanceof BasicSessionCredentials) {
                conn.setRequestProperty("x-amz-security-token", ((BasicSessionCredentials) credentials).getSessionToken());
            }
            return conn;
        } catch (IOException e) {
            // The real SDK reports client-side failures as AmazonClientException; this stub throws
            // IllegalStateException here and in send.
            throw new IllegalStateException("Unable to open " + endpoint, e);
        }
    }

    /** Sends the body (bytes, or length bytes of file from offset), reporting each chunk sent, and reads the answer. */
    private String send(HttpURLConnection conn, byte[] bytes, java.io.File file, long offset, long length,
                        ProgressListener listener) {
        try {
            if (bytes != null || file != null) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(bytes != null ? bytes.length : length);
                try (OutputStream out = conn.getOutputStream()) {
                    if (bytes != null) {
                        out.write(bytes);
                    } else {
                        fire(listener, ProgressEvent.STARTED_EVENT_CODE, 0);
                        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                            raf.seek(offset);
                            byte[] buffer = new byte[8192];
                            long left = length;
                            while (left > 0) {
                                int len = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                                if (len < 0) {
                                    break;
                                }
                                out.write(buffer, 0, len);
                                left -= len;
                                fire(listener, 0, len);
                            }
                        }
                    }
                }
            }
            // One attempt only: the real client retries failed requests under its retry policy.
            // Here any I/O error or status of 300 or above throws at once.
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = read(in);
            if (status >= 300) {
                fire(listener, ProgressEvent.FAILED_EVENT_CODE, 0);
                String code = tag(body, "Code");
                // In the real SDK, AmazonServiceException extends AmazonClientException. The
                // stub's version extends RuntimeException, so code that catches
                // AmazonClientException would catch neither stub error.
                throw new AmazonServiceException(tag(body, "Message"), code != null ? code : String.valueOf(status), status);
            }
            fire(listener, ProgressEvent.COMPLETED_EVENT_CODE, 0);
            return body;
        } catch (IOException e) {
            fire(listener, ProgressEvent.FAILED_EVENT_CODE, 0);
            throw new IllegalStateException("Unable to execute HTTP request: " + e.getMessage(), e);
        } finally {
            conn.disconnect();
        }
    }

    private static void fire(ProgressListener listener, int code, long bytes) {
        if (listener != null) {
            listener.progressChanged(new ProgressEvent(code, bytes));
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * A regex stands in for the SDK's XML parser, so entities such as &quot; in an ETag come back
     * undecoded.
     */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
