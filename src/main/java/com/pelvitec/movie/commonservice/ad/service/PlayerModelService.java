/*
 * Declares the player calls other modules can make without depending on the player module. Each
 * call returns an RxJava Observable that emits the server's response envelope, BaseRep, around the
 * payload.
 */
package com.pelvitec.movie.commonservice.ad.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import io.reactivex.Observable;

/**
 * Shared service contract; the module implementation (PlayerModelServiceImpl) is found through ARouter.
 */
public interface PlayerModelService extends IProvider {
    /**
     * Looks a video up by its numeric id; callers check isSuccess() on the emitted BaseRep before
     * reading its data.
     */
    Observable<BaseRep<PVideoDetail>> getVideoDetail(int id);
    Observable<BaseRep<PVideoAddr>> getPlayAddress(AddressInfoq addressInfoq);
    Observable<BaseRep<Sharep>> queryShareAddr(String url);
}
