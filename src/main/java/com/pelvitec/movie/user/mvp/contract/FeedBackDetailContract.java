/*
 * The presenter reads the typed feedback text from the view, passes it a picked PhoneMedia and
 * toggles loading. The model declares nothing.
 */
package com.pelvitec.movie.user.mvp.contract;


import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FeedBackDetailContract {

    interface View extends IView {
        void hiddenNewLoading();
        void setPhoneMedia(PhoneMedia phoneMedia);
        String getEtUserFeedBackText();
        void showNewLoading();
    }

    interface Model extends IModel {
    }
}
