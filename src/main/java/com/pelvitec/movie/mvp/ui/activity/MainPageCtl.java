/*
 * Drives the main screen's bottom tabs and the fragments shown in ll_fragment. initPageData maps
 * each menu id to a PageNav holding a tag, an ARouter path and a fragment created on first use.
 * showPage hides visible fragments and shows or creates the target in one transaction. Reselecting
 * the second tab refreshes LVideoFragment and swaps that tab's icon and title for a spinning
 * loader until refreshEnd. showDynamicNav re-reads ChannelInfoMgr to reconfigure the first, third
 * and fourth tabs, then navigates. Required order: constructor, the three setters,
 * initBottomNavView, initPageData, then navigation.
 */
package com.pelvitec.movie.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.R;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.DisplayUtil;
import com.pelvitec.movie.commonres.widget.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.lvideo.LVideoManager;
import com.pelvitec.movie.commonservice.operation.bean.CUPromote;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoFragment;

import org.simple.eventbus.EventBus;

public class MainPageCtl {

    private BottomNavigationViewEx mBottomNavigationViewEx;
    private LinearLayout mFragmentContainer;
    private View viewTopLine;
    private FragmentManager mFragmentManager;
    /**
     * Raw SparseArray keyed by menu id with PageNav values, filled by initPageData. Before that,
     * showPage finds no entry and returns after checkPage.
     */
    private SparseArray tabViewArray = new SparseArray();
    /**
     * Starts at the first tab. It detects a reselect of the second tab and decides whether notice
     * popups appear.
     */
    private int lastPageId = R.id.page_main_first;
    private RelativeLayout llHomeNavSecond;
    private RelativeLayout ivHomeNavThird;
    private RelativeLayout ivHomeNavFourth;
    /**
     * The second tab's original icon and title, saved in initPageData so refreshEnd can restore
     * them after the loader.
     */
    private Drawable drawable;
    private String title;
    private ObjectAnimator objectAnimator;
    private Context mContext;

    public MainPageCtl(BottomNavigationViewEx bottomNavigationViewEx,
                       LinearLayout fragmentContainer, View top, FragmentManager fragmentManager) {
        mBottomNavigationViewEx = bottomNavigationViewEx;
        mFragmentContainer = fragmentContainer;
        viewTopLine = top;
        mFragmentManager = fragmentManager;
    }

