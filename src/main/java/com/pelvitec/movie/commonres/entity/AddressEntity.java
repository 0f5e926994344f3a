package com.pelvitec.movie.commonres.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the address picker with its cities, as read from province.json.
 */
public class AddressEntity {
    private String name;
    private List<CityEntity> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCity() {
        return city == null ? new ArrayList<>() : city;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }
}
