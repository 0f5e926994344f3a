/*
 * Fragment-scoped model for RedemptionRecordContract. It builds a UserDao over the injected
 * repository manager and hands paging requests to its getRedemptionListInfo, returning that
 * Observable unchanged.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 兑换记录列表
 */
@FragmentScope
public class RedemptionRecordModel extends HBaseModel implements RedemptionRecordContract.Model {
    UserDao mUserDao;

    @Inject
    public RedemptionRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The DAO is created once per model and then serves every list request.
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public Observable getRedemptionListInfo(BasePageReq req) {
        // The request object is passed through as it is; page handling is left to the DAO.
        return mUserDao.getRedemptionListInfo(req );
    }
}
