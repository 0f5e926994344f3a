// Stand-in for UpdateAppManager (com.vector.update_app.UpdateAppBean), not served: what to download and where.
package com.vector.update_app;

/**
 * Holds only download fields; the library's bean also carries the update log, size, MD5 and
 * forced-update flag.
 */
public class UpdateAppBean {
    private String apkFileUrl;
    private String newVersion;
    private String targetPath;
    private String fileName;
    private HttpManager httpManager;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
