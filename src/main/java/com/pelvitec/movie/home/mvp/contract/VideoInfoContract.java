package com.pelvitec.movie.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;

import java.util.List;

/**
 * The recommendations under a playing video: its actresses, its up user, its issue and the videos
 * like it (fetched through the search-like and lvideo services, so the model asks for nothing).
 */
public interface VideoInfoContract {

    interface View extends IView {
        void initLikeDataSuccess(List<VideoDataBean> videoDataBeans);

        void initLikeDataError(String errorMsg);

        void setAvNumberSelect(boolean isVodNumber);

        int getOnly();

        void showAttentionFail(int position);

        void showAttentionUp();
    }

    interface Model extends IModel {
    }
}
