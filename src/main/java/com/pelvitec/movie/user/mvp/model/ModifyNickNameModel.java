/*
 * Activity-scoped model for changing a nickname: the nickname JSON string goes through the
 * inherited convertBaseReq, the result goes to setUserNickname on the Api Retrofit service taken
 * from the repository manager, and that call's Observable is returned unchanged.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.ModifyNickNameContract;
import com.pelvitec.movie.user.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class ModifyNickNameModel extends HBaseModel implements ModifyNickNameContract.Model {
    public ModifyNickNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable setUserNickname(String jsonString) {
        return mRepositoryManager.obtainRetrofitService(Api.class).setUserNickname(convertBaseReq(jsonString));
    }
}
