package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The domains that serve one kind of resource, best first.
 */
public class Domain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
