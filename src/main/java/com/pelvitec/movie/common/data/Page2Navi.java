/*
 * Builds the list of bottom navigation tabs the app shows. initAllSupperNavi fills a map of
 * locally supported tabs keyed by nav type, with each tab gated by run environment, channel info
 * or session user flags. getShowNavItems then takes the first non-empty source: a cached page
 * navigation list filtered by that map, then the API NavBean2's tab ids mapped through the map,
 * then the local defaults filtered by the map. While the map is empty, every filter and mapping
 * yields nothing, so it needs filling before tabs are built. Results are copied into one shared
 * list that is cleared and refilled, so a caller holding it sees each update.
 */
package com.pelvitec.movie.common.data;

import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Page2Navi {

    private NavBean2 navBean2;//原始API数据
    /**
     * Never replaced, only cleared and refilled, so references handed out stay valid.
     */
    private List showNavItems = new ArrayList();

    // 本地支持的全部导航条数据,<navType, NavItem>
    private Map supperNavItemMap = new HashMap();
    /**
     * Stays -1 until setNavBean receives a non-null NavBean2.
     */
    private int sidePromotionSwitch = -1;

    public Page2Navi() {

    }

    public List apiNaviItems() {
        // Walks the API tab ids in order, skips ids missing from the supported map, and gives the
        // rest consecutive positions. With ids [1, 5, 10] and 5 unsupported, tab 1 gets position 0
        // and tab 10 gets position 1. The NavItem objects from the map are changed in place.
        List navItems = new ArrayList();
        if(navBean2 == null) return navItems;

        List<Integer> navList = navBean2.getTabIdList();
        if (ArrayUtils.isEmpty(navList)) return navItems;

        int pos = 0;
        for (int navTC : navList) {

            NavItem navItem = (NavItem) supperNavItemMap.get(navTC);
            if(navItem == null) continue;

            navItem.setNavPosition(pos);
            ++pos;

            navItems.add(navItem);
        }

        return navItems;
    }

    // 全局只保留NavBean原始对象
    public void setNavBean(NavBean2 cur) {

        // Null is ignored, keeping the previous bean, switch and cache.
        if(cur == null) return;

        this.navBean2 = cur;
        this.sidePromotionSwitch = cur.getSidePromotionSwitch();

        SessionManager.getDefault().putCacheSP("key_catch_nav_bean2", GsonUtils.toJson(cur)); //缓存到sp
    }

    // 只做业务数据存储,不带其它副作用
    public void persistNavBean2Only(NavBean2 navBean2){
        if(navBean2 == null) return;
        // Unlike setNavBean, this leaves navBean2 and sidePromotionSwitch unchanged.
        SessionManager.getDefault().putCacheSP("key_catch_nav_bean2", GsonUtils.toJson(navBean2));
    }

    /**
     *  clear&add 共同实现，确保了页签容器的内存引用不变
     */
    public List getShowNavItems() {
        // A non-empty cached page list takes priority over the API data.
        List<NavItem> supperNavItems = fetchCachePageNav();
        if(ArrayUtils.isNotEmpty(supperNavItems)){
            showNavItems.clear();
            showNavItems.addAll(filterSupperNavi(supperNavItems));
            return showNavItems;
        }

        // API items already came through the supported map, so they are neither filtered nor
        // sorted again.
        supperNavItems = apiNaviItems();
        if(ArrayUtils.isNotEmpty(supperNavItems)) {
            showNavItems.clear();
            showNavItems.addAll(supperNavItems);
            return showNavItems;
        }

        return getLocalDefaultNav();
    }

    public List getLocalDefaultNav() {
        // The local defaults are the last fallback and are filtered the same way as cached items.
        List<NavItem> supperNavItems = Values.getInstance().defaultNavItems();// 本地默认
        showNavItems.clear();
        showNavItems.addAll(filterSupperNavi(supperNavItems));
        return showNavItems;
    }

    // 按APP本地支持的页签过滤
    private List filterSupperNavi(List<NavItem> apiNavItems) {
        List filter = new ArrayList();
        // Empty or null input is returned as given, not as the new list.
        if (ArrayUtils.isEmpty(apiNavItems)) return apiNavItems;

        if (ArrayUtils.isNotEmpty(apiNavItems)) {
            int pos = 0;
            for (NavItem apiItem : apiNavItems) {
                int apiNavType = apiItem.getValue();
                if (supperNavItemMap.containsKey(apiNavType)) {
                    // Positions follow input order among the kept items and are assigned before
                    // sorting.
                    apiItem.setNavPosition(pos);
                    ++pos;
                    filter.add(apiItem);
                }
            }
        }

        // The final order comes from NavItem's own comparison.
        Collections.sort(filter);
        return filter;
    }


    public void putCachePageNav(List cnis) {

        // An empty list is not written, so any earlier cached list stays.
        if(ArrayUtils.isEmpty(cnis)) return;

        String navJson = GsonUtils.toJson(cnis);
        SessionManager.getDefault().putCacheSP("key_catch_page_navi", navJson);
    }

    private List fetchCachePageNav() {
        String navJson = SessionManager.getDefault().getCacheSP("key_catch_page_navi");
        if(StringUtils.isEmpty(navJson)) return null;

        // A TypeToken is needed so Gson rebuilds NavItem elements instead of untyped maps.
        Type listType = new TypeToken<List<NavItem>>() {}.getType();
        // Null when parsing fails, which sends getShowNavItems on to the API data.
        List cnis = GsonUtils.fromJson(navJson, listType);//cnis may be null

        return cnis;
    }

    public NavBean2 fetchCacheNavBean2(){
        String navJson = SessionManager.getDefault().getCacheSP("key_catch_nav_bean2");
        if(StringUtils.isEmpty(navJson)) return null;

        NavBean2 cnb2s = GsonUtils.fromJson(navJson, NavBean2.class);//may be null
        return cnb2s;
    }

    public static boolean hasNavBean2Cache(){
        String navJson = SessionManager.getDefault().getCacheSP("key_catch_nav_bean2");
        // Checks only that a cached string exists, without parsing it.
        return StringUtils.isNotEmpty(navJson);
    }

    // 已显示时返回该navType，否则返回-1
    public int checkPageNaviForType(int type) {
        // Returns the type itself when it is shown, not its index.
        if (ArrayUtils.isEmpty(showNavItems)) return -1;

        for (Object oitem : showNavItems) {
            NavItem ni = (NavItem) oitem;
            int navtc = ni.getValue();
            if (navtc == type) {
                return navtc;
            }
        }
        return -1;
    }

    // 游戏tab已显示时返回4，否则返回-1
    public int naviTypeToGame() {
        for (Object oitem : showNavItems) {
            NavItem ni = (NavItem) oitem;
            // Type 4 is the game tab key used in initAllSupperNavi.
            if (ni.getValue() == 4) return 4;
        }

        return -1;
    }

    public int getSidePromotionSwitch() {
        return sidePromotionSwitch;
    }

    public Map getSupperNavItemMap() {
        return supperNavItemMap;
    }



    /**
     * Clears and rebuilds the map each time. Types 1, 10, 12 and 14 are always added, while the
     * others depend on their switches.
     */
    public void initAllSupperNavi() {
        // 本地支持的常规Tab
        supperNavItemMap.clear();

        NavItem longVideoItem = new NavItem(R.string.main_bottom_long_video, R.drawable.nav_home_channel, 1);
        supperNavItemMap.put(1, longVideoItem);

        if(!RunEnv.getInstance().closeSVideo()) {
            // The short video switch also controls the hot tab, type 11, further down.
            NavItem shortVideoItem = new NavItem(R.string.main_bottom_short_video, R.drawable.nav_little_video, 3);
            supperNavItemMap.put(3, shortVideoItem);
        }

        //-----  游戏中心
        if (ChannelInfoMgr.isOpenGamecenter()) {
            // Reads channel info through ChannelInfoMgr, so this depends on channel data stored
            // before this runs.
            NavItem gameItem = new NavItem(R.string.main_bottom_game, R.drawable.nav_game_center, 4);
            supperNavItemMap.put(4, gameItem);
        }

        NavItem mineItem = new NavItem(R.string.main_bottom_mine, R.drawable.nav_my, 10);
        supperNavItemMap.put(10, mineItem);


        //------ 直播tab
        if (ChannelInfoMgr.getIsOpenLive()) {
            NavItem liveItem = new NavItem(R.string.main_bottom_live, R.drawable.nav_live, 9);
            supperNavItemMap.put(9, liveItem);
        }
        //------ 创作者
        if(!RunEnv.getInstance().closeUploadVideo()) {
            NavItem creatorItem = new NavItem(R.string.main_bottom_creator, R.drawable.nav_creator, 6);
            supperNavItemMap.put(6, creatorItem);
        }

        //------ 社区
        if(!RunEnv.getInstance().closeNewCommunity()) {
            NavItem communityItem = new NavItem(R.string.main_bottom_community, R.drawable.nav_community, 13);
            supperNavItemMap.put(13, communityItem);
        }
        // 短视频开关 ，影响热门tab隐藏
        if(!RunEnv.getInstance().closeSVideo()) {
            //-----　热门
            NavItem hotItem = new NavItem(R.string.main_bottom_hot, R.drawable.nav_hot, 11);
            supperNavItemMap.put(11, hotItem);
        }

        //-----　VIP
        if(!ChannelInfoMgr.getInstance().closeVip()) {
            // Follows ChannelInfoMgr.closeVip, so either the run environment or the channel's buy
            // switch can hide this tab.
            NavItem vipItem = new NavItem(R.string.main_bottom_buy_vip, R.drawable.nav_vip, 7);
            supperNavItemMap.put(7, vipItem);
        }

        //-----　推广返佣
        if (SessionManager.getDefault().getSessionUser().isPromoteVipSwitch()) {
            // Controlled by the session user's flag rather than by channel info.
            NavItem promoteVipItem = new NavItem(R.string.main_bottom_promote_vip, R.drawable.nav_promotion, 8);
            supperNavItemMap.put(8, promoteVipItem);
        }

        // 客服
        NavItem CustomItem = new NavItem(R.string.main_bottom_custom_service, R.drawable.nav_custom_service, 12);
        supperNavItemMap.put(12, CustomItem);

        // 充值
        NavItem recItem = new NavItem(R.string.main_bottom_recharge, R.drawable.nav_recharge, 14);
        supperNavItemMap.put(14, recItem);
    }
}
