/*
 * Binds one bottom-navigation slot (a menu item plus its container, loading spinner, red-dot and
 * VIP badge views) to the PageNav assigned to it. The owner must set a PageNav before calling
 * showNavItem, showPage or hiddenHomeRefreshAnimation, because each of them reads the icon, title
 * or fragment from it. showPage creates the slot's fragment through ARouter on first display and
 * caches it in the PageNav, so later calls reuse it. showRefreshAnimation swaps the icon and title
 * for a spinning image, and hiddenHomeRefreshAnimation puts them back from the PageNav.
 */
package com.pelvitec.movie.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.R;
import com.pelvitec.movie.common.HFragmentMgr;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoFragment;

/**
 * 底部导航
 */

public class NavItemView {
    private MenuItem menuItem;
    private RelativeLayout rlNavContainer;
    private ImageView ivVideoLoading;
    private ImageView ivMsgRed;
    private RoundTextView rtvVip;

    /**
     * Kept so a later showRefreshAnimation or hiddenHomeRefreshAnimation can detect and cancel the
     * running spin; it stays null until the first refresh animation.
     */
    private ObjectAnimator videoLoadingAnimator;
    /**
     * Null while the slot is unused; showNavItem, showPage and hiddenHomeRefreshAnimation
     * dereference it, so they must only run after setmPageNav has been given a non-null value.
     */
    private PageNav mPageNav;
    /**
     * Looked up the first time showPage displays a fragment whose class name matches either name,
     * then reused on later displays.
     */
    private PayPwService payPwService;


    public NavItemView(MenuItem menuItem, RelativeLayout rlNavContainer, ImageView ivVideoLoading, ImageView ivMsgRed, RoundTextView rtvVip) {
        this.menuItem = menuItem;
        this.rlNavContainer = rlNavContainer;
        this.ivVideoLoading = ivVideoLoading;
        this.ivMsgRed = ivMsgRed;
        this.rtvVip = rtvVip;
    }

    public PageNav getmPageNav() {
        return mPageNav;
    }

    public void setmPageNav(PageNav mPageNav) {
        this.mPageNav = mPageNav;
    }

    public void showNavItem() {
        rlNavContainer.setVisibility(View.VISIBLE);
        menuItem.setVisible(true);
        menuItem.setIcon(mPageNav.getTabIconRes());
        menuItem.setTitle(mPageNav.getTabName());
    }

    /**
     * GONE rather than INVISIBLE, so the container takes no layout space; the menu item is hidden
     * as well.
     */
    public void hiddenItem() {
        rlNavContainer.setVisibility(View.GONE);
        menuItem.setVisible(false);
    }

    /**
     * Only clears the highlight background; the fragment itself is hidden by the caller's own
     * transaction.
     */
    public void hiddenPage() {
        rlNavContainer.setBackgroundColor(ArmsUtils.getColor(AppManager.getAppManager().getApp(), R.color.transparent));
    }

    public void showPage(FragmentManager fragmentManager) {
        menuItem.setChecked(true);
        rlNavContainer.setBackgroundResource(R.drawable.tab_ic_light);

        Fragment aFragment = mPageNav.getmFragment();

        boolean isNeedOnResume = false;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // First display: the fragment is built from the route, added under the PageNav's tag and
        // cached, so every later call takes the else branch.
        if (aFragment == null){
            aFragment = (Fragment) ARouter.getInstance().build(mPageNav.getRouterFragmentTag()).navigation();
            transaction.add(R.id.ll_fragment_container, aFragment, mPageNav.getmTag());
            mPageNav.setmFragment(aFragment);
        }else{
            // A fragment that was already added gets onResume called by hand after the commit,
            // since showing a hidden fragment does not resume it here.
            isNeedOnResume = true;
        }

        HFragmentMgr.getInstance().changeMenuFragment(aFragment);

        transaction.show(aFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of the change not being kept in that saved state.
        transaction.commitAllowingStateLoss();

        if(isNeedOnResume) {
            aFragment.onResume();
        }

        // LVideoFragment also gets videoResume, on both the first and any later display.
        if (aFragment instanceof LVideoFragment) {
            ((LVideoFragment)aFragment).videoResume();
        }

        // 直播页面触发支付密码服务
        if(aFragment.getClass().getName().contains("HLiveHomeFragment") || aFragment.getClass().getName().contains("StarLiveFragment")){
            if (payPwService == null) {
                payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
            }
            payPwService.onPwLFOnClick(() -> {});
        }

    }

    public void showMsgRed(boolean isShow){
        ivMsgRed.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showVipSign(boolean isShow){
        rtvVip.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showRefreshAnimation() {
        // A call while the spin is running acts as a toggle: it stops the animation and restores
        // the tab instead of starting a second one.
        if (videoLoadingAnimator != null && videoLoadingAnimator.isRunning()) {
            hiddenHomeRefreshAnimation();
            return;
        }

        // Blanks the icon and title so only the spinning image shows in the slot.
        menuItem.setIcon(0);
        menuItem.setTitle("");

        ivVideoLoading.setVisibility(View.VISIBLE);
        videoLoadingAnimator = ObjectAnimator.ofFloat(ivVideoLoading, "rotation", 0f, 360f);
        videoLoadingAnimator.setDuration(1000);
        // A repeat count of 1 means two full turns, 2000 ms in total, before onAnimationEnd
        // restores the tab.
        videoLoadingAnimator.setRepeatCount(1);
        videoLoadingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs on a natural end and also after cancel, because Animator.cancel notifies
                // end listeners too.
                hiddenHomeRefreshAnimation();
            }


            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        videoLoadingAnimator.start();
    }

    public void hiddenHomeRefreshAnimation() {
        // Nothing to undo if no refresh animation has ever been started on this slot.
        if (videoLoadingAnimator == null) {
            return;
        }
        if (videoLoadingAnimator.isRunning()) {
            videoLoadingAnimator.cancel();
        }
        // INVISIBLE keeps the spinner's layout space; the icon and title are read back from the
        // PageNav, which must be set.
        ivVideoLoading.setVisibility(View.INVISIBLE);
        menuItem.setIcon(mPageNav.getTabIconRes());
        menuItem.setTitle(mPageNav.getTabName());


    }

}
