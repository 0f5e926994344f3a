/*
 * Holds one promotion income record as three strings, each with a getter and setter, and no
 * derived values.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One promotion income record (queryPromotionRecord): who was invited, when, and the reward.
 */
public class PromotionRecordp {
    private String account;
    private String createTime;
    /**
     * The reward is text, not a number, so it is shown as given; adding rewards up would need
     * parsing first.
     */
    private String reward;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
