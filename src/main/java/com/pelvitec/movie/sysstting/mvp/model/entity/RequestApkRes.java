package com.pelvitec.movie.sysstting.mvp.model.entity;

/**
 * Asks for the upgrade resources that fit this app: its native library version and its live
 * text version.
 */
public class RequestApkRes {
    private String soVersion;
    private String liveTxtVersion;

    public void setSoVersion(String soVersion) {
        this.soVersion = soVersion;
    }

    public void setLiveTxtVersion(String liveTxtVersion) {
        this.liveTxtVersion = liveTxtVersion;
    }
}
