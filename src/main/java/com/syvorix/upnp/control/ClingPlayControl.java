/*
 * Builds UPnP actions for the selected renderer and hands them to the cling control point. Every
 * public call goes through execute, which finds the renderer and control point in ClingManager,
 * sets the action inputs from name/value pairs and reports the outcome to the ControlCallback.
 * playNew chains two actions: it sets the transport URI, then plays. Calls that return a value
 * also pass the named output to ControlReceiveCallback.receive. mCurrentState is only held for
 * callers; no action here changes it.
 */
package com.syvorix.upnp.control;

import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.control.callback.ControlReceiveCallback;
import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.ClingResponse;
import com.syvorix.upnp.service.manager.ClingManager;
import com.syvorix.upnp.util.Utils;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;

import java.util.Map;

/**
 * Sends the transport and volume actions to the selected renderer. A call without a selected
 * renderer, or one the renderer refuses, ends in fail with the reason.
 */
public class ClingPlayControl {

    /**
     * These service types are looked up on the selected renderer with findService.
     */
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /** 1 playing, 2 paused, 3 stopped, as the transport state broadcasts set it. */
    private int mCurrentState = 3;

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    public void playNew(String url, String title, ControlCallback callback) {
        // An empty author and album produce empty dc:creator and upnp:album elements.
        playNew(url, title, "", "", callback);
    }

    /**
     * Hands the url, described by the DIDL-Lite item of title, author and album, to the renderer,
     * then plays it.
     */
    public void playNew(String url, String title, String author, String album, final ControlCallback callback) {
        // Every value is escaped before it goes into the XML, so a title such as "Tom & Jerry"
        // becomes "Tom &amp; Jerry" and the metadata stays well-formed. The url goes in unescaped
        // as CurrentURI and escaped inside res.
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>" + escape(title) + "</dc:title>"
                + "<dc:creator>" + escape(author) + "</dc:creator><upnp:album>" + escape(album) + "</upnp:album>"
                + "<upnp:class>object.item.videoItem</upnp:class><res>" + escape(url) + "</res></item></DIDL-Lite>";
        // On success the caller hears only the Play outcome: the SetAVTransportURI success is
        // swallowed and Play is sent with the caller's callback. If the URI is refused, the chain
        // ends with that failure and Play is never sent.
        execute(AV_TRANSPORT, "SetAVTransportURI", new ControlCallback() {
            @Override
            public void success(com.syvorix.upnp.entity.IResponse response) {
                play(callback);
            }

            @Override
            public void fail(com.syvorix.upnp.entity.IResponse response) {
                callback.fail(response);
            }
        }, null, "CurrentURI", url, "CurrentURIMetaData", metadata);
    }

    public void play(ControlCallback callback) {
        // Speed "1" asks for playback at normal rate.
        execute(AV_TRANSPORT, "Play", callback, null, "Speed", "1");
    }

    public void pause(ControlCallback callback) {
        execute(AV_TRANSPORT, "Pause", callback, null);
    }

    public void stop(ControlCallback callback) {
        execute(AV_TRANSPORT, "Stop", callback, null);
    }

    /** Seeks to a position given in milliseconds. */
    public void seek(int pos, ControlCallback callback) {
        // With Unit REL_TIME, Target is read as a time from the start of the track, in the string
        // form that Utils.getStringTime produces.
        execute(AV_TRANSPORT, "Seek", callback, null, "Unit", "REL_TIME", "Target", Utils.getStringTime(pos));
    }

    /** receive gets the renderer's PositionInfo. */
    public void getPositionInfo(ControlReceiveCallback callback) {
        execute(AV_TRANSPORT, "GetPositionInfo", callback, "PositionInfo");
    }

    /** receive gets the volume as an Integer. */
    public void getVolume(ControlReceiveCallback callback) {
        // Reads the Master channel. The CurrentVolume output is what receive gets.
        execute(RENDERING_CONTROL, "GetVolume", callback, "CurrentVolume", "Channel", "Master");
    }

    public void setVolume(int value, ControlCallback callback) {
        execute(RENDERING_CONTROL, "SetVolume", callback, null, "Channel", "Master", "DesiredVolume", value);
    }

    private void execute(String serviceType, String action, final ControlCallback callback, final String output,
                         Object... input) {
        // Both come from ClingManager. With no renderer selected or no connected UPnP service, the
        // call fails at once with "no device selected" and nothing is sent.
        ClingDevice device = ClingManager.getInstance().getSelectedDevice();
        ControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        if (Utils.isNull(device) || Utils.isNull(controlPoint)) {
            callback.fail(new ClingResponse<>("no device selected"));
            return;
        }
        Service service = device.getDevice().findService(serviceType);
        ActionCallback actionCallback = new ActionCallback(service, action) {
            @Override
            public void success(Map<String, Object> values) {
                // success runs before receive, so a ControlReceiveCallback gets success first and
                // then the value. receive is skipped when output is null or the callback is a
                // plain ControlCallback, and a key missing from values gives a response holding
                // null.
                callback.success(new ClingResponse<>(action + " success"));
                if (output != null && callback instanceof ControlReceiveCallback) {
                    ((ControlReceiveCallback) callback).receive(new ClingResponse<>(values.get(output)));
                }
            }

            @Override
            public void failure(String defaultMsg) {
                // The message names the action, so a refused Pause reads "Pause failed: " followed
                // by cling's default message.
                callback.fail(new ClingResponse<>(action + " failed: " + defaultMsg));
            }
        };
        // input holds name/value pairs, which are set in order. seek's four arguments become the
        // Unit and Target inputs, a trailing name with no value is dropped, and an empty input
        // sets nothing.
        for (int i = 0; i + 1 < input.length; i += 2) {
            actionCallback.setInput((String) input[i], input[i + 1]);
        }
        // The result comes later, through success or failure above. This call does not wait for
        // it.
        controlPoint.execute(actionCallback);
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        // The ampersand is replaced first. Otherwise the "&lt;" made from "<" would be turned into
        // "&amp;lt;". A null text gives an empty string.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
