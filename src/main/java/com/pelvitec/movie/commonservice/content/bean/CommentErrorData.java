package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentErrorData {

    private List<Integer> errorIdList;

    public List<Integer> getErrorIdList() {
        return errorIdList;
    }

    public void setErrorIdList(List<Integer> errorIdList) {
        this.errorIdList = errorIdList;
    }
}
