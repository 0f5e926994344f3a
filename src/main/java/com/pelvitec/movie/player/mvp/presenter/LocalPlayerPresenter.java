/*
 * Activity-scoped presenter for the LocalPlayerContract model and view that also resolves a
 * CacheService through a router path.
 */
package com.pelvitec.movie.player.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;

@ActivityScope
public class LocalPlayerPresenter extends HLWBasePresenter<LocalPlayerContract.Model, LocalPlayerContract.View> {
    /**
     * Resolved once per presenter, after the base constructor returns; the cast throws
     * ClassCastException if the path maps to a service of another type.
     */
    public CacheService mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");

    public LocalPlayerPresenter(LocalPlayerContract.Model model, LocalPlayerContract.View rootView) {
        super(model, rootView);
    }


}
