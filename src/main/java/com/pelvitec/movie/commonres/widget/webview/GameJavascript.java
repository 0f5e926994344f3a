package com.pelvitec.movie.commonres.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Bridge "messageHandlers" of web games: the game asks which platform it was opened for.
 */
public class GameJavascript {

    private int platformId;

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    @JavascriptInterface
    public int getPlatformId() {
        return platformId;
    }
}
