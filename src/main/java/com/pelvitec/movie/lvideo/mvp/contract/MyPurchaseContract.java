/*
 * Contract bound by MyPurchaseComponent whose view receives raw fragment and tab lists with an int
 * type, or a single Fragment, and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import androidx.fragment.app.Fragment;
import java.util.List;

public interface MyPurchaseContract {

    interface View extends IView {
        void setViewPager(List fragmentList, List tabsList,int type);
        void setFragment(Fragment fragment);
    }

    interface Model extends IModel {
    }
}
