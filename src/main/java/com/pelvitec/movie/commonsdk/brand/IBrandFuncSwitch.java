/*
 * Declares the sixteen boolean feature queries shared by BrandFuncSwitch and BrandFuncSwitchTest.
 * In both, true from a close method or from vipClose and adultClose means the feature is off.
 */
package com.pelvitec.movie.commonsdk.brand;

public interface IBrandFuncSwitch {
    boolean closeUploadVideo();

    boolean closeSVideo();

    boolean closeDown();

    boolean closeNewCommunity();

    boolean closeLive();

    boolean closeOneDollar();

    boolean closeIDCard();

    boolean closeChat();

    boolean closeLF();

    boolean closeGame();

    boolean closeAppAgent();

    boolean vipClose();

    boolean adultClose();
    /**
     * 游戏中心新版UI控制
     */
    boolean gameCenterNewUI();

    /**
     * 游戏中心新版UI3控制
     */
    boolean gameCenterNewUI3();

    boolean requestVideo();

}
