/*
 * Holds one video entry as the server sends it: id, type, a list of type names, a name, a
 * VodImgRsBean and a PBootADs. The getters and setters only store and return references, with no
 * checks, so nested objects and the list are null when the server leaves them out.
 */
package com.pelvitec.movie.commonservice.content.bean;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VideoDataBean {

    private PBootADs bootADs;
    private int id;
    private int type;
    /**
     * The getter returns this same list, so a caller that edits it changes the bean.
     */
    private List<String> typeNameList;
    private String name;
    private VodImgRsBean vodImgRs;

    public PBootADs getBootADs() {
        return bootADs;
    }

    public void setBootADs(PBootADs bootADs) {
        this.bootADs = bootADs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getTypeNameList() {
        return typeNameList;
    }

    public void setTypeNameList(List<String> typeNameList) {
        this.typeNameList = typeNameList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(VodImgRsBean vodImgRs) {
        this.vodImgRs = vodImgRs;
    }
}
