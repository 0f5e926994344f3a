/*
 * Runs the six-slot bottom navigation of MainActivity: it wraps each slot in a NavItemView, fills
 * the slots from the channel's navigation items and switches the visible fragment when a tab is
 * chosen. Slots are keyed 0 to 5 in navItemViewArray, and getNavItemView maps menu ids to those
 * keys. canvasView rebuilds the tabs: clearPage drops the old PageNavs and fragments, then
 * initNavData assigns the accepted PageNavs to slots in order and hides the rest. showPageId is
 * the shared switching path: it runs checkPageId side effects for the new and the previous slot,
 * hides the visible tab fragments, shows the new one and records it in showLastIndex.
 */
package com.pelvitec.movie.mvp.ui.activity;

import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.R;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.DisplayUtil;
import com.pelvitec.movie.commonres.widget.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.lvideo.LVideoManager;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoFragment;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragmentNew;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 底部导航
 */

public class NavViewCtl {
    private View           bottomContainer;
    private LinearLayout   fragmentContainer;

    private BottomNavigationViewEx    bnveContainer;
    private View                      viewNavLine;

    /**
     * Slot of the tab last shown by showPageId; checkPageId reads it as the tab being left, before
     * it is overwritten.
     */
    private int showLastIndex = 0;
    /**
     * Slot holding tab type 10, or -1 when there is none; read by showMegRed and showDynamicNav.
     */
    private int navMyIndex = -1;
    /**
     * Slot holding tab type 4, or -1 when there is none; read by showGameCenterVipSign.
     */
    private int navGameCenter = -1;
    /**
     * Maps slot keys 0 to 5 to their NavItemView; it is untyped, so every get needs a cast.
     */
    private SparseArray navItemViewArray = new SparseArray();
    /**
     * Menu ids of slots 0 to 5, in the order getNavItemView maps them.
     */
    private final int[] navMenuIds = {R.id.page_main_first, R.id.page_main_second, R.id.page_main_third,
            R.id.page_main_fourth, R.id.page_main_fifth, R.id.page_main_sixth};


    private MainActivity mContext;


    public NavViewCtl(View bottomContainer, LinearLayout fragmentContainer, MainActivity mContext)
    {

        this.bottomContainer    = bottomContainer;
        this.fragmentContainer  = fragmentContainer;
        this.mContext           = mContext;

        // Views are bound here, but every tab stays empty until canvasView runs.
        this.initView();
    }

    /**
     * Must run after construction and may run again; each call rebuilds all slots from the current
     * navigation data.
     */
    public void canvasView()
    {
        ChannelInfoMgr.getInstance().getPageNavigation().initNavBean();
        initNavData();
    }

    private final void initView()
    {
        // Full-screen mode is recorded once, here; changeBottomNavToOther and
        // changeBottomNavToLVideo read it later to choose padding and colours.
        boolean isFullScreen = DisplayUtil.isFullScreen(mContext);
        LVideoManager.getInstance().setFullScreenPlay(isFullScreen);

        bnveContainer = bottomContainer.findViewById(R.id.bnve_bottom);
        viewNavLine   =  bottomContainer.findViewById(R.id.view_top_line);

        // Each slot's views and menu item are looked up once and kept for the controller's
        // lifetime; the last argument is the SparseArray key.
        addNavItem(R.id.ll_home_nav_first,R.id.iv_home_nav_first_loading,R.id.iv_home_nav_first_red, R.id.rtv_home_nav_first_vip,R.id.page_main_first,0);
        addNavItem(R.id.ll_home_nav_second,R.id.iv_home_nav_second_loading,R.id.iv_home_nav_second_red,R.id.rtv_home_nav_second_vip,R.id.page_main_second,1);
        addNavItem(R.id.ll_home_nav_third,R.id.iv_home_nav_third_loading,R.id.iv_home_nav_third_red,R.id.rtv_home_nav_third_vip,R.id.page_main_third,2);
        addNavItem(R.id.ll_home_nav_fourth,R.id.iv_home_nav_fourth_loading,R.id.iv_home_nav_fourth_red,R.id.rtv_home_nav_fourth_vip, R.id.page_main_fourth,3);
        addNavItem(R.id.ll_home_nav_five,R.id.iv_home_nav_second_five_loading,R.id.iv_home_nav_five_red,R.id.rtv_home_nav_five_vip,R.id.page_main_fifth,4);
        addNavItem(R.id.ll_home_nav_sixth,R.id.iv_home_nav_second_sixth_loading,R.id.iv_home_nav_sixth_red, R.id.rtv_home_nav_sixth_vip,R.id.page_main_sixth,5);

        initBottomNavListener();
    }

