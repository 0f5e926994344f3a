/*
 * Holds one answer of new messages: a long lastTime, a list of titled notices and a list of
 * interactive messages, each interactive one carrying its sender, its video and a nested Additions
 * with ids. Gson fills the fields by name, so each field's name must stay equal to its JSON key. A
 * key that is missing leaves the field at its Java default: null for lists and objects, 0 for
 * numbers and false for booleans. The setters are plain assignments with no copying, so a list
 * passed in is the same list later read back.
 */
package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MessageNewp {

    /**
     * A long, whereas each item's createTime is a String that nothing here parses.
     */
    private long lastTime;
    /**
     * Null, not empty, when the answer has no messages key, so a reader must check it before
     * iterating.
     */
    private List<MessageNewp.MessagesBean> messages;
    /**
     * Follows the same null rule as messages; the two lists are filled independently, and either
     * may arrive without the other.
     */
    private List<MessageNewp.InteractiveMessagesBean> interactiveMessages;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public List<MessageNewp.MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageNewp.MessagesBean> messages) {
        this.messages = messages;
    }

    public List<MessageNewp.InteractiveMessagesBean> getInteractiveMessages() {
        return interactiveMessages;
    }

    public void setInteractiveMessages(List<MessageNewp.InteractiveMessagesBean> interactiveMessages) {
        this.interactiveMessages = interactiveMessages;
    }

    /** A like, comment or follow: who sent it, about which video (videoType: which kind of work). */
    public static class InteractiveMessagesBean {

        /**
         * sendUserId and videoId are ints, so a missing key reads as 0.
         */
        private int sendUserId;
        private String sendUserName;
        private String sendAvatarUrl;
        private String content;
        /**
         * Kept as the string sent; no parsing or time zone handling happens here.
         */
        private String createTime;
        private int videoId;
        /**
         * An int whose values are not listed here; 0 when the key is absent.
         */
        private int videoType;
        /**
         * Null when the JSON has no additions object, so reading likeType through it needs a null
         * check first.
         */
        private Additions additions;
        /**
         * False when the key is absent.
         */
        private boolean showFans;

        public int getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(int sendUserId) {
            this.sendUserId = sendUserId;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public String getSendAvatarUrl() {
            return sendAvatarUrl;
        }

        public void setSendAvatarUrl(String sendAvatarUrl) {
            this.sendAvatarUrl = sendAvatarUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public Additions getAdditions() {
            return additions;
        }

        public void setAdditions(Additions additions) {
            this.additions = additions;
        }

        public boolean isShowFans() {
            return showFans;
        }

        public void setShowFans(boolean showFans) {
            this.showFans = showFans;
        }

        /** likeType 2: a like of a comment (commentId); vodInfoCommentId: the comment a comment message is about. */
        public static class Additions {

            /**
             * Each of these ids is 0 when its key is missing, which cannot be told apart from an
             * id of 0.
             */
            private int likeType;
            private int commentId;
            private int vodInfoCommentId;

            public int getLikeType() {
                return likeType;
            }

            public void setLikeType(int likeType) {
                this.likeType = likeType;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public int getVodInfoCommentId() {
                return vodInfoCommentId;
            }

            public void setVodInfoCommentId(int vodInfoCommentId) {
                this.vodInfoCommentId = vodInfoCommentId;
            }
        }
    }

    /** A system or notice message. */
    public static class MessagesBean {

        /**
         * Null when the key is absent, like content and createTime.
         */
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
