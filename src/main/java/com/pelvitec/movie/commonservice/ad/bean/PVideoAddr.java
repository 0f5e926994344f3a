/*
 * Collects the playback data for one video id: an m3u8 format map, a size map, thumbnail data, a
 * per-resolution IpfsMapBean and a rotation value, all Parcelable so the set moves as one object.
 * getVideoRes builds a list of ResourceEntity items by handing sizeMap and the caller's
 * supportType array to VideoType.createVideoList. The nested ThumbnailBean holds the thumbnail
 * paths and duration and is parceled as a child of this object.
 */
package com.pelvitec.movie.commonservice.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvitec.movie.commonservice.content.bean.VideoSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频地址
 */
public class PVideoAddr implements Parcelable {

    private int vodId;
    private VideoType m3u8FormatMap;
    private VideoSize sizeMap;
    private ThumbnailBean vodThumbnailRs;
    private IpfsMapBean ipfsMap;
    private int rotate;

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public VideoType getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(VideoType m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }

    public VideoSize getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(VideoSize sizeMap) {
        this.sizeMap = sizeMap;
    }

    public ThumbnailBean getVodThumbnailRs() {
        return vodThumbnailRs;
    }

    public void setVodThumbnailRs(ThumbnailBean vodThumbnailRs) {
        this.vodThumbnailRs = vodThumbnailRs;
    }

    public IpfsMapBean getIpfsMap() {
        return ipfsMap;
    }

    public void setIpfsMap(IpfsMapBean ipfsMap) {
        this.ipfsMap = ipfsMap;
    }

    /**
     * Alias of getVodThumbnailRs; setThumbnail below writes the same field as setVodThumbnailRs.
     */
    public ThumbnailBean getThumbnail(){
        return vodThumbnailRs;
    }

    public void setThumbnail(ThumbnailBean thumbnail){
        vodThumbnailRs= thumbnail;
    }

    /**
     * Returns a new list on each call: empty when m3u8FormatMap is null, otherwise a copy of the
     * items createVideoList produced, with sizeMap passed even when it is null. Adding to or
     * removing from the result does not change createVideoList's list, though the ResourceEntity
     * objects are shared.
     */
    public List<ResourceEntity> getVideoRes(String[] supportType) {
        List<ResourceEntity> resourceList = new ArrayList<>();
        if (m3u8FormatMap == null) {
            return resourceList;
        }
        List<ResourceEntity> videoPartsList = m3u8FormatMap.createVideoList(sizeMap, supportType);
        resourceList.addAll(videoPartsList);
        return resourceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vodId);
        // writeParcelable records each child's class name before its contents and accepts null;
        // the constructor must read vodId first, then the four children in this order, and rotate
        // last.
        dest.writeParcelable(this.m3u8FormatMap, flags);
        dest.writeParcelable(this.sizeMap, flags);
        dest.writeParcelable(this.vodThumbnailRs, flags);
        dest.writeParcelable(this.ipfsMap, flags);
        dest.writeInt(this.rotate);
    }

    public PVideoAddr() {
    }

    protected PVideoAddr(Parcel in) {
        this.vodId = in.readInt();
        // Each child is read with its own class's loader so its CREATOR can be found.
        this.m3u8FormatMap = in.readParcelable(VideoType.class.getClassLoader());
        this.sizeMap = in.readParcelable(VideoSize.class.getClassLoader());
        this.vodThumbnailRs = in.readParcelable(ThumbnailBean.class.getClassLoader());
        this.ipfsMap = in.readParcelable(IpfsMapBean.class.getClassLoader());
        this.rotate = in.readInt();
    }

    public static final Parcelable.Creator<PVideoAddr> CREATOR = new Parcelable.Creator<PVideoAddr>() {
        @Override
        public PVideoAddr createFromParcel(Parcel source) {
            return new PVideoAddr(source);
        }

        @Override
        public PVideoAddr[] newArray(int size) {
            return new PVideoAddr[size];
        }
    };

    @Override
    public String toString() {
        // Nested objects print through their own toString, or as the bare word null when unset.
        return  "{" +
                "\"vodId\":" + vodId + "," +
                "\"m3u8FormatMap\":" + m3u8FormatMap + "," +
                "\"sizeMap\":" + sizeMap + "," +
                "\"vodThumbnailRs\":" + vodThumbnailRs + "," +
                "\"ipfsMap\":" + ipfsMap + "," +
                "\"rotate\":" + rotate +
                "}";
    }

    /**
     * Thumbnail data for the video: a duration and three image strings, Parcelable on its own so
     * PVideoAddr can write it as a child.
     */
    public static class ThumbnailBean implements Parcelable {
        private int duration;
        private String large;
        private String path;
        private String small;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order duration, large, path, small must be repeated exactly by the Parcel
            // constructor below.
            dest.writeInt(this.duration);
            dest.writeString(this.large);
            dest.writeString(this.path);
            dest.writeString(this.small);
        }

        public ThumbnailBean() {
        }

        protected ThumbnailBean(Parcel in) {
            this.duration = in.readInt();
            this.large = in.readString();
            this.path = in.readString();
            this.small = in.readString();
        }

        public static final Parcelable.Creator<ThumbnailBean> CREATOR = new Parcelable.Creator<ThumbnailBean>() {
            @Override
            public ThumbnailBean createFromParcel(Parcel source) {
                return new ThumbnailBean(source);
            }

            @Override
            public ThumbnailBean[] newArray(int size) {
                return new ThumbnailBean[size];
            }
        };

        @Override
        public String toString() {
            return  "{" +
                    "\"duration\":" + duration + "," +
                    "\"large\":" + "\"" + large + "\"" + "," +
                    "\"path\":" + "\"" + path + "\"" + "," +
                    "\"small\":" + "\"" + small + "\"" +
                    "}";
        }
    }
}
