package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

import io.reactivex.Observable;

/**
 * The avatar picker: the system avatars as a list, or an uploaded picture.
 */
public interface AvatarContract {

    interface View extends IPageView {
        void initRecyclerView();

        /** The save button is enabled once an avatar is picked. */
        void setRightEnable(boolean isEnable);
    }

    interface Model extends IModel {
        Observable queryUserAvatar();

        /** A Long picks a system avatar, a String sets an uploaded picture's address. */
        Observable setUserAvatar(Object object);
    }
}
