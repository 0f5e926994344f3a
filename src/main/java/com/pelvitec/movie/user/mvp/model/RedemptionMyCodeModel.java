/*
 * Fragment-scoped model for RedemptionMyCodeContract. It creates a UserDao over the injected
 * repository manager and passes paging requests straight to its queryUserAgentCodes, returning
 * that Observable as it is.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.user.mvp.contract.RedemptionMyCodeContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 邀请码列表
 */
@FragmentScope
public class RedemptionMyCodeModel extends HBaseModel implements RedemptionMyCodeContract.Model {
    UserDao mUserDao;

    @Inject
    public RedemptionMyCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // One DAO is made per model and reused for every page request.
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public Observable queryUserAgentCodes(BasePageReq req) {
        // The request is forwarded untouched; paging values are interpreted by the DAO.
        return mUserDao.queryUserAgentCodes(req);
    }
}
