/*
 * Describes one playlist segment: its name as written, its duration in seconds from the preceding
 * #EXTINF tag, and any query text after the name.
 */
package com.pelmetia.movie.download.data;

public class TsInfo {

    private String tsName;
    private double duration;

    // 自定义参数
    private String tsPram;

    public String getTsName() {
        return tsName;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Holds the text after "?" without the question mark, or null for a segment line that has no
     * parameters.
     */
    public String getTsPram() {
        return tsPram;
    }

    public void setTsPram(String tsPram) {
        this.tsPram = tsPram;
    }

    @Override
    public String toString() {
        return "{" +
                "\"tsName\":\"" + tsName + '\"' +
                ",\"duration\":" + duration +
                ",\"tsPram\":\"" + tsPram + '\"' +
                '}';
    }
}
