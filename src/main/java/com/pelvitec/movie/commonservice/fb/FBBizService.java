package com.pelvitec.movie.commonservice.fb;

import android.app.Activity;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The feedback and support-chat SDK as the app uses it (looked up by route).
 */
public interface FBBizService extends IProvider {

    void changeLang(String language);

    /** Number of unread feedback answers. */
    int getFeedbackRedPoint();

    void onFBDestroy();

    void startFeedBackActivity(Activity activity);

    void startMyFeedBackActivity(Activity activity);

    void startChatOrder(Activity activity, String workCode);

    String getFeedBackTitle();

    void feedBackTitle(String title);

    Boolean hasShowFixedType();

    void setHasShowFixedType(boolean show);

    Boolean getProcessingOrderInfo();

    void showProcessingOrderInfo(boolean show);

    Boolean getShowUploadLogBtn();

    void showUploadLogBtn(boolean show);

    int getOfficialAvatar();

    void setOfficialAvatar(int avatarResId);
}
