/*
 * Holds one level-data response: a name, avatar id and path, an application state, a nullable
 * level, an income total, two lists of integers and a list of per-level rows in the nested
 * LevelListBean. No field has an annotation, so under Gson's default mapping each field name is
 * the key it reads, and renaming a field stops it being filled. Keys missing from the response
 * leave primitives at 0 and objects and lists at null.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LevelDataBean {

    private String nickName;
    private int avatarId;
    private String avatarPath;
    private int applicationState;
    /**
     * Integer rather than int, so a missing level stays null instead of 0. getUpLevel passes that
     * null on, and unboxing it to int throws a NullPointerException, so check for null first.
     */
    private Integer upLevel;
    /**
     * A long, so totals above 2,147,483,647 fit without overflow.
     */
    private long income;
    /**
     * worksNum and playsNum are stored as given: nothing here checks their length or pairs their
     * entries with levelList rows.
     */
    private List<Integer> worksNum;
    /**
     * Null when the response has no list. The getter returns this same list object, so edits made
     * through it change this bean.
     */
    private List<LevelListBean> levelList;
    private List<Integer> playsNum;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getApplicationState() {
        return applicationState;
    }

    public void setApplicationState(int applicationState) {
        this.applicationState = applicationState;
    }

    public Integer getUpLevel() {
        return upLevel;
    }

    public void setUpLevel(Integer upLevel) {
        this.upLevel = upLevel;
    }

    public long getIncome() {
        return income;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    public List<Integer> getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(List<Integer> worksNum) {
        this.worksNum = worksNum;
    }

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    public List<Integer> getPlaysNum() {
        return playsNum;
    }

    public void setPlaysNum(List<Integer> playsNum) {
        this.playsNum = playsNum;
    }

    /** One level of the uploaders' levels: what it takes and what it earns. */
    public static class LevelListBean {
        /**
         * Every row field is a plain int, so a key missing from a row reads as 0 rather than as
         * absent.
         */
        private int level;
        private int yearRate;
        private int playNum;
        private int vodNum;
        private int vodUpNum;
        private int shortUpNum;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getYearRate() {
            return yearRate;
        }

        public void setYearRate(int yearRate) {
            this.yearRate = yearRate;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public int getVodNum() {
            return vodNum;
        }

        public void setVodNum(int vodNum) {
            this.vodNum = vodNum;
        }

        public int getVodUpNum() {
            return vodUpNum;
        }

        public void setVodUpNum(int vodUpNum) {
            this.vodUpNum = vodUpNum;
        }

        public int getShortUpNum() {
            return shortUpNum;
        }

        public void setShortUpNum(int shortUpNum) {
            this.shortUpNum = shortUpNum;
        }
    }
}
