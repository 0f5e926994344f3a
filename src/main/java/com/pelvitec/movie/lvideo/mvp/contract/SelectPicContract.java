/*
 * Contract whose view takes a list of UploadVideoInfo, sizes an image from one UploadVideoInfo and
 * sets a position, and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.lvideo.mvp.model.entity.UploadVideoInfo;
import java.util.List;

public interface SelectPicContract {

    interface View extends IView {
        void setData(List<UploadVideoInfo> list);
        void setImageViewWidthHeight(UploadVideoInfo uploadVideoInfo);
        void setPosition(int position);
    }

    interface Model extends IModel {
    }
}
