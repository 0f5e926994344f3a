package com.pelvitec.movie.user.mvp.contract;

import android.widget.FrameLayout;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonres.entity.PostFile;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;

import java.util.List;

/**
 * The feedback form: its text, the pictures or video to upload, the type's own views (in the
 * frame layout) and the submit button's state.
 */
public interface FeedBackDetail2Contract {

    interface View extends IView {
        void refreshBtn(boolean enable);
        void hiddenNewLoading();
        void showNewLoading();
        void setExampleHeaderView();
        List<PostFile> getPostfile();
        void setPhoneMedia(PhoneMedia phoneMedia);
        void setTitle(String title);
        String getEtUserFeedBackText();
        FrameLayout getFrameLayout();
    }

    interface Model extends IModel {
    }
}
