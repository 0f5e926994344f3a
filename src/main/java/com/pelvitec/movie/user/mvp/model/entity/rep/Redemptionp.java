package com.pelvitec.movie.user.mvp.model.entity.rep;

/** The answer to a used redemption code: the privileges it gave, as one text for the dialog. */
public class Redemptionp {
    private String activityAuthVoListStr;

    public String getActivityAuthVoListStr() { return activityAuthVoListStr; }
    public void setActivityAuthVoListStr(String activityAuthVoListStr) { this.activityAuthVoListStr = activityAuthVoListStr; }
}
