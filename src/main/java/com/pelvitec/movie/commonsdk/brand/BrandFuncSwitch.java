/*
 * Answers brand feature switches from a map copied out of BuildConfig.BRAND_MAP when the object is
 * built. The close methods, vipClose and adultClose negate the stored flag, so a stored true keeps
 * a feature on. gameCenterNewUI, gameCenterNewUI3 and requestVideo return the flag unchanged.
 * Every lookup casts and unboxes its value, so each key must be present with a Boolean value or
 * the call throws.
 */
package com.pelvitec.movie.commonsdk.brand;

import com.pelvitec.movie.commonsdk.BuildConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 某些功能需要某些品牌才关闭展示的 开关
 */

public class BrandFuncSwitch implements IBrandFuncSwitch {

    /**
     * Raw map from key string to Boolean, filled only by the constructor and only read afterwards.
     */
    private Map brandFuncSwitchMap = new HashMap();

    public BrandFuncSwitch() {
        // putAll copies the entries that BRAND_MAP holds at construction into this instance's own
        // map.
        brandFuncSwitchMap.putAll(BuildConfig.BRAND_MAP);
    }

    @Override
    public boolean closeUploadVideo() {
        // Example: with "uploadVideo" mapped to true, the result is false and uploading stays
        // available; a missing key makes the cast null and unboxing throws NullPointerException.
        return !(Boolean) brandFuncSwitchMap.get("uploadVideo");
    }

    @Override
    public boolean closeSVideo() {
        return !(Boolean) brandFuncSwitchMap.get("SVideo");
    }

    @Override
    public boolean closeDown() {
        return !(Boolean) brandFuncSwitchMap.get("downloadVideo");
    }

    @Override
    public boolean closeNewCommunity() {
        return !(Boolean) brandFuncSwitchMap.get("newCommunity");
    }

    @Override
    public boolean closeLive() {
        return !(Boolean) brandFuncSwitchMap.get("live");
    }

    @Override
    public boolean closeOneDollar() {
        return !(Boolean) brandFuncSwitchMap.get("oneDollar");
    }

    @Override
    public boolean closeIDCard() {
        return !(Boolean) brandFuncSwitchMap.get("IDCard");
    }

    @Override
    public boolean closeChat() {
        return !(Boolean) brandFuncSwitchMap.get("chat");
    }

    @Override
    public boolean closeLF() {
        return !(Boolean) brandFuncSwitchMap.get("LF");
    }

    @Override
    public boolean closeGame() {
        return !(Boolean) brandFuncSwitchMap.get("game");
    }

    @Override
    public boolean closeAppAgent() {
        return !(Boolean) brandFuncSwitchMap.get("appAgent");
    }

    @Override
    public boolean vipClose() {
        // Same negation as the close methods: "vipSwitch" true means the VIP feature is not
        // closed.
        return !(Boolean) brandFuncSwitchMap.get("vipSwitch");
    }

    @Override
    public boolean adultClose() {
        return !(Boolean) brandFuncSwitchMap.get("adultSwitch");
    }

    @Override
    public boolean gameCenterNewUI() {
        // Not negated, so true here turns the new game center UI on.
        return (Boolean) brandFuncSwitchMap.get("gameCenterNewUI");
    }

    @Override
    public boolean gameCenterNewUI3() {
        return (Boolean) brandFuncSwitchMap.get("gameCenterNewUI3");
    }

    @Override
    public boolean requestVideo() {
        return (Boolean) brandFuncSwitchMap.get("requestVideo");
    }
}
