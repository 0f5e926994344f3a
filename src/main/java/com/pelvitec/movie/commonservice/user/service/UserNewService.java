package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.user.listener.OnFindMyWalletListener;
import com.pelvitec.movie.commonservice.user.listener.OnInitNewPromotionListener;
import com.pelvitec.movie.commonservice.user.listener.OnRefreshUserInfoListener;
import io.reactivex.ObservableTransformer;

/**
 * Refreshes of the user shown on the personal page (looked up by route).
 */
public interface UserNewService extends IProvider {

    void initModelService(IRepositoryManager repositoryManager);

    /** Loads everything the personal page shows, telling the promotion and the user to the listeners. */
    void initAllInfo(ObservableTransformer transformer, OnInitNewPromotionListener promotionListener,
                     OnRefreshUserInfoListener refreshListener);

    void refreshLocalUserInfo();

    void refreshUserInfo(ObservableTransformer transformer);

    void refreshOnlyUserInfo(ObservableTransformer transformer);

    void loginAndRegisterRefreshUserInfo(ObservableTransformer transformer);

    void refreshRedPoint(ObservableTransformer transformer);

    void findBalance(ObservableTransformer transformer);

    void setFindMyWalletListener(OnFindMyWalletListener listener);
}
