/*
 * Fragment-scoped model for the history list. Paged requests go straight to UserDao, while
 * deletion first packs the type and ids into a map.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.user.mvp.contract.HistoryContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

@FragmentScope
public class HistoryModel extends HBaseModel implements HistoryContract.Model {
    UserDao mUserDao;

    public HistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public Observable getHistoryInfo(int type, BasePageReq basePageReq) {
        return mUserDao.getHistoryInfo(type,basePageReq);
    }

    /**
     * Builds the request body as a map. For example, type 2 with ids [5, 9] becomes {"ids": [5,
     * 9], "type": 2}. The list reference is put in as given.
     */
    @Override
    public Observable deleteHistoryInfo(int type, List ids) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        map.put("type",type);
        return mUserDao.deleteHistoryInfo(map);
    }

}
