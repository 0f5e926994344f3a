package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Shares a video as a post (looked up by route).
 */
public interface SharePostService extends IProvider {

    void sharePost(int movieId, int videoType, String title);

    void SendPost(int movieId, int videoType);
}
