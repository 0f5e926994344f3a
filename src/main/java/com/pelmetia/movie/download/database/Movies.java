/*
 * Plain holder whose fields mirror the movies table columns, with toString rendering them as JSON
 * object text.
 */
package com.pelmetia.movie.download.database;

public class Movies {

    private int id;
    private String md5;
    //电影文件个数
    private int fileTotal;
    //电影切片个数
    private int tsNumber;
    private String infoPath;
    private long addTime;
    private int isFinish;

    @Override
    public String toString() {
        // String fields go between quotes unchanged, so a null md5 prints as "null" inside quotes.
        return "{\"id\":" + id + ",\"md5\":\"" + md5 + "\",\"fileTotal\":" + fileTotal + ",\"tsNumber\":" + tsNumber + ",\"infoPath\":\"" + infoPath + "\",\"addTime\":" + addTime + ",\"isFinish\":" + isFinish + "}";
    }
}
