package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MinuteSelect {
    private int minute;
    private List<Integer> seconds;

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public List<Integer> getSeconds() {
        return seconds;
    }

    public void setSeconds(List<Integer> seconds) {
        this.seconds = seconds;
    }
}
