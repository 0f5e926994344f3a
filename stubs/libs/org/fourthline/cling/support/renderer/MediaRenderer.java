// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a media renderer, such as a TV set,
// on the network of this process (announce() puts it there). Its AVTransport takes a URL, plays, pauses,
// seeks, stops and tells its position (the clock runs while playing; the duration is read from an m3u8
// playlist at the URL, else unknown); it reports TransportState changes to subscribers. Its
// RenderingControl keeps a volume of 0 to 100.
package org.fourthline.cling.support.renderer;

import android.os.SystemClock;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.transport.Network;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The services read only CurrentURI, Target and DesiredVolume; the InstanceID that every UPnP
 * AVTransport and RenderingControl action carries, Channel, Play's Speed, Seek's Unit and the URI
 * metadata are ignored.
 */
public class MediaRenderer {

    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final Device device;
    private final AVTransport avTransport = new AVTransport();
    private final RenderingControl renderingControl = new RenderingControl();

    public MediaRenderer(String friendlyName, URL baseURL) {
        device = new Device("uuid:" + UUID.randomUUID(), DEVICE_TYPE,
                new DeviceDetails(baseURL, friendlyName, "MediaRenderer"), avTransport, renderingControl);
    }

    public Device getDevice() {
        return device;
    }

    public void announce() {
        Network.announce(device);
    }

    public void withdraw() {
        Network.withdraw(device);
    }

    public synchronized String getCurrentURI() {
        return avTransport.uri;
    }

    public synchronized TransportState getTransportState() {
        return avTransport.state;
    }

    public synchronized int getVolume() {
        return renderingControl.volume;
    }

    private class AVTransport extends Service {
        String uri;
        TransportState state = TransportState.NO_MEDIA_PRESENT;
        long positionMs;
        long startedAt;
        volatile long durationSec;

        AVTransport() {
            super(AV_TRANSPORT);
        }

        @Override
        public Map<String, Object> invoke(String actionName, Map<String, Object> input) throws ActionException {
            TransportState newState;
            Map<String, Object> output = new HashMap<>();
            synchronized (MediaRenderer.this) {
                newState = state;
                switch (actionName) {
                    case "SetAVTransportURI":
                        uri = (String) input.get("CurrentURI");
                        if (uri == null || uri.isEmpty()) {
                            throw new ActionException("Illegal MIME-Type");
                        }
                        positionMs = 0;
                        durationSec = 0;
                        newState = TransportState.STOPPED;
                        readDuration(uri);
                        break;
                    case "Play":
                        requireMedia();
                        if (state != TransportState.PLAYING) {
                            startedAt = SystemClock.uptimeMillis();
                            newState = TransportState.PLAYING;
                        }
                        break;
                    case "Pause":
                        if (state != TransportState.PLAYING) {
                            throw new ActionException("Transition not available");
                        }
                        positionMs = position();
                        newState = TransportState.PAUSED_PLAYBACK;
                        break;
                    case "Stop":
                        requireMedia();
                        positionMs = 0;
                        newState = TransportState.STOPPED;
                        break;
                    case "Seek":
                        requireMedia();
                        // Target is always read as H:MM:SS, whatever the Unit, so text of another
                        // form, such as a bare track number, seeks to 0.
                        positionMs = PositionInfo.fromTimeString((String) input.get("Target")) * 1000;
                        startedAt = SystemClock.uptimeMillis();
                        break;
                    case "GetPositionInfo":
                        // The standard action returns Track, TrackDuration, TrackURI, RelTime and
                        // its other values as separate outputs; here one PositionInfo object
                        // stands for them all.
                        output.put("PositionInfo", new PositionInfo(uri == null ? 0 : 1,
                                PositionInfo.toTimeString(durationSec), uri, PositionInfo.toTimeString(position() / 1000)));
                        break;
                    case "GetTransportInfo":
                        // Only the state is returned, without the CurrentTransportStatus and
                        // CurrentSpeed outputs of the standard action.
                        output.put("CurrentTransportState", state.name());
                        break;
                    default:
                        throw new ActionException("Invalid Action: " + actionName);
                }
                if (newState == state) {
                    return output;
                }
                state = newState;
            }
            // Subscribers get TransportState as its own value, whereas UPnP AVTransport eventing
            // carries state changes inside the LastChange variable.
            fireEvent(Collections.singletonMap("TransportState", newState.name()));
            return output;
        }

        @Override
        protected Map<String, Object> getEventedValues() {
            synchronized (MediaRenderer.this) {
                return Collections.singletonMap("TransportState", state.name());
            }
        }

        private void requireMedia() throws ActionException {
            if (uri == null) {
                throw new ActionException("Transition not available");
            }
        }

        private long position() {
            long position = positionMs;
            if (state == TransportState.PLAYING) {
                position += SystemClock.uptimeMillis() - startedAt;
            }
            return durationSec > 0 ? Math.min(position, durationSec * 1000) : position;
        }

        /** Reads the playlist at the URL in the background and adds up its segments' durations. */
        private void readDuration(String url) {
            new Thread(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    double total = 0;
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                        String line = reader.readLine();
                        if (line == null || !line.trim().startsWith("#EXTM3U")) {
                            return;
                        }
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith("#EXTINF:")) {
                                String value = line.substring(8);
                                int comma = value.indexOf(',');
                                total += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                            }
                        }
                    } finally {
                        conn.disconnect();
                    }
                    synchronized (MediaRenderer.this) {
                        if (url.equals(uri)) {
                            durationSec = Math.round(total);
                        }
                    }
                } catch (Exception ignored) {
                    // duration stays unknown
                }
            }, "renderer-probe").start();
        }
    }

    private class RenderingControl extends Service {
        int volume = 50;

        RenderingControl() {
            super(RENDERING_CONTROL);
        }

        @Override
        protected Map<String, Object> getEventedValues() {
            synchronized (MediaRenderer.this) {
                return Collections.singletonMap("Volume", volume);
            }
        }

        @Override
        public Map<String, Object> invoke(String actionName, Map<String, Object> input) throws ActionException {
            int newVolume;
            synchronized (MediaRenderer.this) {
                if ("GetVolume".equals(actionName)) {
                    return Collections.singletonMap("CurrentVolume", volume);
                }
                if (!"SetVolume".equals(actionName)) {
                    throw new ActionException("Invalid Action: " + actionName);
                }
                newVolume = ((Number) input.get("DesiredVolume")).intValue();
                if (newVolume < 0 || newVolume > 100) {
                    throw new ActionException("Argument value out of range");
                }
                volume = newVolume;
            }
            // Volume is evented as its own value rather than inside RenderingControl's LastChange
            // variable.
            fireEvent(Collections.singletonMap("Volume", newVolume));
            return Collections.emptyMap();
        }
    }
}
