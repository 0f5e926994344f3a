/*
 * Drives UpnpControl against a Cling MediaRenderer announced on the loopback address. The service
 * under test is built by Robolectric, and its binder is registered for the ClingUpnpService
 * component, so any bindService for that component receives it. Events records every listener
 * callback as a string in log, collects found devices in added and keeps the last PositionInfo.
 * The steps run in a fixed order: search, connect, play, seek, query, pause, volume, stop and
 * destroy. Each step after connect acts on the connected device and on the renderer's transport
 * state left by the step before.
 */
package com.syvorix.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.service.ClingUpnpService;

import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderer.MediaRenderer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpnpControlTest {

    /**
     * Kept in a field so tearDown can withdraw the announced renderer even when an assertion fails
     * halfway.
     */
    private MediaRenderer tv;

    @After
    public void tearDown() {
        if (tv != null) {
            tv.withdraw();
        }
    }

    @Test
    public void findsTheRendererAndCastsAUrlToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before its binder is taken.
        ClingUpnpService service = Robolectric.buildService(ClingUpnpService.class).create().get();
        // Registers the binder returned by onBind as the result of binding to this component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(null));
        tv = new MediaRenderer("Living room TV", new URL("http://127.0.0.1:49152/"));
        tv.announce();

        UpnpControl control = new UpnpControl(app);
        control.init();
        Events events = new Events();
        control.setDeviceListener(events);
        control.searchDevice();
        // Discovery callbacks are only asserted after the main looper has run its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one device is expected, the renderer announced above.
        assertEquals(1, events.added.size());
        ClingDevice device = events.added.get(0);
        assertEquals("Living room TV", device.getDevice().getDetails().getFriendlyName());

        control.connectDevice(device);
        control.play("http://127.0.0.1:9/movie.mp4", "Movie");
        shadowOf(Looper.getMainLooper()).idle();
        // The log is the failure message, so a missing entry shows which callbacks did fire.
        assertTrue(events.log.toString(), events.log.contains("playSuccess"));
        assertTrue(events.log.contains("onPlaying"));
        assertEquals("http://127.0.0.1:9/movie.mp4", tv.getCurrentURI());
        assertEquals(TransportState.PLAYING, tv.getTransportState());

        // Seeking to 90000 ms and then playing for 5 s gives 90 + 5 = 95 elapsed seconds in the
        // position info.
        control.seekTo(90000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        control.getVideoInfo();
        assertEquals(95, events.info.getTrackElapsedSeconds());

        control.onPause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransportState.PAUSED_PLAYBACK, tv.getTransportState());
        assertTrue(events.log.contains("onPause"));

        // No looper idle comes before this or the stop assertions, so the test expects the volume
        // and stop changes on the renderer once the calls return.
        control.addVolume();
        assertEquals(51, tv.getVolume());

        control.onStop();
        assertEquals(TransportState.STOPPED, tv.getTransportState());
        // The entry is "onStop" followed by the playId that UpnpControl passes, here 12.
        assertTrue(events.log.contains("onStop12"));
        control.onDestroy();
    }

    @Test
    public void aNullDeviceIsReportedAsError10() {
        UpnpControl control = new UpnpControl(RuntimeEnvironment.getApplication());
        control.init();
        Events events = new Events();
        control.setDeviceListener(events);
        control.connectDevice(null);
        control.play("http://127.0.0.1:9/movie.mp4", "Movie");
        // With a null device, status 10 reaches onDeviceError and play reports playError; both
        // must arrive before these asserts.
        assertTrue(events.log.contains("error10"));
        assertTrue(events.log.contains("playError"));
    }

    /**
     * Turns each listener callback into state the tests can check.
     */
    private static class Events implements IDeviceListener {
        final List<ClingDevice> added = new ArrayList<>();
        final List<String> log = new ArrayList<>();
        /**
         * Only the last report is kept, overwritten by each videoInfo call.
         */
        PositionInfo info;

        @Override
        public void addDevice(ClingDevice device) {
            added.add(device);
        }

        @Override
        public void removeDevice(ClingDevice device) {
            log.add("removeDevice");
        }

        @Override
        public void onPlay() {
            log.add("onPlay");
        }

        @Override
        public void videoInfo(PositionInfo info) {
            this.info = info;
        }

        @Override
        public void onPlaying() {
            log.add("onPlaying");
        }

        @Override
        public void onPause() {
            log.add("onPause");
        }

        @Override
        public void onStop(int playId) {
            log.add("onStop" + playId);
        }

        @Override
        public void onDeviceError(int status, String msg) {
            log.add("error" + status);
        }

        @Override
        public void playSuccess() {
            log.add("playSuccess");
        }

        @Override
        public void playError() {
            log.add("playError");
        }

        @Override
        public void playLoading() {
            log.add("playLoading");
        }
    }
}
