/*
 * Detail contract on IPageLVideoView with position and back control, and its model offers a paged
 * module query and a next-page query keyed by a String type.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;

public interface LVideoDetaiContract {

    interface View extends IPageLVideoView {
        void selectPos(int pos);
        void onBack();
        void showCurrentPosition();
    }

    interface Model extends IModel {
        /**
         * The list is raw, so its element type is not fixed by this signature.
         */
        Observable<BaseRep<List>> queryModuleMore(BasePageReq page);
        Observable<BaseRep<List<LVideoPage>>> queryNextPage(String type, BasePageReq page);
    }
}