    private void addNavItem(int resId, int vloading, int ivMsgResId, int rtvVipResId, int navId, int index) {
        RelativeLayout rlContainer = bottomContainer.findViewById(resId);

        ImageView ivLoading = bottomContainer.findViewById(vloading);
        ImageView ivMsgRed = bottomContainer.findViewById(ivMsgResId);
        RoundTextView rtvVip = bottomContainer.findViewById(rtvVipResId);

        MenuItem menu = bnveContainer.getMenu().findItem(navId);

        NavItemView navItemView = new NavItemView(menu,rlContainer,ivLoading,ivMsgRed,rtvVip);
        navItemViewArray.put(index,navItemView);
    }

    /**
     * Resets every slot to empty and removes each added fragment except HPlayerFragmentNew, which
     * survives a rebuild. The loop reads all six keys that initView added.
     */
    public void clearPage() {
        navMyIndex = navGameCenter = -1;
        for (int i=0; i<6; i++) {
            NavItemView nextNodeView = (NavItemView) navItemViewArray.get(i);
            nextNodeView.showMsgRed(false);
            nextNodeView.showVipSign(false);
            // Dropping the PageNav also drops its cached fragment, so the next showPage for this
            // slot builds a fresh one.
            nextNodeView.setmPageNav(null);
        }

        FragmentManager fragmentManager = mContext.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment:
             fragments) {

            if (!(fragment instanceof HPlayerFragmentNew)) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }



    private void initNavData() {
        clearPage();
        List items = ChannelInfoMgr.getInstance().getPageNavigation().getNavItems();
        int size = items.size();
        List<PageNav> pageNavs = new ArrayList<>();
        for (int i=0; i<size; i++) {
            NavItem navItem = (NavItem) items.get(i);
            // The slot is the number of tabs accepted so far, so a skipped item leaves no gap. For
            // example, items of types 1, 99 and 10 fill slots 0 and 1 with tags first and second.
            // From the seventh accepted tab on, the menu id passed is 0 and the tag falls back to
            // fifth.
            int slot = pageNavs.size();
            PageNav pageNav = new PageNav(navItem.getValue(), navItem.getName(),
                    getPageTag(slot < navMenuIds.length ? navMenuIds[slot] : 0));
            // Drops items whose tab type is -1 or whose type has no route.
            if (pageNav.getTabType() != -1 && !StringUtils.isEmpty(pageNav.getRouterFragmentTag())) {
                pageNavs.add(pageNav);
            }
        }

        int pageNavsSize = pageNavs.size();
        for (int i=0; i<pageNavsSize; i++) {
            PageNav pageNav = pageNavs.get(i);
            NavItemView nextNodeView = (NavItemView) navItemViewArray.get(i);
            nextNodeView.setmPageNav(pageNav);

            // If several tabs share type 10 or type 4, the later slot wins.
            if (pageNav.getTabType() == 10) {
                navMyIndex = i;
            }

            if (pageNav.getTabType() == 4) {
                navGameCenter = i;
            }
        }
        // Each of the six slots ends up either shown with its PageNav or hidden, so slots left
        // over from a longer earlier list disappear.
        for (int i=0; i<6; i++) {
            NavItemView nextNodeView = (NavItemView) navItemViewArray.get(i);
            if(nextNodeView.getmPageNav() == null) {
                nextNodeView.hiddenItem();

            }else{
                nextNodeView.showNavItem();
            }
        }
    }


