package com.dramenia.lib.net.entity.biz;

import java.util.ArrayList;
import java.util.List;

/** One cell of the attachment grid: 0 the add button, 1 a picture, 2 a video with its cover. */
public class PostFile {
    private int viewType;
    private int fileId;
    private String filePath = "";
    private String coverVideoPath = "";

    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getCoverVideoPath() { return coverVideoPath; }
    public void setCoverVideoPath(String coverVideoPath) { this.coverVideoPath = coverVideoPath; }

    /** A video cell from a picked video. */
    public PostFile toPostFile(PhoneMedia media) {
        PostFile file = new PostFile();
        file.viewType = 2;
        file.fileId = media.getFileId();
        file.filePath = media.getFilePath();
        file.coverVideoPath = media.getCoverVideoPath();
        return file;
    }

    /** Picture cells from picked pictures. */
    public List<PostFile> toPostFiles(List<PhoneMedia> medias) {
        List<PostFile> files = new ArrayList<>();
        for (PhoneMedia media : medias) {
            PostFile file = new PostFile();
            file.viewType = 1;
            file.fileId = media.getFileId();
            file.filePath = media.getFilePath();
            files.add(file);
        }
        return files;
    }

    /** The picked pictures behind the cells, so the picker can show them as selected. */
    public List<PhoneMedia> toPhoneMedias(List<PostFile> files) {
        List<PhoneMedia> medias = new ArrayList<>();
        for (PostFile file : files) {
            if (file.viewType != 1) continue;
            PhoneMedia media = new PhoneMedia();
            media.setFileId(file.fileId);
            media.setFilePath(file.filePath);
            medias.add(media);
        }
        return medias;
    }
}
