/*
 * Exercises the system-setting model service, reached by route through ARouterUtils, against a
 * test server that the class starts once and stops at the end, with the app initialised by
 * AdTestSupport before each test and reset afterwards. Every call passes an identity transformer,
 * and the assertions straight after each call show that callbacks have already run by then. Tests
 * check both the answers passed to the callbacks and what SessionManager holds afterwards: channel
 * info, resource domains, brand and bottom tabs.
 */
package com.pelvitec.movie.sysstting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.ad.AdTestSupport;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Server;

/**
 * The system settings from the server: a cached value is answered at once and the server's
 * answer then only refreshes the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingJobsTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initApp();
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    @Test
    public void theChannelInfoComesFromTheServerThenFromTheCache() {
        // Stores an empty value under the channel-info cache key before the first call.
        SessionManager.getDefault().putCommonCache("key_cache_channel_info", "");
        SystemSettingModelService settings = ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
        List<String> answers = new ArrayList<>();
        // Records the bag version for each success and "fail <error>" for each failure, so a
        // failure would show up in the compared list.
        NetModelCallback<ChannelInfop> callback = new NetModelCallback<ChannelInfop>() {
            @Override
            public void onSuccess(ChannelInfop info) {
                answers.add(info.getBagVersion());
            }

            @Override
            public void onFail(String error) {
                answers.add("fail " + error);
            }
        };
        // The identity transformer hands the request through unchanged.
        settings.getChannelInfo(upstream -> upstream, callback);
        // The first call answers once, with bag version 1.0.0.
        assertEquals(List.of("1.0.0"), answers);
        settings.getChannelInfo(upstream -> upstream, callback);
        // The second call adds exactly one more 1.0.0, so a call gives one answer even when the
        // server's reply then refreshes the cache.
        assertEquals(List.of("1.0.0", "1.0.0"), answers);

        List<Map<String, Domain>> domains = new ArrayList<>();
        // Only onSuccess is overridden here.
        settings.querySourceDomain(upstream -> upstream, new NetModelCallback<Map<String, Domain>>() {
            @Override
            public void onSuccess(Map<String, Domain> data) {
                domains.add(data);
            }
        });
        // One answer for the domain query.
        assertEquals(1, domains.size());
        // The queried domains are also kept in the session's resource domain.
        assertTrue(SessionManager.getDefault().getResourceDomain().domainMap.size() > 0);
    }

    @Test
    public void theBrandAndTheBottomTabsComeFromTheServer() {
        SystemSettingModelService settings = ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
        // The callback is null: the result is checked in the session brand instead.
        settings.getBrandInfo(upstream -> upstream, null);
        // The brand's H5 address points at this server's /h5 path on its port.
        assertEquals("http://127.0.0.1:" + server.port() + "/h5", SessionManager.getDefault().getSessionBrand().getH5Url());

        List<List<NavBean>> tabs = new ArrayList<>();
        settings.queryBottom(upstream -> upstream, new NetModelCallback<List<NavBean>>() {
            @Override
            public void onSuccess(List<NavBean> data) {
                tabs.add(data);
            }
        });
        // Three bottom tabs, the third holding three entries of its own.
        assertEquals(3, tabs.get(0).size());
        assertEquals(3, tabs.get(0).get(2).getList().size());
    }
}
