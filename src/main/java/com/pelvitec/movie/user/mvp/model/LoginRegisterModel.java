/*
 * Model for login and registration. Sending codes, registering, logging in and fast login go
 * through a UserDao, while the phone check calls the Retrofit Api service directly.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.user.mvp.contract.LoginRegisterContract;
import com.pelvitec.movie.user.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import io.reactivex.Observable;

@ActivityScope
public class LoginRegisterModel extends HBaseModel implements LoginRegisterContract.Model {
    UserDao mUserDao;

    public LoginRegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The DAO uses the same repository manager as the base class, so both paths take their
        // services from one source.
        mUserDao = new UserDao(repositoryManager);
    }

    /**
     * Wraps the check request in a BaseReq envelope, with the PhoneCheckq stored as its data. It
     * then obtains the Api service from the inherited repository manager and calls isPhoneCheck.
     */
    @Override
    public Observable isPhoneNum(PhoneCheckq phoneCheckq) {
        BaseReq<PhoneCheckq> phoneCheckqBaseReq = new BaseReq<>();
        phoneCheckqBaseReq.setData(phoneCheckq);
        return mRepositoryManager.obtainRetrofitService(Api.class).isPhoneCheck(phoneCheckqBaseReq);
    }

    @Override
    public Observable getSendCode(SendCodeq sendCodeq) {
        return  mUserDao.getSendCode(sendCodeq);
    }

    @Override
    public Observable registerPhone(Registerq registerq) {
        return mUserDao.registerPhone(registerq);
    }

    @Override
    public Observable login(Loginq loginq) {
        return mUserDao.login(loginq);
    }

    @Override
    public Observable fastLogin(FastLoginq fastLoginq) {
        return mUserDao.fastLogin(fastLoginq);
    }

}
