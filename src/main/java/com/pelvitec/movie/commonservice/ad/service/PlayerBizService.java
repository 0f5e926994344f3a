package com.pelvitec.movie.commonservice.ad.service;

import android.widget.ImageView;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Shared service contract; the module implementation (PlayerBizServiceImpl) is found through ARouter.
 */
public interface PlayerBizService extends IProvider {
    void showPlayerViewer(String videoUrl, ImageView coverView);
}
