/*
 * Declares the roles of a works list screen: its view shows an upload task, progress, titled
 * pages, edit and upload states and success, while its model adds nothing to IModel.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface WorksListNewContract {

    interface View extends IView {
        void setData(UploadTask uploadTask);
        void setViewPager(List fragments, String[] titles);
        void setStatus(boolean isEdit, boolean showUpload);
        void setSuccess();
        void setBarProgress(int progress);
        void showUploadView(boolean show);
    }

    interface Model extends IModel {
    }
}
