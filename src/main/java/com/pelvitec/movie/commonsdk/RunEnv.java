package com.pelvitec.movie.commonsdk;

import com.pelvitec.movie.commonsdk.brand.BrandFuncSwitch;
import com.pelvitec.movie.commonsdk.brand.BrandFuncSwitchTest;
import com.pelvitec.movie.commonsdk.brand.IBrandFuncSwitch;

/**
 * What this build of the app is: which features it shows (the brand table of BuildConfig, under
 * the offline switches of SwitchUtils), its language and money settings, and the log switch.
 */
public final class RunEnv implements IBrandFuncSwitch {

    private static final RunEnv INSTANCE = new RunEnv();

    private final IBrandFuncSwitch brandFuncSwitch = new BrandFuncSwitchTest(new BrandFuncSwitch());
    private volatile boolean openLog = BuildConfig.DEBUG;

    private RunEnv() {
    }

    public static RunEnv getInstance() {
        return INSTANCE;
    }

    /** True when the app runs as a 64-bit process. */
    public static boolean is64bit() {
        return android.os.Process.is64Bit();
    }

    /** True when the build's language is not Chinese. */
    public boolean isLanguage() {
        return !"zh".equals(BuildConfig.LANGUAGE);
    }

    /** True when the build's language was changed from the default Chinese. */
    public boolean hasChangeLanguage() {
        return isLanguage();
    }

    /** True for the Brazilian Portuguese build. */
    public boolean isLang2br() {
        return "pt-BR".equals(BuildConfig.LANGUAGE);
    }

    /** The city filter shows only in the Chinese build. */
    public boolean showSameCity() {
        return !isLanguage();
    }

    /** Prices stack above the free-preview line in the non-Chinese builds, where they run longer. */
    public boolean upShowMoney() {
        return isLanguage();
    }

    public boolean isStarLive() {
        return "starlive".equals(BuildConfig.BRAND);
    }

    public boolean isTata() {
        return "tata".equals(BuildConfig.BRAND);
    }

    public boolean hasShowCreationCenter() {
        return isStarLive();
    }

    public boolean hasFlexboxLayout() {
        return isLanguage();
    }

    public String getCoinType() {
        return BuildConfig.COIN_TYPE;
    }

    public void openLog() {
        openLog = true;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    /**
     * The brand controller of a module, e.g. "com.pelvitec.movie.search" gives a
     * com.pelvitec.movie.search.mvp.model.api.MultiBrandCtl; null when the module has none.
     */
    public Object fetchMultiBrandCtl(String modulePackage) {
        try {
            return Class.forName(modulePackage + ".mvp.model.api.MultiBrandCtl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public boolean closeUploadVideo() {
        return brandFuncSwitch.closeUploadVideo();
    }

    @Override
    public boolean closeSVideo() {
        return brandFuncSwitch.closeSVideo();
    }

    @Override
    public boolean closeDown() {
        return brandFuncSwitch.closeDown();
    }

    @Override
    public boolean closeNewCommunity() {
        return brandFuncSwitch.closeNewCommunity();
    }

    @Override
    public boolean closeLive() {
        return brandFuncSwitch.closeLive();
    }

    @Override
    public boolean closeOneDollar() {
        return brandFuncSwitch.closeOneDollar();
    }

    @Override
    public boolean closeIDCard() {
        return brandFuncSwitch.closeIDCard();
    }

    @Override
    public boolean closeChat() {
        return brandFuncSwitch.closeChat();
    }

    @Override
    public boolean closeLF() {
        return brandFuncSwitch.closeLF();
    }

    @Override
    public boolean closeGame() {
        return brandFuncSwitch.closeGame();
    }

    @Override
    public boolean closeAppAgent() {
        return brandFuncSwitch.closeAppAgent();
    }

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
