// Stand-in for PictureSelector (entity.LocalMedia), not served: one picked picture or video.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private long id;
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean isCut;
    private boolean isCompressed;
    private long duration;
    private String mimeType;
    private long size;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** Where it is: a content:// uri. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** Whether it was cropped; this stand-in's picker does not crop. */
    public boolean isCut() {
        return isCut;
    }

    /** Whether it was compressed; this stand-in's picker does not compress. */
    public boolean isCompressed() {
        return isCompressed;
    }

    /** Milliseconds, for a video. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
