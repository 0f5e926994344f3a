package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class QuestionQAp {

    private List<Questionp> contentVoList;
    private String name;

    public List<Questionp> getContentVoList() {
        return contentVoList;
    }

    public void setContentVoList(List<Questionp> contentVoList) {
        this.contentVoList = contentVoList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
