package com.pelvitec.movie.commonres.value;

import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;

import java.util.List;

/**
 * Values that the app build decides: its default bottom tabs, its main screen, local paths and
 * the optional settings it shows. The app sets its own at start ({@link #setInstance}); until
 * then {@link HValues} is used.
 */
public abstract class Values {

    private static Values sInstance;

    public static Values getInstance() {
        if (sInstance == null) {
            sInstance = new HValues();
        }
        return sInstance;
    }

    public static void setInstance(Values values) {
        sInstance = values;
    }

    /** The bottom tabs used while the server has given none. */
    public abstract List<NavItem> defaultNavItems();

    public abstract NavBean defaultNavBean();

    /** Simple class name of the main screen. */
    public abstract String getMainActivityName();

    /** Labels of the mosaic filter of the video search. */
    public abstract List<String> getMosaic();

    /** Folder of the downloaded films. */
    public abstract String getMovieCachePath();

    public abstract boolean isShowLongVideoCheck();

    public abstract boolean isShowWifiCoverPreview();
}
