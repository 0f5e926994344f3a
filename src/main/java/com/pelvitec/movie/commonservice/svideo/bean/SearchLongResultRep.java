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

    public PVideoPage toPVideoPage() {
        PVideoPage page = new PVideoPage();
        page.setId(id);
        page.setName(name);
        page.setVodImgRs(vodImgRs);
        return page;
    }
}
