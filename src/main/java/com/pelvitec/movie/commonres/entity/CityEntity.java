package com.pelvitec.movie.commonres.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the address picker with its districts, as read from province.json.
 */
public class CityEntity {
    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getArea() {
        return area == null ? new ArrayList<>() : area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}
