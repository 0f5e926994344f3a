/*
 * Reads and changes the user's avatar through the Retrofit Api that the repository manager
 * supplies, and each call returns an Observable. queryUserAvatar sends only the base request.
 * setUserAvatar picks its endpoint from the runtime type of its argument. The class keeps no
 * fields of its own and relies on HBaseModel for the request conversion.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.AvatarContract;
import com.pelvitec.movie.user.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class AvatarModel extends HBaseModel implements AvatarContract.Model {

    public AvatarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryUserAvatar() {
        // convertBaseReq is called without an argument, so the request carries only what the base
        // class adds.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .queryUserAvatar(convertBaseReq());
    }

    // A String is uploaded as a new avatar; otherwise the object is taken as a Long avatar id.
    @Override
    public Observable setUserAvatar(Object object) {

        // A null argument is not a String, so it takes the Long branch. Any type other than String
        // or Long throws ClassCastException at the cast, before any request is made.
        if (object instanceof String) {
            return mRepositoryManager.obtainRetrofitService(Api.class)
                    .uploadAvatar(convertBaseReq((String)object));
        } else {
            return mRepositoryManager.obtainRetrofitService(Api.class)
                    .setUserAvatar(convertBaseReq((Long)object));
        }

    }
}
