/*
 * Builds the default bottom tabs from two parallel arrays, one of tab types and one of labels. The
 * default nav bean wraps those tabs under the code "default". The other members are fixed answers,
 * resource lookups and a download folder that is created on first use. All lookups go through the
 * application context held by the app manager.
 */
package com.pelvitec.movie.commonres.value;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This app's values: home (tab type 1), short videos (3) and mine (10) as default tabs, films
 * downloaded under the app's files folder, and both optional settings shown.
 */
public class HValues extends Values {

    /**
     * This array and the label array below are read by the same index, so they must be the same
     * length and in the same order.
     */
    private static final int[] DEFAULT_TAB_TYPES = {1, 3, 10};
    private static final int[] DEFAULT_TAB_NAMES = {R.string.common_tab_home, R.string.common_tab_short_video, R.string.common_tab_mine};

    /**
     * Every string, resource and file lookup here needs the app manager to hold the application
     * already.
     */
    private Context context() {
        return AppManager.getAppManager().getApp();
    }

    @Override
    public List<NavItem> defaultNavItems() {
        List<NavItem> items = new ArrayList<>();
        // Each tab takes its type as both id and value and its index as nav position; for example,
        // index 1 gives id 3, value 3, the short-video label and position 1.
        for (int i = 0; i < DEFAULT_TAB_TYPES.length; i++) {
            NavItem item = new NavItem();
            item.setId(DEFAULT_TAB_TYPES[i]);
            item.setValue(DEFAULT_TAB_TYPES[i]);
            item.setName(context().getString(DEFAULT_TAB_NAMES[i]));
            item.setNavPosition(i);
            items.add(item);
        }
        return items;
    }

    @Override
    public NavBean defaultNavBean() {
        NavBean navBean = new NavBean();
        navBean.setCode("default");
        navBean.setList(defaultNavItems());
        return navBean;
    }

    @Override
    public String getMainActivityName() {
        return "MainActivity";
    }

    @Override
    public List<String> getMosaic() {
        return Arrays.asList(context().getResources().getStringArray(R.array.common_mosaic));
    }

    @Override
    public String getMovieCachePath() {
        // The folder is "movie_cache" inside the app's internal files directory. It is created on
        // demand, along with any missing parent folders, and each call returns the same absolute
        // path.
        File dir = new File(context().getFilesDir(), "movie_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    @Override
    public boolean isShowLongVideoCheck() {
        return true;
    }

    @Override
    public boolean isShowWifiCoverPreview() {
        return true;
    }
}
