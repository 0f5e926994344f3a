/*
 * Carries one gift entry from the server to the screens, and lets it cross Android component
 * boundaries as a Parcelable. Its fields are filled by the setters or by the Parcel constructor.
 * toPBootADs copies the id, title, image and target fields into a new PBootADs, so a tap on the
 * gift follows the ad's path to its target. writeToParcel and the Parcel constructor must write
 * and read the twelve fields in exactly the same order and with the same types, because a Parcel
 * carries no field names.
 */
package com.pelvitec.movie.commonservice.game.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import java.util.HashMap;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameGiftp implements Parcelable {
    private int id;
    private String title;
    private String subtitle;
    private String imgUrl;
    private String frontPageImg;
    private int openType;
    private String params;
    private int type;
    private HashMap<String, Object> configInfo;
    private String appId;
    private int targetType;
    private String targetValue;

    public GameGiftp() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFrontPageImg() {
        return frontPageImg;
    }

    public void setFrontPageImg(String frontPageImg) {
        this.frontPageImg = frontPageImg;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HashMap<String, Object> getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(HashMap<String, Object> configInfo) {
        this.configInfo = configInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * The gift as an ad, so a tap on it takes the ad's way to its target.
     */
    public PBootADs toPBootADs() {
        // Builds a new ad on each call, and imgUrl becomes the ad's image. Subtitle, frontPageImg,
        // openType, params, type, configInfo and appId are not carried over.
        PBootADs ad = new PBootADs();
        ad.setId(id);
        ad.setTitle(title);
        ad.setImg(imgUrl);
        ad.setTargetType(targetType);
        ad.setTargetValue(targetValue);
        // Every ad built from a gift gets noRecord set to true; what that flag changes is decided
        // by PBootADs.
        ad.setNoRecord(true);
        return ad;
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout, and the Parcel constructor reads the fields back in the
        // same sequence. Adding or moving a field on only one side shifts every later read.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imgUrl);
        dest.writeString(frontPageImg);
        dest.writeInt(openType);
        dest.writeString(params);
        dest.writeInt(type);
        // writeValue tags the map with its type, so readValue can rebuild it, including a null
        // map. Every value inside it must be a type a Parcel can write, or writing throws at
        // runtime.
        dest.writeValue(configInfo);
        dest.writeString(appId);
        dest.writeInt(targetType);
        dest.writeString(targetValue);
    }

    @SuppressWarnings("unchecked")
    protected GameGiftp(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        imgUrl = in.readString();
        frontPageImg = in.readString();
        openType = in.readInt();
        params = in.readString();
        type = in.readInt();
        // readValue returns Object, so the unchecked cast restores the map type. This class's
        // class loader resolves any Parcelable values stored in the map.
        configInfo = (HashMap<String, Object>) in.readValue(getClass().getClassLoader());
        appId = in.readString();
        targetType = in.readInt();
        targetValue = in.readString();
    }

    /**
     * Parcelable requires this static field. createFromParcel hands the Parcel to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GameGiftp> CREATOR = new Creator<GameGiftp>() {
        @Override
        public GameGiftp createFromParcel(Parcel source) {
            return new GameGiftp(source);
        }

        @Override
        public GameGiftp[] newArray(int size) {
            return new GameGiftp[size];
        }
    };
}
