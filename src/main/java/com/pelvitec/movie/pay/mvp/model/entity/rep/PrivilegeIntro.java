/*
 * Holds one VIP privilege as three strings, each with a getter and setter; none is checked, so any
 * of them may be null.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One VIP privilege (getVipAuthList): its name, what it gives, and its icon.
 */
public class PrivilegeIntro {
    private String name;
    private String description;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
