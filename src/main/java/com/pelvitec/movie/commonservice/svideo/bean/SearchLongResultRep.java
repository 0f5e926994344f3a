package com.pelvitec.movie.commonservice.svideo.bean;

import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VodImgRsBean;

import java.util.List;

/**
 * One film found by a long-video search, as the server sends it (Gson field names): the result
 * list reads it as a VideoDataBean, the uploader's page as a PVideoPage.
 */
public class SearchLongResultRep {
    private int id;
    private String name;
    private int type;
    private List<String> typeNameList;
    private VodImgRsBean vodImgRs;
    /** Picked for a film request (kept on the app side). */
    private transient boolean select;
    /** Already recommended for that request (the server refused it). */
    private transient boolean errorId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isErrorId() {
        return errorId;
    }

    public void setErrorId(boolean errorId) {
        this.errorId = errorId;
    }

    public PVideoPage toPVideoPage() {
        PVideoPage page = new PVideoPage();
        page.setId(id);
        page.setName(name);
        page.setVodImgRs(vodImgRs);
        return page;
    }
}
