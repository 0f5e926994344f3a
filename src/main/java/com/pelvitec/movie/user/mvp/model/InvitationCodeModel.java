/*
 * Model that registers a phone account. Its one call forwards a Registerq to a UserDao built in
 * the constructor and returns that Observable unchanged.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import io.reactivex.Observable;

@ActivityScope
public class InvitationCodeModel extends BaseModel implements InvitationCodeContract.Model {
    Gson mGson;
    Application mApplication;

    public InvitationCodeModel(IRepositoryManager manager) {
        super(manager);
        // Assigns a field declared below the constructor, which Java allows. The field has no
        // initializer, so this assignment stands.
        mUserDao = new UserDao(manager);
    }

    private UserDao mUserDao;

    /**
     * Clears Gson and Application on teardown but keeps the DAO.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable registerPhone(Registerq registerq) {
        return mUserDao.registerPhone(registerq);
    }
}
