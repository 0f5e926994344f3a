package com.pelvitec.movie.imgsearch.mvp.model.entity;

/**
 * The image search's address (domain, ending in "/") and the key pair its calls are signed with.
 */
public class ImgSearchDomain {
    private String domain;
    private String secretId;
    private String secretKey;

    public String getDomain() {
        return domain;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
