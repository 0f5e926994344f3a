package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class TimeSelect {
    private int hour;
    private List<MinuteSelect> minutes;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<MinuteSelect> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<MinuteSelect> minutes) {
        this.minutes = minutes;
    }
}
