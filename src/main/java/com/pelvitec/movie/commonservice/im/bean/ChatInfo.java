/*
 * Holds one conversation row for the chat list: two ids, the other user's uid, nickname and
 * avatar, the last message with its time, and an unread count. It is Parcelable, so writeToParcel
 * and the Parcel constructor mirror each other field by field in the same order. lastMsg() gives
 * the list a non-null text, while getLastMsg returns the raw field.
 */
package com.pelvitec.movie.commonservice.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ChatInfo implements Parcelable {
    private String id;
    private String chatId;
    private int otherUid;
    private String nickName;
    private String avatarUrl;
    private String lastMsg;
    private long lastMsgTime;
    private int noReadCount;

    public ChatInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(int otherUid) {
        this.otherUid = otherUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    /**
     * The text of the last message for the conversation list; never null.
     */
    public String lastMsg() {
        // Maps a null field to an empty string, so the list can show the text without a null
        // check. getLastMsg still returns null when no message was set.
        return lastMsg == null ? "" : lastMsg;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight fields are written in a fixed order: string, string, int, string, string, string,
        // long, int. The constructor below must read them with the same types in the same order,
        // or every later value comes out wrong.
        dest.writeString(id);
        dest.writeString(chatId);
        dest.writeInt(otherUid);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeString(lastMsg);
        dest.writeLong(lastMsgTime);
        dest.writeInt(noReadCount);
    }

    @SuppressWarnings("unchecked")
    protected ChatInfo(Parcel in) {
        id = in.readString();
        chatId = in.readString();
        otherUid = in.readInt();
        nickName = in.readString();
        avatarUrl = in.readString();
        // Reads back null when lastMsg was null, since writeString accepts null; lastMsg() then
        // supplies the empty string.
        lastMsg = in.readString();
        lastMsgTime = in.readLong();
        noReadCount = in.readInt();
    }

    /**
     * Parcelable requires this static field, which builds each ChatInfo through the protected
     * Parcel constructor.
     */
    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel source) {
            return new ChatInfo(source);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };
}
