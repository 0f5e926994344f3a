/*
 * Holds one row of a feedback history page: creation time, question names and description, work
 * code, work status and a new-message flag, all kept as received with plain accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class FeedBackHistoryPageInfo {

    /**
     * The creation time is kept as a string and is not parsed here.
     */
    private String gmtCreate;
    /**
     * An int flag rather than a boolean, which is why its getter is getIsNewMes.
     */
    private int isNewMes;
    private String qaCfName;
    private String qaName;
    private String questionDescData;
    /**
     * workCode is a string, while workStatus below is an int code.
     */
    private String workCode;
    private int workStatus;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getIsNewMes() {
        return isNewMes;
    }

    public void setIsNewMes(int isNewMes) {
        this.isNewMes = isNewMes;
    }

    public String getQaCfName() {
        return qaCfName;
    }

    public void setQaCfName(String qaCfName) {
        this.qaCfName = qaCfName;
    }

    public String getQaName() {
        return qaName;
    }

    public void setQaName(String qaName) {
        this.qaName = qaName;
    }

    public String getQuestionDescData() {
        return questionDescData;
    }

    public void setQuestionDescData(String questionDescData) {
        this.questionDescData = questionDescData;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
