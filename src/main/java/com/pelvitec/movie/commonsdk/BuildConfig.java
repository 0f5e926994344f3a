package com.pelvitec.movie.commonsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The build's settings for this brand: which features it ships ("feature on" flags read by
 * BrandFuncSwitch) and its language and money settings, read by RunEnv.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    /** The language the build is made for: "zh" (the default), or another such as "en" or "pt-BR". */
    public static final String LANGUAGE = "zh";
    /** The currency shown when the server gives none. */
    public static final String COIN_TYPE = "CNY";
    /** The brand's variant: "" for the main app, or e.g. "starlive" or "tata". */
    public static final String BRAND = "";

    public static final Map<String, Boolean> BRAND_MAP = new HashMap<>();

    static {
        for (String feature : new String[]{"uploadVideo", "SVideo", "downloadVideo", "newCommunity", "live",
                "oneDollar", "IDCard", "chat", "LF", "game", "appAgent", "vipSwitch", "adultSwitch",
                "requestVideo"}) {
            BRAND_MAP.put(feature, Boolean.TRUE);
        }
        BRAND_MAP.put("gameCenterNewUI", Boolean.TRUE);
        BRAND_MAP.put("gameCenterNewUI3", Boolean.FALSE);
    }

    private BuildConfig() {
    }
}
