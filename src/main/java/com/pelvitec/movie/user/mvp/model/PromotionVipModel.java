/*
 * Activity-scoped model that builds a UserDao from its repository manager during construction and
 * otherwise relies on HBaseModel, declaring no methods of its own.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.PromotionVipContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

@ActivityScope
public class PromotionVipModel extends HBaseModel implements PromotionVipContract.Model {
    UserDao mUserDao;

    public PromotionVipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mUserDao = new UserDao(repositoryManager);
    }
}
