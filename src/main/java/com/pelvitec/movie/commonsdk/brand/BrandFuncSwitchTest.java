/*
 * Wraps another IBrandFuncSwitch and lets runtime keys from SwitchUtils force features off. Each
 * of the eleven close methods maps to a fixed key string and returns true, meaning closed, when
 * SwitchUtils.INSTANCE.isKey rejects that key. Otherwise it returns the delegate's answer. The key
 * check can therefore only close a feature and never reopen one the delegate closes. vipClose,
 * adultClose and the two game center UI methods pass straight through, as does requestVideo.
 */
package com.pelvitec.movie.commonsdk.brand;

import com.pelvitec.movie.commonsdk.utils.SwitchUtils;

/**
 * 离线开关 最大优先级
 */

public class BrandFuncSwitchTest implements IBrandFuncSwitch {

    /**
     * Every method reads this delegate without a null check; the constructor sets it.
     */
    private IBrandFuncSwitch brandFuncSwitch;

    /**
     * Stores the delegate without checking it, so passing null makes every later call throw.
     */
    public BrandFuncSwitchTest(IBrandFuncSwitch brandFuncSwitch) {
        this.brandFuncSwitch = brandFuncSwitch;
    }

    @Override
    public boolean closeUploadVideo() {
        // Example: if isKey("1") is false, the result is true and the delegate is never asked; if
        // it is true, the delegate's closeUploadVideo decides.
        if (!SwitchUtils.INSTANCE.isKey("1")) {
            return true;
        }
        return brandFuncSwitch.closeUploadVideo();
    }

    @Override
    public boolean closeSVideo() {
        if (!SwitchUtils.INSTANCE.isKey("2")) {
            return true;
        }
        return brandFuncSwitch.closeSVideo();
    }

    @Override
    public boolean closeDown() {
        if (!SwitchUtils.INSTANCE.isKey("3")) {
            return true;
        }
        return brandFuncSwitch.closeDown();
    }

    @Override
    public boolean closeNewCommunity() {
        if (!SwitchUtils.INSTANCE.isKey("4")) {
            return true;
        }
        return brandFuncSwitch.closeNewCommunity();
    }

    @Override
    public boolean closeLive() {
        if (!SwitchUtils.INSTANCE.isKey("5")) {
            return true;
        }
        return brandFuncSwitch.closeLive();
    }

    @Override
    public boolean closeOneDollar() {
        // Keys run "1" to "5" and then "7" to "12"; each method's key string is fixed, so changing
        // one changes which runtime key controls that feature.
        if (!SwitchUtils.INSTANCE.isKey("7")) {
            return true;
        }
        return brandFuncSwitch.closeOneDollar();
    }

    @Override
    public boolean closeIDCard() {
        if (!SwitchUtils.INSTANCE.isKey("8")) {
            return true;
        }
        return brandFuncSwitch.closeIDCard();
    }

    @Override
    public boolean closeChat() {
        if (!SwitchUtils.INSTANCE.isKey("9")) {
            return true;
        }
        return brandFuncSwitch.closeChat();
    }

    @Override
    public boolean closeLF() {
        if (!SwitchUtils.INSTANCE.isKey("10")) {
            return true;
        }
        return brandFuncSwitch.closeLF();
    }

    @Override
    public boolean closeGame() {
        if (!SwitchUtils.INSTANCE.isKey("11")) {
            return true;
        }
        return brandFuncSwitch.closeGame();
    }

    @Override
    public boolean closeAppAgent() {
        if (!SwitchUtils.INSTANCE.isKey("12")) {
            return true;
        }
        return brandFuncSwitch.closeAppAgent();
    }

    /**
     * No key check for this method or the four below it; only the delegate decides.
     */
    @Override
    public boolean vipClose() {
        return brandFuncSwitch.vipClose();
    }

    @Override
    public boolean adultClose() {
        return brandFuncSwitch.adultClose();
    }

    @Override
    public boolean gameCenterNewUI() {
        return brandFuncSwitch.gameCenterNewUI();
    }

    @Override
    public boolean gameCenterNewUI3() {
        return brandFuncSwitch.gameCenterNewUI3();
    }

    @Override
    public boolean requestVideo() {
        return brandFuncSwitch.requestVideo();
    }
}