    public void initBottomNavView(Activity mContext) {
        // Records whether the display is full screen in LVideoManager, then keeps the activity as
        // the context for notice popups.
        boolean fullScreen = DisplayUtil.isFullScreen(mContext);
        LVideoManager.getInstance().setFullScreenPlay(fullScreen);
        this.mContext = mContext;
        // Selection switches the page and then calls switchStatusBar, whose body is empty.
        // Returning true lets the item show as selected.
        mBottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                showPage(item.getItemId());
                switchStatusBar(item.getItemId(), mContext);
                return true;
            }
        });
        mBottomNavigationViewEx.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                switch (item.getItemId()) {

                }
            }
        });

    }

    public void initPageData() {
        ChannelInfop channelInfop = ChannelInfoMgr.getChannelInfo();
        PageNav homeNav = null;
        // showHome 1 or 2 maps to HomeFragment. showHome 3 maps to NewerHomeFragment only when the
        // game center is open. Example: showHome 3 with the game center closed falls to the else
        // branch and uses HomeFragment.
        if (channelInfop.getShowHome() == 1 || channelInfop.getShowHome() == 2) {
            homeNav = new PageNav("first", "/home/HomeFragment");
        }
        else if (channelInfop.getShowHome() == 3 && ChannelInfoMgr.isOpenGamecenter()) {
            homeNav = new PageNav("first", "/home/NewerHomeFragment");
        }
        else {
            homeNav = new PageNav("first", "/home/HomeFragment");
        }

        PageNav lv = new PageNav("second", "/little_video/LVideoFragment");
        MenuItem item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_second);
        // Captured before any loader swap clears them.
        drawable = item.getIcon();
        title = item.getTitle().toString();
        PageNav bottomFunction = new PageNav("third", "/agent/GameCenterKFragment");
        item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_third);
        // The third and fourth items start hidden; showDynamicNav may reveal them later.
        item.setVisible(false);
        ivHomeNavThird.setVisibility(View.INVISIBLE);
        PageNav live = new PageNav("fourth", "/live/HLiveHomeFragment");
        item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_fourth);
        item.setVisible(false);
        PageNav me = new PageNav("fifth", "/user/MyNewFragment");
        tabViewArray.put(R.id.page_main_first, homeNav);
        tabViewArray.put(R.id.page_main_second, lv);
        tabViewArray.put(R.id.page_main_third, bottomFunction);
        tabViewArray.put(R.id.page_main_fourth, live);
        tabViewArray.put(R.id.page_main_fifth, me);
    }

    public void pageToId(int id) {
        // Ids missing from the menu are ignored. Otherwise the item is checked and showPage runs
        // directly.
        MenuItem item = mBottomNavigationViewEx.getMenu().findItem(id);
        if (item == null)
            return;
        switchStatusBar(id, AppManager.getAppManager().getTopActivity());
        item.setChecked(true);
        showPage(id);
    }

    public void showPage(int page) {
        // Runs before the lookup, so even an unmapped page fires the notice, promotion record and
        // video release.
        checkPage(page);
        PageNav pageNav = (PageNav) tabViewArray.get(page);
        if (pageNav == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        Fragment fragment = pageNav.getmFragment();
        boolean isShow = true;

        // Reselecting the second tab refreshes it, shows the loader if doRefresh returns true, and
        // resumes it. It returns without committing, so the hides queued above never apply.
        // Leaving the second tab for another page stops the loader.
        if (lastPageId == R.id.page_main_second) {
            if (page == lastPageId) {
                if (((LVideoFragment) fragment).doRefresh()) {
                    showLvideoLoading();
                }
                fragment.onResume();
                return;
            } else {
                refreshEnd();
            }
        }
        lastPageId = page;
        // First visit: ARouter creates the fragment, which is added under its tag and cached.
        // Manual onResume is skipped because adding it runs its lifecycle.
        if (fragment == null) {
            isShow = false;
            fragment = (Fragment) ARouter.getInstance().build(pageNav.getRouterFragmentTag()).navigation();
            ft.add(R.id.ll_fragment, fragment, pageNav.getmTag());
            pageNav.setmFragment(fragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        if (isShow) {
            // An existing fragment is resumed by hand because show and hide do not change
            // lifecycle state.
            fragment.onResume();
        }
    }

    public void showPopNotice() {
        if (lastPageId == R.id.page_main_first) {
            NoticePopManager.getInstance().nextNewGroupPop(mContext);
        }
    }

    public void showLvideoLoading() {
        MenuItem item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_second);
        // Icon 0 means no icon. The overlay image turns 0 to 360 degrees each second, repeating
        // until refreshEnd cancels it.
        item.setIcon(0);
        item.setTitle("");
        llHomeNavSecond.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) llHomeNavSecond.findViewById(R.id.img_loading);
        objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
    }

    public void refreshEnd() {
        // Acts only while the loader runs. It is reached both on leaving the second tab and
        // through the activity's refresh_end subscriber.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            llHomeNavSecond.setVisibility(View.INVISIBLE);
            objectAnimator.cancel();
            MenuItem item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_second);
            item.setIcon(drawable);
            item.setTitle(title);
        }
    }

    public void switchStatusBar(int page, Activity activity) {

    }

    private void showNavPage(boolean isReward) {
        // A reward goes to the fifth tab. Otherwise it goes to the fourth when showHome is 2 and
        // live is open, else to the first.
        if (isReward) {
            pageToId(R.id.page_main_fifth);
        } else {
            if (ChannelInfoMgr.getChannelInfo().getShowHome() == 2 && ChannelInfoMgr.getIsOpenLive()) {
                pageToId(R.id.page_main_fourth);
            } else {
                pageToId(R.id.page_main_first);
            }
        }

    }

    private void checkHomeGame() {
        PageNav pageNav = (PageNav) tabViewArray.get(R.id.page_main_first);
        String tag = pageNav.getRouterFragmentTag();
        // Switches the first tab to NewerHomeFragment only in that direction. The old fragment is
        // removed and the cache nulled so the next showPage builds it from the new route.
        if (ChannelInfoMgr.getChannelInfo().getShowHome() == 3 && ChannelInfoMgr.isOpenGamecenter()) {
            if (tag.equals("/home/NewerHomeFragment") == false) {
                if (pageNav.getmFragment() != null) {
                    FragmentTransaction ft = mFragmentManager.beginTransaction();
                    ft.remove(pageNav.getmFragment());
                    ft.commitAllowingStateLoss();
                }
                pageNav.setRouterFragmentTag("/home/NewerHomeFragment");
                pageNav.setmFragment(null);
            }
        }

    }

    public void showDynamicNav(boolean isReward) {
        checkHomeGame();
        ChannelInfop channelInfop = ChannelInfoMgr.getChannelInfo();
        if (ChannelInfoMgr.getIsOpenLive()) {
            // INVISIBLE keeps the overlay's layout space while hidden, whereas GONE removes it.
            mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_fourth).setVisible(true);
            ivHomeNavFourth.setVisibility(View.INVISIBLE);
        } else {
            ivHomeNavFourth.setVisibility(View.GONE);
        }

        MenuItem item = mBottomNavigationViewEx.getMenu().findItem(R.id.page_main_third);
        PageNav pageNav = (PageNav) tabViewArray.get(R.id.page_main_third);
        // Only the route changes here. An already-created fragment stays cached, because showPage
        // uses the route only when none exists. Cases 1 and 3 leave the item's visibility as it
        // was, case 2 shows the item and its overlay, and any other value hides the item.
        if (channelInfop.getBottomFunction() == 1 && channelInfop.isOpenGameCenter()) {
            pageNav.setRouterFragmentTag("/agent/GameCenterKFragment");
            ivHomeNavThird.setVisibility(View.INVISIBLE);
        } else if (channelInfop.getBottomFunction() == 2 && ChannelInfoMgr.isUniversalPromotionSwitch()) {
            item.setVisible(true);
            pageNav.setRouterFragmentTag("/agent/UniversalPromotionMainFragment");
            ivHomeNavThird.setVisibility(View.VISIBLE);

        } else if (channelInfop.getBottomFunction() == 3) {
            pageNav.setRouterFragmentTag("/user/CreationCenterFragment");
            ivHomeNavThird.setVisibility(View.INVISIBLE);
        } else {
            ivHomeNavThird.setVisibility(View.INVISIBLE);
            item.setVisible(false);
        }
        showNavPage(isReward);

    }

    private void checkPage(int page) {
        if (page == R.id.page_main_first) {
            NoticePopManager.getInstance().nextNewGroupPop(mContext);
        }
        selectedUPromotion(page);
        releaseVideo(page);
    }

    private void releaseVideo(int page) {
        // The shared player is released unless the previous page was the second tab. A close_video
        // event is posted on every switch.
        if (lastPageId == R.id.page_main_second) {
        } else {
            PlayerManager.getInstance().onRelease();
        }
        EventBus.getDefault().post("", "close_video");
    }

    private void selectedUPromotion(int page) {
        // Records one promotion event per page switch, whichever page it is.
        new CUPromote(1).record();
    }

    private void hideFragment(FragmentTransaction ft) {
        // Pauses and hides every visible tab fragment, calling onPause by hand because hiding does
        // not pause it.
        for (int i = 0; i < tabViewArray.size(); i++) {
            int index = tabViewArray.keyAt(i);
            Fragment fragment = ((PageNav) tabViewArray.get(index)).getmFragment();
            if (fragment != null && fragment.isVisible()) {
                fragment.onPause();
                ft.hide(fragment);
            }
        }
    }

    /**
     * The three overlay setters must run before initPageData, showLvideoLoading, refreshEnd or
     * showDynamicNav use these views.
     */
    public void setLlHomeNavSecond(RelativeLayout llHomeNavSecond) {
        this.llHomeNavSecond = llHomeNavSecond;
    }

    public void setIvHomeNavThird(RelativeLayout ivHomeNavThird) {
        this.ivHomeNavThird = ivHomeNavThird;
    }

    public void setIvHomeNavFourth(RelativeLayout ivHomeNavFourth) {
        this.ivHomeNavFourth = ivHomeNavFourth;
    }
}
