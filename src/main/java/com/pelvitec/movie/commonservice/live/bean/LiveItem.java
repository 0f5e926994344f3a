/*
 * Holds one live stream entry for the list screens: its cover image, the host's avatar and
 * nickname, the topic, a popularity figure and the live id. All are strings with plain accessors.
 * LiveBizService.fetchLiveList returns pages of these through its callback.
 */
package com.pelvitec.movie.commonservice.live.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LiveItem {

    private String liveCoverUrl;
    private String avatar;
    private String nickname;
    private String topic;
    /**
     * A string, not a number, so the screens show it as given, and it cannot be sorted numerically
     * without parsing.
     */
    private String popularity;
    private String liveId;

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }

    public void setLiveCoverUrl(String liveCoverUrl) {
        this.liveCoverUrl = liveCoverUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
