/*
 * A plain holder with no logic of its own; queryWonderfulFind answers a list of these.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import com.pelvitec.movie.commonservice.content.bean.LVideoPage;

import java.util.List;

/**
 * A tag found worth a look, with its first videos.
 */
public class FoundTagBean {
    private String tagName;
    private int type;
    /**
     * Null until set, and getVodList returns this same list object rather than a copy.
     */
    private List<LVideoPage> vodList;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LVideoPage> getVodList() {
        return vodList;
    }

    public void setVodList(List<LVideoPage> vodList) {
        this.vodList = vodList;
    }
}
