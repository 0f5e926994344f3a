package com.pelvitec.movie.commonservice.api;

import java.io.Serializable;
import java.util.Map;

/**
 * Response envelope from the server: a business code, its description, the payload and, for
 * cursor-paged lists, the next cursor (for counted lists, the total). Code
 * "0000" is success; the other codes are read by the network layer (HResponse).
 */
public class BaseRep<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CODE_SUCCESS = "0000";

    private String code;

    private String description;

    private T data;

    /** Where the next page of a cursor-paged list starts. */
    private Map<String, Object> nextCursorMap;

    /** How many entries a paged list holds in all, when the server counts them. */
    private Integer totalCount;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Map<String, Object> getNextCursorMap() {
        return nextCursorMap;
    }

    public void setNextCursorMap(Map<String, Object> nextCursorMap) {
        this.nextCursorMap = nextCursorMap;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
