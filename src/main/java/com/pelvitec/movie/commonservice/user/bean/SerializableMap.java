/*
 * Wraps a HashMap so it can go where a Serializable is needed; each value in the map must be
 * Serializable too, or writing it fails.
 */
package com.pelvitec.movie.commonservice.user.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries a parameter map in a Bundle.
 */
public class SerializableMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap<String, Object> stringObjectMap;

    public HashMap<String, Object> getStringObjectMap() {
        return stringObjectMap;
    }

    public void setStringObjectMap(HashMap<String, Object> stringObjectMap) {
        this.stringObjectMap = stringObjectMap;
    }
}
