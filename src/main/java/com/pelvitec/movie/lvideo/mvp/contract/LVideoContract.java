/*
 * Contract whose view toggles a back view and upload visibility and resumes a video, and whose
 * model declares nothing.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LVideoContract {

    interface View extends IView {
        void showBackView(boolean showBackView);
        void showUpload(boolean isShow);
        void videoResume();
    }

    interface Model extends IModel {
    }
}
