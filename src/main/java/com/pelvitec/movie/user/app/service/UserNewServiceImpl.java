package com.pelvitec.movie.user.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.listener.OnFindMyWalletListener;
import com.pelvitec.movie.commonservice.user.listener.OnInitNewPromotionListener;
import com.pelvitec.movie.commonservice.user.listener.OnRefreshUserInfoListener;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.user.service.UserNewService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;

import java.util.Map;

import io.reactivex.ObservableTransformer;

/**
 * The "me" tab's refreshes: the user (through UserModelService, which stores it in the session),
 * the red points and the wallet. The listeners given to initAllInfo and setFindMyWalletListener
 * hear of each result.
 */
@Route(path = "/user/service/UserNewServiceImpl", name = "我的页面刷新")
public class UserNewServiceImpl implements UserNewService {

    private IRepositoryManager mRepositoryManager;
    private OnInitNewPromotionListener mPromotionListener;
    private OnRefreshUserInfoListener mRefreshListener;
    private OnFindMyWalletListener mWalletListener;

    @Override
    public void init(Context context) {
    }

    private UserModelService userModelService() {
        return (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    @Override
    public void initModelService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * Shows the session's user at once, then fetches it; the promotion listener then sets its
     * entries and the page refreshes.
     */
    @Override
    public void initAllInfo(ObservableTransformer transformer, OnInitNewPromotionListener promotionListener,
                            OnRefreshUserInfoListener refreshListener) {
        this.mPromotionListener = promotionListener;
        this.mRefreshListener = refreshListener;
        refreshLocalUserInfo();
        fetchUser(transformer, true);
    }

    @Override
    public void refreshLocalUserInfo() {
        if (mRefreshListener != null) {
            mRefreshListener.refreshLocalUserInfo();
        }
    }

    @Override
    public void refreshUserInfo(ObservableTransformer transformer) {
        fetchUser(transformer, true);
    }

    @Override
    public void refreshOnlyUserInfo(ObservableTransformer transformer) {
        fetchUser(transformer, false);
    }

    @Override
    public void loginAndRegisterRefreshUserInfo(ObservableTransformer transformer) {
        fetchUser(transformer, true);
        refreshRedPoint(transformer);
    }

    private void fetchUser(ObservableTransformer transformer, boolean notify) {
        UserModelService service = userModelService();
        if (service == null) {
            return;
        }
        service.getUserInfo(transformer, new NetModelCallback<UserInfop>() {
            @Override
            public void onSuccess(UserInfop data) {
                if (notify && mPromotionListener != null) {
                    mPromotionListener.promotionConfig();
                }
                refreshLocalUserInfo();
            }
        });
    }

    @Override
    public void refreshRedPoint(ObservableTransformer transformer) {
        UserModelService service = userModelService();
        if (service != null) {
            service.getMsgRedDot(transformer, new NetModelCallback<Map<String, Integer>>() {
            });
        }
    }

    @Override
    public void findBalance(ObservableTransformer transformer) {
        WalletModelService wallet = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
        if (wallet == null) {
            return;
        }
        wallet.findMyWallet(transformer, new NetModelCallback<FindMyWalletp>() {
            @Override
            public void onSuccess(FindMyWalletp data) {
                MoneyDataHelper.INSTANCE.saveFindMyWalletInfo(data);
                if (mWalletListener != null && data != null) {
                    mWalletListener.onFindMyWallet(data);
                }
            }
        });
    }

    @Override
    public void setFindMyWalletListener(OnFindMyWalletListener listener) {
        this.mWalletListener = listener;
    }
}
