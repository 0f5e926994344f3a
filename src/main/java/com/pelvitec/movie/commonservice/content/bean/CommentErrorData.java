package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentErrorData {

    private List<Object> errorIdList;

    public List<Object> getErrorIdList() {
        return errorIdList;
    }

    public void setErrorIdList(List<Object> errorIdList) {
        this.errorIdList = errorIdList;
    }
}
