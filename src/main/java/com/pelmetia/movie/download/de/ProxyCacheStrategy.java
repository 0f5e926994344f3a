/*
 * Decides whether video URLs get signed: a non-empty videoKey selects type 2 and creates a
 * ProxyAuthor, otherwise getVideoUrl returns the URL unchanged.
 */
package com.pelmetia.movie.download.de;

/**
 * 加密方式
 */

public class ProxyCacheStrategy {

    /**
     * 加密方式 1：没使用 2：使用签名加密方式
     */
    private int strategyType = 1;
    private String videoKey;
    private ProxyAuthor proxyAuthor;
    private int uid;
    /**
     * Seconds added to the local clock when signing; widened to long when passed to ProxyAuthor.
     */
    private int serverDiffTime;

    public ProxyCacheStrategy(String videoKey, int uid, int serverDiffTime){
        this.videoKey = videoKey;
        this.uid = uid;
        this.serverDiffTime = serverDiffTime;
        // Must run here, because proxyAuthor exists only after init selects type 2.
        init();
    }

    private void init(){
        if (videoKey == null || videoKey.length() == 0 || "".equals(videoKey)) {
            strategyType = 1;
        } else {
            strategyType = 2;
            proxyAuthor = new ProxyAuthor();
        }
    }

    public String getVideoUrl(String url) {
        String videoUrl = null;
        if(strategyType == 2){
            videoUrl = proxyAuthor.videoUrlAddParam(url, uid, serverDiffTime, videoKey);
        }else {
            videoUrl = url;
        }
        return videoUrl;
    }
}
