package com.pelvitec.movie.commonservice.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import java.util.ArrayList;
import java.util.List;

/**
 * The m3u8 address of each quality of a video, as the server sends them (Gson field names).
 */
public class VideoType implements Parcelable {
    private String free;
    private String v360P;
    private String v480P;
    private String v720P;
    private String v1080P;

    public VideoType() {
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getV360P() {
        return v360P;
    }

    public void setV360P(String v360P) {
        this.v360P = v360P;
    }

    public String getV480P() {
        return v480P;
    }

    public void setV480P(String v480P) {
        this.v480P = v480P;
    }

    public String getV720P() {
        return v720P;
    }

    public void setV720P(String v720P) {
        this.v720P = v720P;
    }

    public String getV1080P() {
        return v1080P;
    }

    public void setV1080P(String v1080P) {
        this.v1080P = v1080P;
    }

    /** Resolution types, in the order of the video_quality labels. */
    public static final int RESOLUTION_360P = 1;
    public static final int RESOLUTION_480P = 2;
    public static final int RESOLUTION_720P = 3;
    public static final int RESOLUTION_1080P = 4;
    public static final int RESOLUTION_FREE = 5;

    /**
     * Turns missing addresses into empty ones, so that a list built from sizes alone (for the
     * download dialog) lists every quality that has a size.
     */
    public void convertEmptyValue() {
        if (free == null) free = "";
        if (v360P == null) v360P = "";
        if (v480P == null) v480P = "";
        if (v720P == null) v720P = "";
        if (v1080P == null) v1080P = "";
    }

    public String getUrl(int resolution) {
        switch (resolution) {
            case RESOLUTION_360P:
                return v360P;
            case RESOLUTION_480P:
                return v480P;
            case RESOLUTION_720P:
                return v720P;
            case RESOLUTION_1080P:
                return v1080P;
            case RESOLUTION_FREE:
                return free;
            default:
                return null;
        }
    }

    private static long getSize(VideoSize sizeMap, int resolution) {
        if (sizeMap == null) {
            return 0;
        }
        switch (resolution) {
            case RESOLUTION_360P:
                return sizeMap.getV360P();
            case RESOLUTION_480P:
                return sizeMap.getV480P();
            case RESOLUTION_720P:
                return sizeMap.getV720P();
            case RESOLUTION_1080P:
                return sizeMap.getV1080P();
            case RESOLUTION_FREE:
                return sizeMap.getFree();
            default:
                return 0;
        }
    }

    /**
     * One entry per quality, lowest first: a quality is listed when it has an address, or, when
     * its address is empty, a size in sizeMap. supportType holds the labels in resolution order;
     * a quality without a label is named by its number.
     */
    public List<ResourceEntity> createVideoList(VideoSize sizeMap, String[] supportType) {
        List<ResourceEntity> list = new ArrayList<>();
        for (int resolution = RESOLUTION_360P; resolution <= RESOLUTION_FREE; resolution++) {
            String url = getUrl(resolution);
            long size = getSize(sizeMap, resolution);
            if (url == null || (url.isEmpty() && size <= 0)) {
                continue;
            }
            String name = supportType != null && supportType.length >= resolution
                    ? supportType[resolution - 1] : String.valueOf(resolution);
            list.add(new ResourceEntity(name, url, size, resolution));
        }
        return list;
    }

    /**
     * The resolution to play: the video's default sharpness when the list has it, else the best
     * quality in the list (the free preview only when nothing else is there); 0 for an empty list.
     */
    public int choiceResolution(List resourceList, String defaultSharpness) {
        if (resourceList == null || resourceList.isEmpty()) {
            return 0;
        }
        int wanted = -1;
        try {
            wanted = Integer.parseInt(defaultSharpness == null ? "" : defaultSharpness.trim());
        } catch (NumberFormatException ignored) {
            // no default: fall through to the best quality
        }
        int best = 0;
        for (Object item : resourceList) {
            int resolution = ((ResourceEntity) item).getResolution();
            if (resolution == wanted) {
                return resolution;
            }
            if (resolution != RESOLUTION_FREE && resolution > best) {
                best = resolution;
            }
        }
        return best != 0 ? best : ((ResourceEntity) resourceList.get(0)).getResolution();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(free);
        dest.writeString(v360P);
        dest.writeString(v480P);
        dest.writeString(v720P);
        dest.writeString(v1080P);
    }

    @SuppressWarnings("unchecked")
    protected VideoType(Parcel in) {
        free = in.readString();
        v360P = in.readString();
        v480P = in.readString();
        v720P = in.readString();
        v1080P = in.readString();
    }

    public static final Creator<VideoType> CREATOR = new Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel source) {
            return new VideoType(source);
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };
}
