// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): where a renderer is in its track, times as H:MM:SS.
package org.fourthline.cling.support.model;

/**
 * Cling's PositionInfo also carries track metadata and absolute time and counters, which are left
 * out here.
 */
public class PositionInfo {

    private final long track;
    private final String trackDuration;
    private final String trackURI;
    private final String relTime;

    public PositionInfo(long track, String trackDuration, String trackURI, String relTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public long getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return fromTimeString(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return fromTimeString(relTime);
    }

    /** Elapsed share of the track, 0 to 100; 0 while the duration is unknown. */
    public int getElapsedPercent() {
        long duration = getTrackDurationSeconds();
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.min(100, getTrackElapsedSeconds() * 100 / duration);
    }

    public static String toTimeString(long seconds) {
        return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Null or malformed text gives 0 here, while Cling's ModelUtil.fromTimeString throws
     * IllegalArgumentException on text that is not three colon-separated fields.
     */
    public static long fromTimeString(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) {
            return 0;
        }
        String[] parts = time.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                + (long) Double.parseDouble(parts[2]);
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " Duration: " + trackDuration
                + " Percent: " + getElapsedPercent();
    }
}
