/*
 * The view hands out the typed code and takes success, failure or a dialog message. The model's
 * one call registers with a Registerq.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The last step of registering: an optional invitation code.
 */
public interface InvitationCodeContract {

    interface View extends IView {
        void setSuccess(ArrayList list);

        String getCode();

        void registerFailure();

        void setDialogText(String message);
    }

    interface Model extends IModel {
        Observable registerPhone(Registerq registerq);
    }
}