    /**
     * 监听底部按钮
     */
    private void initBottomNavListener() {
        // Selecting a new tab maps its menu id to a slot and switches to it; returning true lets
        // the navigation view mark the item as selected.
        bnveContainer.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                showPageId(getNavItemView(item.getItemId()));
                return true;
            }
        });

        // Tapping the tab that is already selected may refresh a type-3 tab, then posts a
        // scroll-to-top event for types 1, 10, 13 and 5; other types get no event.
        bnveContainer.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem menuItem) {
                showRefresh(menuItem);

                NavItemView nextNodeView = (NavItemView) navItemViewArray.get(getNavItemView(menuItem.getItemId()));
                if(nextNodeView != null && nextNodeView.getmPageNav() != null) {
                    int tabType = nextNodeView.getmPageNav().getTabType();
                    switch (tabType) {
                        case 1:

                            EventBus.getDefault().post(0, "scroll_top_home");
                            break;
                        case 10:

                            EventBus.getDefault().post(0, "scroll_top_my");
                            break;
                        case 13:

                            EventBus.getDefault().post(0, "scroll_top_commnity");
                            break;
                        case 5:

                            EventBus.getDefault().post(0, "scroll_top_uporomotion");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Acts only when the slot's PageNav is type 3 and its fragment already exists as an
     * LVideoFragment; the spinner starts only when doRefresh returns true.
     */
    private void showRefresh(MenuItem menuItem) {
        NavItemView nodeView = (NavItemView) navItemViewArray.get(getNavItemView(menuItem.getItemId()));

        PageNav pageNav = nodeView.getmPageNav();
        if (pageNav == null) return;
        if (!pageNav.isLVideoNav()) return;

        Fragment fragment = pageNav.getmFragment();
        if (fragment == null) return;
        if (!(fragment instanceof LVideoFragment)) return;

        if (((LVideoFragment)fragment).doRefresh()) {
            NavItemView navItemView = (NavItemView) navItemViewArray.get(getNavItemView(menuItem.getItemId()));
            navItemView.showRefreshAnimation();
        }
    }

    /**
     * Does nothing until initNavData has found a type-10 tab.
     */
    public void showMegRed(boolean isShow) {
        if (navMyIndex == -1) return;
        NavItemView navItemView = (NavItemView) navItemViewArray.get(navMyIndex);
        navItemView.showMsgRed(isShow);
    }

    /**
     * Does nothing until initNavData has found a type-4 tab.
     */
    public void showGameCenterVipSign(boolean isShow) {
        if (navGameCenter == -1) return;
        NavItemView navItemView = (NavItemView) navItemViewArray.get(navGameCenter);
        navItemView.showVipSign(isShow);
    }

    /**
     * Maps a menu id to the tag a fragment is added under; unknown ids, including the 0 passed for
     * slots beyond six, fall back to fifth.
     */
    private String getPageTag(int index){
        if (index == R.id.page_main_first) {
            return "first";
        }
        if (index == R.id.page_main_second) {
            return "second";
        }
        if (index == R.id.page_main_third) {
            return "third";
        }
        if (index == R.id.page_main_fourth) {
            return "fourth";
        }
        if (index == R.id.page_main_fifth) {
            return "fifth";
        }
        if (index == R.id.page_main_sixth) {
            return "sixth";
        }
        return "fifth";
    }

    /**
     * Maps a menu id to its slot key; unknown ids fall back to slot 0.
     */
    private int getNavItemView(int menuId) {
        if (menuId == R.id.page_main_first) {
            return 0;
        }
        if (menuId == R.id.page_main_second) {
            return 1;
        }
        if (menuId == R.id.page_main_third) {
            return 2;
        }
        if (menuId == R.id.page_main_fourth) {
            return 3;
        }
        if (menuId == R.id.page_main_fifth) {
            return 4;
        }
        if (menuId == R.id.page_main_sixth) {
            return 5;
        }
        return 0;
    }


    /**
     * Starts the notice popup only while slot 0 is the last shown tab; showLastIndex starts at 0,
     * so this also holds before any tab has been shown.
     */
    public void showPopNotice() {
        if(showLastIndex==0) {
            NoticePopManager.getInstance().setHasNewGroupPop(true);
            NoticePopManager.getInstance().nextNewGroupPop(mContext);
        }
    }

    /**
     * 显示动态帖子页
     */
    public void showDynamicNav(boolean isFinishPublish) {

        // After a finished publish, the type-10 tab is shown if it exists and slot 0 otherwise; in
        // every other case slot 0 is shown.
        if (isFinishPublish) {
            if (navMyIndex != -1) {
                showPageId(navMyIndex);
            } else {
                showPageId(0);
            }
            return;
        }

        showPageId(0);
    }

    public void showPageToMenuId(int menuId) {
        showPageId(getNavItemView(menuId));
    }

    /**
     * Switches to the lowest slot whose tab type equals type; nothing happens if no slot matches.
     */
    public void showPageNavId(int type) {
        int index = -1;
        int length = navItemViewArray.size();
        for (int i=0; i<length; i++) {
            NavItemView nextNodeView = (NavItemView) navItemViewArray.get(i);
            if (nextNodeView.getmPageNav() != null && nextNodeView.getmPageNav().getTabType() == type) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            showPageId(index);
        }
    }

    /**
     * Empty or unknown slots are ignored. checkPageId must run before showLastIndex is updated so
     * it still sees the previous tab. hiddenPage commits before showPage, so the new fragment is
     * shown after the visible ones are hidden, which also covers choosing the current tab again.
     */
    public void showPageId(int currentIndex) {
        NavItemView nodeView = (NavItemView) navItemViewArray.get(currentIndex);
        if (nodeView == null || nodeView.getmPageNav() == null) {
            return;
        }

        checkPageId(currentIndex);
        // Records the new tab type in the shared navigation state.
        ChannelInfoMgr.getInstance().getPageNavigation().setCurSelectedPageId(nodeView.getmPageNav().getTabType());

        FragmentManager supFragmentManager = mContext.getSupportFragmentManager();

        hiddenPage(supFragmentManager);
        nodeView.showPage(supFragmentManager);

        showLastIndex = currentIndex;
    }

    public NavItemView getCurrentNavItem() {
        return (NavItemView) navItemViewArray.get(showLastIndex);
    }

    /**
     * Clears the highlight of every used slot, but pauses and hides only fragments that are
     * currently visible. onPause is called by hand, matching the manual onResume in
     * NavItemView.showPage.
     */
    private void hiddenPage(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i=0; i<6; i++) {
            NavItemView nextNodeView = (NavItemView) navItemViewArray.get(i);
            if(nextNodeView == null || nextNodeView.getmPageNav() == null) continue;

            nextNodeView.hiddenPage();
            Fragment fragment = nextNodeView.getmPageNav().getmFragment();
            if(fragment != null && fragment.isVisible()) {
                fragment.onPause();
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Side effects of entering the new tab and leaving the previous one; both are the same slot
     * when the current tab is chosen again through showPageId.
     */
    private void checkPageId(int currentIndex) {

        // Entering slot 0 always advances the notice popup, whatever that slot's tab type is.
        if (currentIndex == 0){
            NoticePopManager.getInstance().nextNewGroupPop(mContext);
        }

        NavItemView nodeView = (NavItemView) navItemViewArray.get(currentIndex);
        if (nodeView != null && nodeView.getmPageNav() != null){
            if (nodeView.getmPageNav().isLiveNav()){

                // The toast appears only while live startup has not finished; the tab switch goes
                // ahead either way.
                if (!StartupLive.INSTANCE.isStartupLive()) {
                    ToastUtils.showLong(mContext.getString(R.string.toast_live_loading));
                }
            }else if(nodeView.getmPageNav().isLVideoNav()){

                switchStatusBar(nodeView.getmPageNav().getTabType());
            } else if (nodeView.getmPageNav().isCommunityNav()) {
                EventOperation.INSTANCE.addProcessEvent("browse_community");
            }
            else if(nodeView.getmPageNav().isGameCenterNav()) {
                EventBus.getDefault().post(true, "my_balance");
                EventBus.getDefault().post(true, "SportBookmarkLiving");
            }
            // Every tab other than type 1 posts the back and video-closing events, including when
            // it is entered again.
            if (!nodeView.getmPageNav().isHomeNav()){
                EventBus.getDefault().post(true, "back");
                EventBus.getDefault().post("close_video_force_page", "close_video");
                EventBus.getDefault().post("", "close_up_column_video");
            }
        }

        //当前页关闭视频，导航栏按新页面切换
        NavItemView lastNodeView = (NavItemView) navItemViewArray.get(showLastIndex);
        // showLastIndex still points at the tab being left. Leaving a type-3 tab restyles the bar
        // for the new tab's type, stops the old tab's refresh spinner and releases the player.
        if(lastNodeView != null && lastNodeView.getmPageNav() != null) {
            if (lastNodeView.getmPageNav().isLVideoNav()) {
                switchStatusBar(nodeView.getmPageNav().getTabType());
                lastNodeView.hiddenHomeRefreshAnimation();
                PlayerManager.getInstance().onRelease();
            } else if (lastNodeView.getmPageNav().isCommunityNav()) {
                EventOperation.INSTANCE.cancelProcessEvent("browse_community");
            }
            else if(lastNodeView.getmPageNav().isGameCenterNav()) {
                EventBus.getDefault().post(false, "SportBookmarkLiving");
            }
        }
    }

    /**
     * 改变导航条背景色
     */
    private void changeBottomNavThemeBlack() {
        bnveContainer.setBackgroundColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.nav_background_black));
        viewNavLine.setVisibility(View.INVISIBLE);
    }

    private void changeBottomNavThemeWhite() {
        bnveContainer.setBackgroundColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.nav_background_white));
        viewNavLine.setVisibility(View.VISIBLE);
    }

    /**
     * Outside full-screen mode, non-video tabs reserve 50 dp at the bottom of the fragment
     * container and use the white bar styling.
     */
    private void changeBottomNavToOther(){
        if (!LVideoManager.getInstance().isFullScreenPlay()){
            int bottomHeight = ArmsUtils.dip2px(mContext,50f);
            fragmentContainer.setPadding(0, 0, 0, bottomHeight);
        }
        changeBottomNavThemeWhite();
    }

    /**
     * Outside full-screen mode, video tabs drop that padding, make the bar background transparent
     * and hide the top line; in full-screen mode the black bar theme is used instead.
     */
    private void changeBottomNavToLVideo(){
        if(!LVideoManager.getInstance().isFullScreenPlay()){
            fragmentContainer.setPadding(0, 0, 0, 0);
            bnveContainer.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.white_transparent_0));
            viewNavLine.setVisibility(View.INVISIBLE);
        }else{
            changeBottomNavThemeBlack();
        }
    }

    /**
     * Types 3 and 11 get the video styling; every other type, including 0, gets the white styling.
     */
    public void switchStatusBar(int tabType) {
        if (tabType == 3
                || tabType == 11) {
            changeBottomNavToLVideo();
        } else {
            changeBottomNavToOther();
        }
    }

}
