package com.elroro.star.live.star_live;

public final class R {
    public static final class style {
        private style() {}

        public static int StarLive_LiveRoomTheme = 2131886477;
        public static int StarLive_StarFlutterBoostTheme = 2131886478;
    }
}
