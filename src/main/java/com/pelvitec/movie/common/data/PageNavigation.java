/*
 * Builds and serves the app's navigation tabs in one of two modes. In the legacy mode, setNavBeans
 * supplies candidate beans and initNavBean picks one by its code, using the user's yellow state
 * and the channel's showHome value. initData then falls back to the cached JSON or a default bean
 * if needed, caches the chosen bean, and filters its items through checkSwitch into navItems. Once
 * setNaviBean2 or initPage2Cache runs, isNewApi stays true and most queries are answered by the
 * Page2Navi helper instead. The legacy query methods search, sort and return the shared navItems
 * list.
 */
package com.pelvitec.movie.common.data;

import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonres.utils.data.PromotionConfigHelper;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageNavigation {

    /**
     * Legacy-mode tabs built by initData; cleared and refilled only when the chosen bean has a
     * non-empty item list.
     */
    private List        navItems            = new ArrayList();
    /**
     * Candidate beans from setNavBeans; initNavBean looks them up by the codes "1", "2" and "3".
     */
    private List        navBeans            = new ArrayList();
    /**
     * Set to true only by setNaviBean2 and never set back to false in this class, so from then on
     * every mode-checking method delegates to mPage2Navi.
     */
    private boolean     isNewApi;
    private int         curSelectedPageId   = 1;
    /**
     * Bean chosen by initNavBean or restored from the cache; its items and side promotion switch
     * drive the legacy queries.
     */
    private NavBean     mNavBean;
    private Page2Navi   mPage2Navi;

    public PageNavigation() {
        mPage2Navi = new Page2Navi();
    }

    public void initNavBean(){
        // New-API mode skips the bean selection and does not run initData.
        if (isNewApi){
            mPage2Navi.initAllSupperNavi();
            return;
        }
        NavBean navBean1 = null;
        NavBean navBean2 = null;
        NavBean navBean3 = null;

        // Every bean must have a non-null code for the equals call; if two beans share a code, the
        // later one wins.
        for (NavBean naveBean:(List<NavBean>) navBeans){
            String code = naveBean.getCode();
            if (code.equals("1")){
                navBean1 = naveBean;
            } else if (code.equals("2")){
                navBean2 = naveBean;
            } else if (code.equals("3")){
                navBean3 = naveBean;
            }
        }

        // Non-yellow users always get bean "1". Yellow users are mapped by showHome: 3 picks bean
        // "1", 4 picks bean "3", and 1, 2 or any other value picks bean "2". For example, a yellow
        // user with showHome 4 gets navBean3.
        boolean isYellow = SessionManager.getDefault().getSessionUser().isYellowState();
        int showHome = ChannelInfoMgr.getChannelInfo().getShowHome();
        if (!isYellow){

            mNavBean = navBean1;
        } else {
                if (showHome == 3) {
                    mNavBean = navBean1;
                } else if (showHome == 1) {
                    mNavBean = navBean2;
                } else if (showHome == 2) {
                    mNavBean = navBean2;
                } else if (showHome == 4) {
                    mNavBean = navBean3;
                } else {
                    mNavBean = navBean2;
                }
        }
        // If the wanted code was not among the beans, mNavBean is null here, and initData restores
        // it from the cache.
        initData();
    }

    public void initData(){
        // A null bean is replaced by the cached JSON, or by the Values default bean when the cache
        // is empty or does not parse.
        if (mNavBean == null){
            mNavBean = fetchCachePageNav();
        }

        // Stores the current bean so a later run that finds no matching bean can restore it.
        cachePageNav();

        List<NavItem> list = mNavBean.getList();
        // An empty item list returns early, so the previous navItems stay as they were instead of
        // being cleared.
        if (ArrayUtils.isEmpty(list)){
            return;
        }
        navItems.clear();
        int navPosition = 0;
        for (NavItem navItem:list){
            if (navItem == null){
                continue;
            }
            // Items with id -1 are kept whatever the switches say; they get no navPosition and do
            // not advance the counter.
            if (navItem.getId() == -1){
                navItems.add(navItem);
                continue;
            }

            // Tabs whose feature is off are dropped, and the rest get consecutive positions.
            // Example: values 1, 4, 2 with the game center closed give 1 position 0, drop 4, and
            // give 2 position 1.
            if (!checkSwitch(navItem.getValue())){
                continue;
            }
            navItem.setNavPosition(navPosition);
            navItems.add(navItem);
            navPosition++;
        }

    }

    public void putCachePageNav(List items) {
        mPage2Navi.putCachePageNav(items);
    }

    /**
     * 本地缓存导航
     */
    private void cachePageNav() {
        if (mNavBean == null){
            return;
        }
        String pageNavJson = GsonUtils.toJson(mNavBean);
        String pageNav = SessionManager.getDefault().getCommonCache("key_catch_page_navigation");
        // Writes only when the stored JSON is empty or differs, ignoring case, from the fresh
        // serialization, so an unchanged bean is not written again.
        if (StringUtils.isNotEmpty(pageNav) && StringUtils.equalsIgnoreCase(pageNav, pageNavJson)) {
            //不缓存
        } else {
            SessionManager.getDefault().putCommonCache("key_catch_page_navigation", pageNavJson);
        }
    }

    /**
     * 从缓存中获取导航
     */
    private NavBean fetchCachePageNav() {
        // Uses the same key that cachePageNav writes, so this returns the bean cached last.
        String navJson = SessionManager.getDefault().getCommonCache("key_catch_page_navigation");
        if (StringUtils.isEmpty(navJson)) {
            return Values.getInstance().defaultNavBean();
        }
        NavBean navBean = GsonUtils.fromJson(navJson, NavBean.class);
        if (navBean == null) {
            return Values.getInstance().defaultNavBean();
        }
        return navBean;
    }

    /**
     * 查找导航中对应类型，没有返回 -1
     */
    public int checkPageNavIndex(int value){
        if (isNewApi){
            return mPage2Navi.checkPageNaviForType(value);
        }
        if (ArrayUtils.isEmpty(navItems)){
            return -1;
        }

        // Returns the matching tab value itself, not a list index or navPosition. For example, if
        // a tab with value 9 is present, the call returns 9; otherwise it returns -1.
        for (Object navItemObject:navItems){
            NavItem navItem = (NavItem) navItemObject;
            int valueTemp = navItem.getValue();
            if (valueTemp == value){
                return valueTemp;
            }
        }
        return -1;
    }

    /**
     * 游戏页对应的 navIndex
     */
    public int navIndexToGame(){
        if (isNewApi){
            return mPage2Navi.naviTypeToGame();
        }
        // Returns the value of the first tab in list order that is either type 2 or type 4 with
        // the game center open. For example, list 1, 4, 2 with the game center open returns 4.
        for (Object navItemObject:navItems){
            NavItem navItem = (NavItem) navItemObject;
            int value = navItem.getValue();
            if (value == 2){
                return value;
            } else if (isOpenGameCenter(value) == 1){
                return value;
            } else {
                continue;
            }
        }
        return -1;
    }

    /**
     * 悬浮推广开关
     */
    public boolean switchSidePromotion(){
        // The global channel switch gates first. The bean's side promotion code then picks a
        // single side widget: 1 for promotion here, 2 for agent and 3 for the appointment button.
        if (!ChannelInfoMgr.isUniversalPromotionSwitch()){
            return false;
        }
        if (isNewApi){
            return mPage2Navi.getSidePromotionSwitch() == 1;
        }
        if (mNavBean == null){
            return false;
        }
        return mNavBean.getSidePromotionSwitch() == 1;
    }

    /**
     * 悬浮代理开关
     */
    public boolean switchSideAgent(){
        // The agent widget is gated by the promotion config rather than the channel switch.
        if (!PromotionConfigHelper.INSTANCE.getPromotionConfig().getOpenAgent()){
            return false;
        }
        if (isNewApi){
            return mPage2Navi.getSidePromotionSwitch() == 2;
        }
        if (mNavBean == null){
            return false;
        }
        return mNavBean.getSidePromotionSwitch() == 2;
    }

    /**
     * 预约按钮
     */
    public boolean appointMentAgent(){
        // The appointment button is hidden whenever RunEnv's closeOneDollar is set.
        if (RunEnv.getInstance().closeOneDollar()){
            return false;
        }
        if (isNewApi){
            return mPage2Navi.getSidePromotionSwitch() == 3;
        }
        if (mNavBean == null){
            return false;
        }
        return mNavBean.getSidePromotionSwitch() == 3;
    }

    /**
     * 对应导航是否打开
     */
    public boolean checkSwitch(int value){
        // Each helper returns 0 for values that are not its tab type, so only the helper matching
        // the value can veto it. Types without a helper, such as 1 or 2, always pass.
        if (isOpenGameCenter(value) == 2){
            return false;
        }

        if (isOpenPromotion(value) == 2){
            return false;
        }

        if (isOpenPromoteVIP(value) == 2){
            return false;
        }

        if (isOpenLive(value) == 2){
            return false;
        }

        if (isOpenCommunity(value) == 2){
            return false;
        }

        if (isOpenSVideo(value) == 2){
            return false;
        }

        return true;
    }

    /**
     * 查看对应导航类型，是否导航->游戏中心是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    private int isOpenGameCenter(int value){
        if (isGameCenterNav(value) && ChannelInfoMgr.isOpenGamecenter()){
            return 1;
        } else if (isGameCenterNav(value)){
            return 2;
        }
        return 0;
    }

    /**
     * 查看对应导航类型，是否导航->推广是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    private int isOpenPromotion(int value){
        if (isPromotionNav(value) && ChannelInfoMgr.isUniversalPromotionSwitch()){
            return 1;
        } else if (isPromotionNav(value)){
            return 2;
        }
        return 0;
    }

    /**
     * 查看对应导航类型，是否导航->推广 VIP 是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    private int isOpenPromoteVIP(int value){
        // The VIP switch is read from the session user, not from the channel info.
        if (isPromotionVIPNav(value) && SessionManager.getDefault().getSessionUser().isPromoteVipSwitch()){
            return 1;
        } else if (isPromotionVIPNav(value)){
            return 2;
        }
        return 0;
    }

    /**
     * 查看对应导航类型，是否导航->直播是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    private int isOpenLive(int value){
        if (isLiveNav(value) && ChannelInfoMgr.getIsOpenLive()){
            return 1;
        } else if (isLiveNav(value)){
            return 2;
        }
        return 0;
    }

    /**
     * 查看对应导航类型，是否导航->社区是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    private int isOpenCommunity(int value){
        // The sense is inverted here: the community tab is open by default and closed only when
        // closeNewCommunity is set.
        if (isCommunityNav(value) && RunEnv.getInstance().closeNewCommunity()){
            return 2;
        } else if (isCommunityNav(value)){
            return 1;
        }
        return 0;
    }

    /**
     * 查看对应导航类型，是否导航->视频是否开启
     * 1 开启
     * 2 关闭
     * 0 不是
     */
    public int isOpenSVideo(int value){
        // Checks tab type 3 and closes it only when closeSVideo is set; otherwise it is open.
        if (isLVideoNav(value) && RunEnv.getInstance().closeSVideo()){
            return 2;
        } else if (isLVideoNav(value)){
            return 1;
        }
        return 0;
    }

    /**
     * 获取导航列表
     */
    public List<NavItem> getNavItems() {
        if (isNewApi){
            return mPage2Navi.getShowNavItems();
        }
        if (navItems == null){
            navItems = new ArrayList();
        }
        // Sorts the shared list in place by NavItem's natural order and returns that same list
        // object.
        java.util.Collections.sort((java.util.List<NavItem>) navItems);
        return navItems;
    }

    /**
     * 获取默认导航列表
     */
    public List<NavItem> getDefaultNavItems() {
        // In legacy mode this is identical to getNavItems; only new-API mode returns a separate
        // local default list.
        if (isNewApi){
            return mPage2Navi.getLocalDefaultNav();
        }
        if (navItems == null){
            navItems = new ArrayList();
        }
        java.util.Collections.sort((java.util.List<NavItem>) navItems);
        return navItems;
    }

    /**
     * 获取超级导航
     */
    public Map<Integer, NavItem> getSupperNavItemMap(){
        // Always delegates, whichever mode is active.
        return mPage2Navi.getSupperNavItemMap();
    }

    public void setNavBeans(List navBeans) {
        // Null or empty input clears the candidates; items are copied into the existing list, so
        // the field's reference never changes.
        if (ArrayUtils.isEmpty(navBeans)){
            navBeans = new ArrayList();
        }
        this.navBeans.clear();
        this.navBeans.addAll(navBeans);
    }

    public void setNaviBean2(NavBean2 navBean2){
        // Entering new-API mode cannot be undone by any method here.
        isNewApi = true;
        mPage2Navi.setNavBean(navBean2);
    }

    public void persistNaviBean2Only(NavBean2 nav2){
        mPage2Navi.persistNavBean2Only(nav2);
    }

    public void initPage2Cache(){
        // Restores the cached NavBean2 and also switches this instance into new-API mode.
        NavBean2 navBean2 = mPage2Navi.fetchCacheNavBean2();
        setNaviBean2(navBean2);
    }

    /**
     * 设置当前的导航页
     */
    public void setCurSelectedPageId(int curSelectedPageId) {
        this.curSelectedPageId = curSelectedPageId;
    }

    /**
     * 返回导航图标
     */
    public int getIconForTabType(int type) {
        // Maps a tab type to its icon; types 7 and 14 share the recharge icon, and unknown types
        // return -1.
        switch (type) {
            case 1: return R.drawable.nav_home_channel;    // 首页
            case 2: return R.drawable.nav_home_new;    // 新片
            case 3: return R.drawable.nav_little_video;    // 视频
            case 4: return R.drawable.nav_game_center;    // 游戏中心
            case 5: return R.drawable.nav_promotion;    // 推广
            case 6: return R.drawable.nav_creator;    // 创作者
            case 7: return R.drawable.nav_recharge;    // 充值
            case 8: return R.drawable.nav_promotion_vip;    // 推广VIP
            case 9: return R.drawable.nav_live;    // 直播
            case 10: return R.drawable.nav_my;    // 我的
            case 11: return R.drawable.nav_hot;    // 热点
            case 12: return R.drawable.nav_custom_service;    // 在线客服
            case 13: return R.drawable.nav_community;    // 社区
            case 14: return R.drawable.nav_recharge;
            default: return -1;
        }
    }

    //----------------------------------functions----------------------------------------
    public boolean isCommunityNav(int value){
        // These codes match getIconForTabType: 13 community, 4 game center, 3 video, 9 live, 5
        // promotion and 8 promotion VIP.
        return value == 13;
    }
    public boolean isGameCenterNav(int value){
        return value == 4;
    }

    public boolean isLVideoNav(int value){
        return value == 3;
    }

    public boolean isLiveNav(int value){
        return value == 9;
    }

    public boolean isPromotionNav(int value){
        return value == 5;
    }

    public boolean isPromotionVIPNav(int value){
        return value == 8;
    }
}
