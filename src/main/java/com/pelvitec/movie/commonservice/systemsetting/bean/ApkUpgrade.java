/*
 * Holds one APK upgrade answer as the server sends it, filled by Gson through its field names.
 * SystemConfigMrg caches it as JSON, and its mere presence there turns on the new upgrade flow.
 * Besides plain accessors it offers one check, isUpgradeNewLibrary, which decides whether a
 * library zip on disk still matches soZipMd5New.
 */
package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ApkUpgrade {

    private boolean forceUpgrade;
    private String apkVersion;
    private String descRich;
    private boolean useExternalLib;
    private List<String> packageNameFullArr;
    private List<String> packageNameFixArr;
    private String soVersionNew;
    /**
     * Expected md5 of the library zip. It is compared case-insensitively, so upper- and lower-case
     * hex both match.
     */
    private String soZipMd5New;
    private String apk;
    private String apkMd5;
    private boolean apkUpgrade;

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getDescRich() {
        return descRich;
    }

    public void setDescRich(String descRich) {
        this.descRich = descRich;
    }

    public boolean isUseExternalLib() {
        return useExternalLib;
    }

    public void setUseExternalLib(boolean useExternalLib) {
        this.useExternalLib = useExternalLib;
    }

    public List<String> getPackageNameFullArr() {
        return packageNameFullArr;
    }

    public void setPackageNameFullArr(List<String> packageNameFullArr) {
        this.packageNameFullArr = packageNameFullArr;
    }

    public List<String> getPackageNameFixArr() {
        return packageNameFixArr;
    }

    public void setPackageNameFixArr(List<String> packageNameFixArr) {
        this.packageNameFixArr = packageNameFixArr;
    }

    public String getSoVersionNew() {
        return soVersionNew;
    }

    public void setSoVersionNew(String soVersionNew) {
        this.soVersionNew = soVersionNew;
    }

    public String getSoZipMd5New() {
        return soZipMd5New;
    }

    public void setSoZipMd5New(String soZipMd5New) {
        this.soZipMd5New = soZipMd5New;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public boolean isApkUpgrade() {
        return apkUpgrade;
    }

    public void setApkUpgrade(boolean apkUpgrade) {
        this.apkUpgrade = apkUpgrade;
    }

    /**
     * True when the library zip of this upgrade is not yet in dir (as fileName) with its md5.
     */
    public boolean isUpgradeNewLibrary(String dir, String fileName) {
        // Resolves fileName inside dir. As with File(String, String), a null dir makes the path
        // fileName alone.
        java.io.File zip = new java.io.File(dir, fileName);
        // Short-circuits in order. A missing or non-regular file gives true without hashing. A
        // null expected md5 gives true before equalsIgnoreCase could be called on null. Only then
        // is the file hashed. Example: the zip is present and its md5 differs from soZipMd5New
        // only in letter case, so the result is false and there is nothing to fetch.
        return !zip.isFile() || soZipMd5New == null
                || !soZipMd5New.equalsIgnoreCase(com.common.use.util.FileUtils.getFileMD5ToString(zip));
    }
}
