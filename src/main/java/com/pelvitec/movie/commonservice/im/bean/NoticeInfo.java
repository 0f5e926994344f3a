/*
 * Holds one notice for the screens: a name and content text, an icon and a status kept as ints,
 * and a sender id and work code kept as strings. Each field is set and read through a plain getter
 * and setter. Fields left unset stay at Java's defaults, 0 for the ints and null for the strings.
 */
package com.pelvitec.movie.commonservice.im.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class NoticeInfo {
    private String name;
    private String content;
    private int icon;
    private int status;
    private String fromId;
    private String workCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
