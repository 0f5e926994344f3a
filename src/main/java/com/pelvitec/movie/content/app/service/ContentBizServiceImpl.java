/*
 * Exposes like uploading as a ContentBizService at the ARouter path below. Both upload methods
 * delegate to the UpToLikeManager singleton, and init does nothing.
 */
package com.pelvitec.movie.content.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonservice.content.service.ContentBizService;
import com.pelvitec.movie.content.logic.UpToLikeManager;

@Route(path = "/content/ContentBizServiceImpl", name = "内容服务")
public class ContentBizServiceImpl  implements  ContentBizService{
    @Override
    public void init(Context context) {

    }

    @Override
    public void uploadImmediatelyLikes() {
        UpToLikeManager.getInstance().uploadImmediately();
    }

    /**
     * Returns once the manager has been asked to start; nothing is uploaded here directly.
     */
    @Override
    public void startDelayUploadLikes() {
        UpToLikeManager.getInstance().startDelayUpload();
    }
}
