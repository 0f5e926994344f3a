/*
 * Body that CommunityModelService.userReward sends: cmtPostsId names the target, with the user, an
 * int orderAmount and a content text; unset ints stay 0 and content stays null.
 */
package com.pelvitec.movie.commonservice.community.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Rewardp {
    private int cmtPostsId;
    private int userId;
    /**
     * orderAmount is an int, so amounts carry no fractional part at this level.
     */
    private int orderAmount;
    private String content;

    public int getCmtPostsId() {
        return cmtPostsId;
    }

    public void setCmtPostsId(int cmtPostsId) {
        this.cmtPostsId = cmtPostsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
