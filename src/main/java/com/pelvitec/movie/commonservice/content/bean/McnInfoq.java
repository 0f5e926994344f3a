/*
 * Request body for one page of the profile lists: the module, the query type, and optional filters
 * by first letter and by name.
 */
package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class McnInfoq {

    private int moduleId;
    private int queryType;
    /**
     * Null until set; Gson leaves null fields out of its JSON by default, so an unset filter is
     * not sent.
     */
    private String firstLetter;
    private String name;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
