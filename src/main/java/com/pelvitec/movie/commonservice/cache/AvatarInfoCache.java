package com.pelvitec.movie.commonservice.cache;

/**
 * Whether the user has uploaded an avatar of their own during this run.
 */
public class AvatarInfoCache {

    public static final AvatarInfoCache INSTANCE = new AvatarInfoCache();

    private boolean uploadAvatar;

    public boolean isUploadAvatar() {
        return uploadAvatar;
    }

    public void setUploadAvatar(boolean uploadAvatar) {
        this.uploadAvatar = uploadAvatar;
    }
}
