package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.user.listener.AvatarListener;

/**
 * Picks and uploads pictures: the avatar and recharge receipts (looked up by route).
 */
public interface AvatarServiceBizService extends IProvider {

    void uploadAvatarIcon(AvatarListener listener);

    /** Lets the user pick a receipt picture; the listener gets its local path. */
    void selectRechargeRecord(AvatarListener listener);

    /** Uploads the picture at the path; the listener gets its path on the server. */
    void uploadRechargePic(AvatarListener listener, String path);
}
