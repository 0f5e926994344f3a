/*
 * Declares the ad network calls. The two load methods take an ObservableTransformer for the
 * request stream and report through a NetModelCallback, while queryBootads returns the Observable
 * of the raw boot-ad response for the caller to subscribe to.
 */
package com.pelvitec.movie.commonservice.ad.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Shared service contract; the module implementation (ADModelServiceImpl) is found through ARouter.
 */
public interface ADModelService extends IProvider {
    void loadAdData(ObservableTransformer transformer, NetModelCallback<PBootADs> netModelCallback);
    void loadSelectNotice(ObservableTransformer transformer, NetModelCallback netModelCallback);
    Observable<BaseRep<List<PBootADs>>> queryBootads(BaseReq<Integer> req);
}
