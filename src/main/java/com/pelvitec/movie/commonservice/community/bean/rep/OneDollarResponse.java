/*
 * An activity as queryNotOrIngActivity, queryMyInActivity, queryMyBettingActivity and
 * queryExpiredActivity return it, each as an Observable of a BaseRep list. It carries codes,
 * names, pictures, amounts, times, a betting amount and a people count, plus five int status
 * constants. As a Parcelable it passes between screens; writeToParcel and the Parcel constructor
 * handle the same fourteen fields in the same order.
 */
package com.pelvitec.movie.commonservice.community.bean.rep;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class OneDollarResponse implements Parcelable {
    private int id;
    private String actCode;
    private String actName;
    private String actAddr;
    /**
     * Picture paths as a list; written with writeValue, so a null list stays null after the parcel
     * round trip.
     */
    private List<String> imgsPath;
    private int aptStatus;
    private int actAmount;
    private int baseAmount;
    /**
     * startTime and endTime are boxed Long and may be null, unlike remainingSeconds, a primitive
     * long that is 0 when absent from the answer.
     */
    private Long startTime;
    private Long endTime;
    private long remainingSeconds;
    private String invitationCode;
    private int bettingAmount;
    private int peopleNum;

    public OneDollarResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActAddr() {
        return actAddr;
    }

    public void setActAddr(String actAddr) {
        this.actAddr = actAddr;
    }

    public List<String> getImgsPath() {
        return imgsPath;
    }

    public void setImgsPath(List<String> imgsPath) {
        this.imgsPath = imgsPath;
    }

    public int getAptStatus() {
        return aptStatus;
    }

    public void setAptStatus(int aptStatus) {
        this.aptStatus = aptStatus;
    }

    public int getActAmount() {
        return actAmount;
    }

    public void setActAmount(int actAmount) {
        this.actAmount = actAmount;
    }

    public int getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(int baseAmount) {
        this.baseAmount = baseAmount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public long getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(int bettingAmount) {
        this.bettingAmount = bettingAmount;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    /**
     * Public constants, so callers can compare a status against names rather than the bare numbers
     * 0 to 4.
     */
    public static final int ACTIVITY_COMING_SOON = 0;
    public static final int ACTIVITY_PROCESSING = 1;
    public static final int ACTIVITY_END = 2;
    public static final int ACTIVITY_AWARD = 3;
    public static final int ACTIVITY_REFUND = 4;
    /**
     * No file descriptors are written, so describeContents returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, actCode, actName, actAddr, imgsPath, three ints, two boxed Longs,
        // remainingSeconds, invitationCode, two ints; the Parcel constructor reads exactly this
        // order, so a new field must go into both at the same place.
        dest.writeInt(id);
        dest.writeString(actCode);
        dest.writeString(actName);
        dest.writeString(actAddr);
        dest.writeValue(imgsPath);
        dest.writeInt(aptStatus);
        dest.writeInt(actAmount);
        dest.writeInt(baseAmount);
        // writeValue for the boxed Longs writes a type tag first, so a null start or end time is
        // kept as null rather than failing as writeLong would when unboxing null.
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeLong(remainingSeconds);
        dest.writeString(invitationCode);
        dest.writeInt(bettingAmount);
        dest.writeInt(peopleNum);
    }

    /**
     * readValue returns Object, so the cast to List<String> is unchecked; the class loader of
     * OneDollarResponse is passed for rebuilding values.
     */
    @SuppressWarnings("unchecked")
    protected OneDollarResponse(Parcel in) {
        id = in.readInt();
        actCode = in.readString();
        actName = in.readString();
        actAddr = in.readString();
        imgsPath = (List<String>) in.readValue(getClass().getClassLoader());
        aptStatus = in.readInt();
        actAmount = in.readInt();
        baseAmount = in.readInt();
        startTime = (Long) in.readValue(getClass().getClassLoader());
        endTime = (Long) in.readValue(getClass().getClassLoader());
        remainingSeconds = in.readLong();
        invitationCode = in.readString();
        bettingAmount = in.readInt();
        peopleNum = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object from a Parcel and to make
     * arrays of it.
     */
    public static final Creator<OneDollarResponse> CREATOR = new Creator<OneDollarResponse>() {
        @Override
        public OneDollarResponse createFromParcel(Parcel source) {
            return new OneDollarResponse(source);
        }

        @Override
        public OneDollarResponse[] newArray(int size) {
            return new OneDollarResponse[size];
        }
    };
}
