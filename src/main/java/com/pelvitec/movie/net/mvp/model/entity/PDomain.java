package com.pelvitec.movie.net.mvp.model.entity;

import java.util.List;

/**
 * One kind of address the server hands out ("app_api_addr": the api domains) with its urls.
 */
public class PDomain {

    private String key;

    private List<String> urlList;

    public String getKey() {
        return key;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
