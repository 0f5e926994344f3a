/*
 * Checks the app-wide settings holder and the network transfer singleton. It covers an upgrade
 * answer kept in memory and in the session's common cache, a user-data flag that turns on, and
 * language switching by list position. It also covers the server address read from the app.domain
 * system property, or a default when that property is absent. The tests share SystemConfigMrg and
 * ServiceTransfer state within the process, so each one sets up or clears what it reads.
 */
package com.pelvitec.movie.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App-wide settings: start-up flags, the upgrade answer, the language and the server address. */
@RunWith(RobolectricTestRunner.class)
public class SystemConfigMrgTest {

    @Test
    public void upgradeAnswerIsKeptAndNullIgnored() {
        ApkUpgrade upgrade = new ApkUpgrade();
        upgrade.setApkVersion("2.0.0");
        SystemConfigMrg.putApkUpgrade(upgrade);
        // A null answer must not replace the stored one: the assertSame below expects the first
        // object still to come back.
        SystemConfigMrg.putApkUpgrade(null);
        assertSame(upgrade, SystemConfigMrg.INSTANCE.getApkUpgrade());
        assertTrue(SystemConfigMrg.isOpenNewUpgrade());
        // The answer is also written to the session's common cache under this key, as text that
        // contains the version string.
        assertTrue(SessionManager.getDefault().getCommonCache("system_config_apk_upgrade").contains("2.0.0"));
    }

    @Test
    public void userDataFlagFlipsOnce() {
        SystemConfigMrg.INSTANCE.userDataInitFinish();
        assertTrue(SystemConfigMrg.INSTANCE.isUserDataInit());
        // Once userDataInitFinish has run, both the instance method and the static field must read
        // true.
        assertTrue(SystemConfigMrg.isUserDataInit);
    }

    @Test
    public void languageFollowsTheChosenPosition() {
        SystemConfigMrg.AppLanguage language = SystemConfigMrg.getAppLanguage();
        // Position 1 is expected to select English, tagged en-US; position 9 further down is
        // expected to leave Chinese selected, with the code zh.
        language.changeLanguage(RuntimeEnvironment.getApplication(), 1);
        assertTrue(language.isEN());
        assertEquals("en-US", language.getLanguageTag());
        assertEquals("English", language.getDisplayLanguage());
        language.changeLanguage(RuntimeEnvironment.getApplication(), 9);
        assertTrue(language.isCN());
        assertFalse(language.isEN());
        assertEquals("zh", language.getAppLanguage());
    }

    @Test
    public void serverAddressComesFromTheSetting() {
        // With no property set, init falls back to the default address, which ends in a slash.
        System.clearProperty("app.domain");
        ServiceTransfer.getInstance().init();
        assertEquals("http://127.0.0.1:8085/", ServiceTransfer.getInstance().getApp_domain());
        System.setProperty("app.domain", "http://127.0.0.1:9999");
        try {
            ServiceTransfer.getInstance().init();
            assertEquals("http://127.0.0.1:9999/", ServiceTransfer.getInstance().getApp_domain());
        } finally {
            // Cleared in finally, so a failed assertion can't leave the property set to change the
            // address that later tests read.
            System.clearProperty("app.domain");
        }
        // The package code set before init must still be there after init runs again.
        ServiceTransfer.getInstance().setPackageCode("pk1");
        ServiceTransfer.getInstance().init();
        assertEquals("pk1", ServiceTransfer.getInstance().getPackageCode());
    }
}
