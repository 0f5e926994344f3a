package com.pelvitec.movie.commonres.entity;

import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture or video picked for a post: its file, for a video its cover picture, and its
 * view type (1 a picture, 2 a video, as the picker's media types; 0 no media).
 */
public class PostFile {
    private String filePath;
    private String coverVideoPath;
    private int viewType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverVideoPath() {
        return coverVideoPath;
    }

    public void setCoverVideoPath(String coverVideoPath) {
        this.coverVideoPath = coverVideoPath;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /** The post file of one picked media item. */
    public PostFile toPostFile(PhoneMedia media) {
        PostFile file = new PostFile();
        file.filePath = media.getFilePath();
        file.coverVideoPath = media.getCoverVideoPath();
        file.viewType = media.getMediaType();
        return file;
    }

    /** Post files of the picked items that are media items; others are skipped. */
    public List<PostFile> toPostFiles(List<?> medias) {
        List<PostFile> files = new ArrayList<>();
        if (medias == null) {
            return files;
        }
        for (Object item : medias) {
            if (item instanceof PhoneMedia) {
                files.add(toPostFile((PhoneMedia) item));
            }
        }
        return files;
    }
}
