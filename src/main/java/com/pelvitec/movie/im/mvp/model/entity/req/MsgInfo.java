/*
 * Holds one chat message and carries it through Parcel, the form that IMDB's putCommonCache and
 * getCommonCache accept. The Parcel constructor and writeToParcel handle the fields in the same
 * order, so a field added to one must go into the other at the same position, or stored messages
 * decode shifted. Besides getters and setters, dataType() chooses the row kind, addFinishMsg()
 * turns an instance into a finish row, and toMsgOrderInfo() copies it into a work order message.
 */
package com.pelvitec.movie.im.mvp.model.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

/**
 * One chat message as the server sends it and the chat database keeps it. type: 0 text, 1 image,
 * 2 video, 3 system; readFlag 0 unread; msgSendStatus as MsgOrderInfo's MSG_SEND_STATUS_*.
 */
public class MsgInfo implements Parcelable {
    private int msgId = 0;
    private String chatId = "";
    private int fromUid = 0;
    private int toUid = 0;
    private String content = "";
    private String imgPath = "";
    private String vodPath = "";
    private long sendTime = 0;
    private int type = 0;
    private int readFlag = 0;
    private int msgSendStatus = 2;
    private String avatarUrl = "";
    private int chatType = 0;
    private int dataType = 0;
    private boolean expiredMsg = false;

    /**
     * Gson, as in ChatMgr, builds instances through this constructor, so fields absent from the
     * JSON keep the defaults above.
     */
    public MsgInfo() {
    }

    /**
     * Reads in exactly writeToParcel's order; a string written as null comes back null, not as the
     * empty default.
     */
    protected MsgInfo(Parcel in) {
        msgId = in.readInt();
        chatId = in.readString();
        fromUid = in.readInt();
        toUid = in.readInt();
        content = in.readString();
        imgPath = in.readString();
        vodPath = in.readString();
        sendTime = in.readLong();
        type = in.readInt();
        readFlag = in.readInt();
        msgSendStatus = in.readInt();
        avatarUrl = in.readString();
        chatType = in.readInt();
        dataType = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        expiredMsg = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgId);
        dest.writeString(chatId);
        dest.writeInt(fromUid);
        dest.writeInt(toUid);
        dest.writeString(content);
        dest.writeString(imgPath);
        dest.writeString(vodPath);
        dest.writeLong(sendTime);
        dest.writeInt(type);
        dest.writeInt(readFlag);
        dest.writeInt(msgSendStatus);
        dest.writeString(avatarUrl);
        dest.writeInt(chatType);
        dest.writeInt(dataType);
        dest.writeByte((byte) (expiredMsg ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<MsgInfo> CREATOR = new Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel in) {
            return new MsgInfo(in);
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };

    /**
     * readFlag() and avatarUrl() return the same fields as getReadFlag() and getAvatarUrl().
     */
    public int readFlag() {
        return readFlag;
    }

    public String avatarUrl() {
        return avatarUrl;
    }

    public boolean isExpiredMsg() {
        return expiredMsg;
    }

    /**
     * The chat row kind: a set dataType, else 20 + type for the user's own messages and 10 + type
     * for received ones (the providers' view types).
     */
    public int dataType() {
        // A set dataType, such as 100 from addFinishMsg, wins over both sender and type.
        if (dataType != 0) return dataType;
        // For example, the user's own image (type 1) gives 21 and a received text (type 0) gives
        // 10; the sender is compared with the signed-in user at call time.
        return (fromUid == SessionManager.getDefault().getUserId() ? 20 : 10) + type;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getFromUid() {
        return fromUid;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVodPath() {
        return vodPath;
    }

    public void setVodPath(String vodPath) {
        this.vodPath = vodPath;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getMsgSendStatus() {
        return msgSendStatus;
    }

    public void setMsgSendStatus(int msgSendStatus) {
        this.msgSendStatus = msgSendStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setExpiredMsg(boolean expiredMsg) {
        this.expiredMsg = expiredMsg;
    }

    public boolean getExpiredMsg() {
        return expiredMsg;
    }

    /** Turns this into the row that closes a finished work order's chat (ChatOrderFinishAdapter). */
    public MsgInfo addFinishMsg() {
        // Changes this instance and returns it, so dataType() gives 100 whatever the sender or
        // type.
        dataType = 100;
        return this;
    }

    /** This message as a message of the work order workCode (to resend it). */
    public MsgOrderInfo toMsgOrderInfo(String workCode) {
        // Only the fields set below are copied; chatId, toUid, readFlag, avatarUrl and the rest
        // are not.
        MsgOrderInfo info = new MsgOrderInfo();
        info.setContent(content);
        info.setImgPath(imgPath);
        info.setVodPath(vodPath);
        info.setType(type);
        info.setMsgId(msgId);
        info.setSendTime(sendTime);
        info.setMsgSendStatus(msgSendStatus);
        // Whether the message is the user's own is fixed at this point from the current session's
        // userId.
        info.setMe(fromUid == SessionManager.getDefault().getUserId());
        info.setWorkCode(workCode);
        return info;
    }
}
