/*
 * Holds the fields of one feedback submission, filled through setters before
 * FeedbackModel.submitFeedback sends it as the request data.
 */
package com.dramenia.lib.feedback.bean;

/** Body of a feedback submitted without attachments. */
public class FeedBackNewq {
    /**
     * Of all the fields, only the description has a getter; the rest are set from code and never
     * read back here.
     */
    private String questionDesc;
    private int qaCfId;
    private int qaId;
    private String objId;
    private String clientFailReason;
    private int playFlag;
    private String vodName;
    /**
     * setImgs keeps the caller's list itself, not a copy, so later changes to that list show up
     * here.
     */
    private java.util.List<String> imgs;
    private String vodPath;
    private String coverPath;

    public String getQuestionDesc() { return questionDesc; }
    public void setQuestionDesc(String questionDesc) { this.questionDesc = questionDesc; }
    public void setQaCfId(int qaCfId) { this.qaCfId = qaCfId; }
    public void setQaId(int qaId) { this.qaId = qaId; }
    public void setObjId(String objId) { this.objId = objId; }
    public void setClientFailReason(String clientFailReason) { this.clientFailReason = clientFailReason; }
    public void setPlayFlag(int playFlag) { this.playFlag = playFlag; }
    public void setVodName(String vodName) { this.vodName = vodName; }
    public void setImgs(java.util.List<String> imgs) { this.imgs = imgs; }
    public void setVodPath(String vodPath) { this.vodPath = vodPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
}
