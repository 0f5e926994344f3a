// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): the states of an AVTransport.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
