/*
 * Describes one bottom-navigation tab: its type, title, icon, route and tag, plus its fragment
 * once that has been created. The three-argument constructor derives the icon from the channel's
 * navigation data and the route from the tab type. The two-argument constructor takes the route
 * directly and leaves the type and icon at 0. NavItemView.showPage fills mFragment on first
 * display and reuses it afterwards.
 */
package com.pelvitec.movie.mvp.ui.activity;

import androidx.fragment.app.Fragment;

import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonsdk.RunEnv;

/**
* 底部导航的Page
*/

public class PageNav {

    private int           tabType;
    private String        tabName;
    private int           tabIconRes;
    private String        routerFragmentTag;
    private String        mTag;
    /**
     * Null until NavItemView.showPage creates the fragment and stores it here.
     */
    private Fragment      mFragment;

    /**
     * Leaves tabType at 0, so all the is...Nav checks return false and getRouterFroTabType is
     * never consulted.
     */
    public PageNav(String tag, String routerFragment) {
        mTag = tag;
        routerFragmentTag = routerFragment;
    }

    public PageNav(int type, String name, final String tag)
    {
        this.tabType    = type;
        this.tabName    = name;
        this.mTag       = tag;
        // initData reads tabType, so the fields must be assigned before it runs.
        this.initData();
    }

    public String getmTag() {
        return mTag;
    }

    public Fragment getmFragment() {
        return mFragment;
    }

    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public String getRouterFragmentTag() {
        return routerFragmentTag;
    }

    public void setRouterFragmentTag(String routerFragmentTag) {
        this.routerFragmentTag = routerFragmentTag;
    }

    public int getTabType() {
        return tabType;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabIconRes() {
        return tabIconRes;
    }

    private void initData(){

        tabIconRes        = ChannelInfoMgr.getInstance().getPageNavigation().getIconForTabType(this.tabType);
        routerFragmentTag = getRouterFroTabType(this.tabType);
    }

    /**
     * Returns an empty string for any type without a route; NavViewCtl.initNavData skips such
     * tabs.
     */
    public String getRouterFroTabType(final int tabType)
    {
        String strRouter = "";

        switch (tabType)
        {
            //首页
            case 1:
                strRouter = "/home/HomeFragment";
                break;
            case 2:
                strRouter = "/home/NewerHomeFragment";
                break;
            //电玩
            case 4:
                // Type 4 picks one of three routes from RunEnv flags, checked in order, so
                // gameCenterNewUI3 wins when both flags are set.
                if (RunEnv.getInstance().gameCenterNewUI3()) {
                    strRouter = "/agent/GameCenter3Fragment";
                } else if (RunEnv.getInstance().gameCenterNewUI()) {
                    strRouter = "/agent/GameCenter2Fragment";
                } else {
                    strRouter = "/agent/GameCenterKFragment";
                }
                break;
            //推广
            case 5:
                strRouter = "/agent/UniversalPromotionMainFragment";
                break;
            //我的
            case 10:
                strRouter = "/user/MyNewFragment";
                break;
            //视频
            case 3:
                strRouter = "/little_video/LVideoFragment";
                break;
            //热门视频
            case 11:
                strRouter = "/little_video/LVHotFragment";
                break;
            //社区
            case 13:
                strRouter = "/community/CommunityFragment";
                break;
            //工单
            case 12:
                strRouter = "/fb/service/FeedBackHFragment";
                break;
            //会员购买
            case 7:
                strRouter = "/pay/VipBuyNewFragment";
                break;
            //晋升套餐
            case 8:
                strRouter = "/user/PromotionVipNew1Fragment";
                break;
            //钱包
            case 14:
                strRouter = "/pay/WalletBuyFragment";
                break;
            //直播
            case 9:
                strRouter = "/live/HLiveHomeFragment";
                break;
            //创作者中心
            case 6:
                strRouter = "/user/CreationCenterFragment";
                break;
            default:
                break;
        }

        return strRouter;

    }

    /**
     * Only type 3 counts here; type 11 shares the video bar styling in NavViewCtl.switchStatusBar
     * but does not count as an LVideo nav for refresh or player release.
     */
    public boolean isLVideoNav() {
        return tabType == 3;
    }
    public boolean isMyNav() {
        return tabType == 10;
    }

    public boolean isGameCenterNav() {
        return tabType == 4;
    }

    public boolean isLiveNav() {
        return tabType == 9;
    }

    public boolean isHomeNav() {
        return tabType == 1;
    }

    public boolean isCommunityNav() {
        return tabType == 13;
    }
}
