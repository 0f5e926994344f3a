/*
 * Calls PlayerModelService directly, looked up through ARouterUtils by its route path and cast to
 * the interface, against a server started for this class and stopped after it. Each test
 * subscribes with a ResultHandleSubscriber whose handlers write the outcome into an
 * AtomicReference. The test asserts on that reference right after subscribe returns, so the
 * assertions hold only when the result is delivered during the subscribe call.
 */
package com.pelvitec.movie.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.service.PlayerModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The player's data service, found by its route as the player page finds it, against the server
 * stand-in: a video's detail, its play address, and the refusal of a paid video's address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerModelServiceTest {
    /**
     * Shared by both tests; its port becomes part of the expected play address.
     */
    private static Server server;
    private PlayerModelService service;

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
        ContentTestSupport.initApp();
        // Looked up after initApp, so the route resolves in the app that was just set up.
        service = (PlayerModelService) ARouterUtils.convertServiceForUri("/player/service/PlayerService");
    }

    /**
     * A play-address request that carries only the video id; every other AddressInfoq field keeps
     * its default.
     */
    private static AddressInfoq address(int vodId) {
        AddressInfoq q = new AddressInfoq();
        q.setVodId(vodId);
        return q;
    }

    @Test
    public void detailAndPlayAddressOfAFreeVideo() {
        // A holder that the anonymous subscriber can write into, because a captured local must
        // stay effectively final.
        AtomicReference<PVideoDetail> detail = new AtomicReference<>();
        service.getVideoDetail(1).subscribe(new ResultHandleSubscriber<PVideoDetail>() {
            @Override
            public void onSuccessHandler(PVideoDetail data) {
                detail.set(data);
            }
        });
        // If onSuccessHandler never ran, detail.get() returns null and this line throws instead of
        // comparing.
        assertEquals("Harbour Lights", detail.get().getName());
        assertTrue(detail.get().isCanPlay());

        AtomicReference<PVideoAddr> addr = new AtomicReference<>();
        service.getPlayAddress(address(1)).subscribe(new ResultHandleSubscriber<PVideoAddr>() {
            @Override
            public void onSuccessHandler(PVideoAddr data) {
                addr.set(data);
            }
        });
        // Video 1's address is expected under the 720P key as the server's own media path, so it
        // depends on the port the server bound.
        assertEquals("http://127.0.0.1:" + server.port() + "/media/1/index.m3u8", addr.get().getM3u8FormatMap().getV720P());
    }

    @Test
    public void aPaidVideoIsRefusedItsAddress() {
        AtomicReference<String> code = new AtomicReference<>();
        // Video 101 is refused: the error handler receives the server's code, and the test expects
        // "3011".
        service.getPlayAddress(address(101)).subscribe(new ResultHandleSubscriber<PVideoAddr>() {
            @Override
            public void onSuccessHandler(PVideoAddr data) {
                // A success writes "0000", so an unexpected success fails the comparison below
                // with a visible value rather than a null.
                code.set("0000");
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                code.set(errorCode);
            }
        });
        assertEquals("3011", code.get());
    }
}
