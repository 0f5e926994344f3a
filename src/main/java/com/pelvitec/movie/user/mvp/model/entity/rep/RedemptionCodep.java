package com.pelvitec.movie.user.mvp.model.entity.rep;

/** One entry of the user's redemption record: the code used, what it gave and when. */
public class RedemptionCodep {
    private String code;
    private String activityAuthVoListStr;
    private String createTime;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getActivityAuthVoListStr() { return activityAuthVoListStr; }
    public void setActivityAuthVoListStr(String activityAuthVoListStr) { this.activityAuthVoListStr = activityAuthVoListStr; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
