/*
 * An MVP pair in which the Model looks up a share address for a card number, and the View receives
 * the URL together with an int type.
 */
package com.pelvitec.movie.user.mvp.contract;


import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ShareAccessPrivilegeContract {

    interface View extends IView {
        void shareUrl(String url, int type);
    }

    interface Model extends IModel {
        Observable queryShareAddr(String cardNo);
    }
}
