/*
 * Presenter for a tabbed purchase screen that decides which VipPayFragment pages to show and their
 * tab titles. init() reads the requested type and, once the session reports system startup, calls
 * initData(). initData() clears the page list and picks one status method from four switches: pay,
 * live, promotion switch and promotion. setOpenWalletGoods() then optionally appends a wallet page
 * and builds the titles array, after which the view is told to draw its tabs. The view reads the
 * result back through getFragmentList(), getTitles() and isJumpLive().
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.pay.mvp.contract.VipBuyContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.VipPayFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActivityScope
@Deprecated
public class VipBuyPresenter extends HLWBasePresenter<VipBuyContract.Model, VipBuyContract.View> {

    /**
     * Pages in tab order, filled by the init and status methods and cleared at the start of each
     * initData() pass.
     */
    private List mFragmentList = new ArrayList<>();
    /**
     * Requested tab type from the launching bundle, 0 when absent; here it only matters whether it
     * equals 4.
     */
    private int type = 0;
    /**
     * Titles set by the status methods; they replace the whole list with an Arrays.asList list
     * instead of appending.
     */
    private List listTitles = new ArrayList<>();
    private WalletModelService mWalletModelService;
    /**
     * Becomes true only when wallet goods are open and the requested type is 4; nothing in this
     * class sets it back to false.
     */
    private boolean isJumpLive;
    /**
     * Tab titles handed to the view; null until setOpenWalletGoods() first runs.
     */
    private String[] titles;

    public VipBuyPresenter(VipBuyContract.Model model, VipBuyContract.View rootView) {
        super(model, rootView);
        // Looked up by route path through ARouterUtils during construction, before any base fields
        // are injected.
        mWalletModelService = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Read before the startup check, so the requested type is kept even when the error view is
        // shown.
        type = bundle.getInt("type", 0);
        // Without system startup, no pages are built and initTabView() is not reached from here.
        if (!SessionManager.getDefault().isSystemStartup()) {
            mRootView.showErrorView();
            return;
        }
        initData();
    }

    /**
     * Builds the tab pages from the pay switch, live switch, promotion switch and promotion state.
     */
    public void initData() {
        mFragmentList.clear();
        // Each condition queries the four flags again rather than caching them. Example: pay on,
        // live on, promotion switch on and promotion off skips the first branch and matches
        // statusTwo. That adds one type 1 page titled VIP会员.
        if (isPaySwith() && isOpenLive() && isPromotionSwitch() && isPromotion()) {
            statusOne();
        } else if (isPaySwith() && isOpenLive() && isPromotionSwitch() && !isPromotion()) {
            statusTwo();
        } else if (isPaySwith() && isOpenLive() && !isPromotionSwitch() && isPromotion()) {
            statusThree();
        } else if (isPaySwith() && isOpenLive() && !isPromotionSwitch() && !isPromotion()) {
            statusFour();
        } else if (isPaySwith() && !isOpenLive() && isPromotionSwitch() && isPromotion()) {
            statusFive();
        } else if (isPaySwith() && !isOpenLive() && isPromotionSwitch() && !isPromotion()) {
            statusSix();
        } else if (isPaySwith() && !isOpenLive() && !isPromotionSwitch() && isPromotion()) {
            statusSeven();
        } else if (isPaySwith() && !isOpenLive() && !isPromotionSwitch() && !isPromotion()) {
            statusEight();
        } else if (!isPaySwith() && isOpenLive() && !isPromotionSwitch()) {
            statusNine();
        } else if (!isPaySwith() && isOpenLive() && isPromotionSwitch() && isPromotion()) {
            statusTen();
        } else if (!isPaySwith() && isOpenLive() && isPromotionSwitch() && !isPromotion()) {
            statusEleven();
        } else if (!isPaySwith() && !isOpenLive() && isPromotionSwitch() && isPromotion()) {
            statusTwelve();
        } else if (!isPaySwith() && !isOpenLive() && !isPromotionSwitch()) {
            // The final else is reached only with pay and live off, the promotion switch on and
            // promotion off, and it builds the same empty set as statusThirteen.
            statusThirteen();
        } else {
            statusThirteen();
        }
        // Must run after the status method because it reads listTitles and appends the wallet page
        // and its title last, keeping pages and titles at matching positions.
        setOpenWalletGoods();
        // Passes true when neither the status method nor the wallet step added a page; the list
        // itself is never null here.
        mRootView.showNodata(mFragmentList == null || mFragmentList.size() == 0);
        mRootView.initTabView();
    }

    public void setOpenWalletGoods() {
        if (isOpenWalletGoods()) {
            if (type == 4) {
                isJumpLive = true;
            }
            initWalletGoods();
            // Copied into an ArrayList because listTitles can be a fixed-size Arrays.asList list,
            // and add() on that would throw UnsupportedOperationException. With statusTwo and
            // wallet goods open, titles becomes VIP会员 followed by 钱包充值.
            List list = new ArrayList<>(listTitles);
            list.add("钱包充值");
            titles = (String[]) list.toArray(new String[list.size()]);
        } else {
            titles = (String[]) listTitles.toArray(new String[listTitles.size()]);
        }
    }

    public void initWalletGoods() {

        Fragment fragment;
        Bundle bundle = new Bundle();
        // Type 4 marks the wallet page, the same value that makes setOpenWalletGoods() set
        // isJumpLive.
        bundle.putInt("type", 4);
        fragment = new VipPayFragment();
        fragment.setArguments(bundle);
        mFragmentList.add(fragment);
    }

    public void initCodeFragment() {
        Bundle bundle;
        Fragment fragment1;
        bundle = new Bundle();
        // Type 2 page, added by the statuses whose title is 代理员兑换码.
        bundle.putInt("type", 2);
        fragment1 = new VipPayFragment();
        fragment1.setArguments(bundle);
        mFragmentList.add(fragment1);
    }

    public void initSesameCoinFragment() {
    }

    public void initVipFragment() {
        Bundle bundle = new Bundle();
        // Type 1 page, added by the statuses whose title is VIP会员.
        bundle.putInt("type", 1);
        VipPayFragment fragment1 = new VipPayFragment();
        fragment1.setArguments(bundle);
        mFragmentList.add(fragment1);
    }

    /**
     * Each status that adds a page also sets a one-item title list, so title and page end up at
     * the same index.
     */
    public void statusOne() {
        listTitles = Arrays.asList("代理员兑换码");
        initCodeFragment();
        initSesameCoinFragment();
    }

    public void statusTwo() {
        listTitles = Arrays.asList("VIP会员");
        initVipFragment();
        initSesameCoinFragment();
    }

    public void statusThree() {
        initSesameCoinFragment();
    }

    public void statusFour() {
        listTitles = Arrays.asList("VIP会员");
        initVipFragment();
        initSesameCoinFragment();
    }

    public void statusFive() {
        listTitles = Arrays.asList("代理员兑换码");
        initCodeFragment();
    }

    public void statusSix() {
        listTitles = Arrays.asList("VIP会员");
        initVipFragment();
    }

    public void statusSeven() {

    }

    public void statusEight() {
        listTitles = Arrays.asList("VIP会员");
        initVipFragment();
    }

    public void statusNine() {
        initSesameCoinFragment();
    }

    public void statusTen() {
        listTitles = Arrays.asList("代理员兑换码");
        initCodeFragment();
        initSesameCoinFragment();
    }

    public void statusEleven() {
        initSesameCoinFragment();
    }

    public void statusTwelve() {
        listTitles = Arrays.asList("代理员兑换码");
        initCodeFragment();
    }

    public void statusThirteen() {

    }

    public boolean isPaySwith() {
        return ChannelInfoMgr.getPaySwitch();
    }

    public boolean isOpenLive() {
        return ChannelInfoMgr.getIsOpenLive();
    }

    public boolean isPromotionSwitch() {
        // Read from the session user, as is isOpenWalletGoods(); isPromotion() asks the session
        // manager directly.
        return SessionManager.getDefault().getSessionUser().isPromotionSwitch();
    }

    public boolean isPromotion() {
        return SessionManager.getDefault().isPromotion();
    }

    public boolean isOpenWalletGoods() {
        return SessionManager.getDefault().getSessionUser().isOpenWalletGoods();
    }

    public List getFragmentList() {
        // Returns the list itself rather than a copy, so a later initData() clears and refills
        // what the caller holds.
        return mFragmentList;
    }

    public String[] getTitles() {
        return titles;
    }

    public boolean isJumpLive() {
        return isJumpLive;
    }
}
