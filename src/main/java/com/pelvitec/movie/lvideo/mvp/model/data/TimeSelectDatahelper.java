package com.pelvitec.movie.lvideo.mvp.model.data;

import com.pelvitec.movie.commonservice.pay.bean.rep.MinuteSelect;
import com.pelvitec.movie.commonservice.pay.bean.rep.TimeSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the free-preview window of a paid upload, in seconds of the video, grouped by
 * hour and minute for the time picker.
 */
public class TimeSelectDatahelper {

    /**
     * Starts from {@code start} to the last second that still leaves {@code minTime} seconds of a
     * video {@code time} seconds long.
     */
    public static List<TimeSelect> getStartTime(int start, int time, int minTime) {
        return group(start, Math.max(start, time - minTime));
    }

    /**
     * Ends at least {@code minTime} and at most {@code maxTime} seconds after {@code start}, and
     * within the video.
     */
    public static List<TimeSelect> getEndTime(int start, int time, int minTime, int maxTime) {
        int from = Math.min(start + minTime, time);
        int to = Math.min(start + maxTime, time);
        return group(from, Math.max(from, to));
    }

    /** The seconds from..to (both included) as hours of minutes of seconds. */
    static List<TimeSelect> group(int from, int to) {
        List<TimeSelect> hours = new ArrayList<>();
        List<MinuteSelect> minutes = null;
        List<Integer> seconds = null;
        int hour = -1;
        int minute = -1;
        for (int t = from; t <= to; t++) {
            int h = t / 3600;
            int m = t % 3600 / 60;
            if (h != hour) {
                hour = h;
                minute = -1;
                minutes = new ArrayList<>();
                TimeSelect hourSelect = new TimeSelect();
                hourSelect.setHour(h);
                hourSelect.setMinutes(minutes);
                hours.add(hourSelect);
            }
            if (m != minute) {
                minute = m;
                seconds = new ArrayList<>();
                MinuteSelect minuteSelect = new MinuteSelect();
                minuteSelect.setMinute(m);
                minuteSelect.setSeconds(seconds);
                minutes.add(minuteSelect);
            }
            seconds.add(t % 60);
        }
        return hours;
    }
}
