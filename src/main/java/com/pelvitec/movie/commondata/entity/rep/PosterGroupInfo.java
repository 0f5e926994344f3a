package com.pelvitec.movie.commondata.entity.rep;

import java.io.Serializable;

/**
 * Where a poster was shown: its plate (home tab), module, and the kind of list.
 */
public class PosterGroupInfo implements Serializable {
    private int plateId;
    private int moduleId;
    private int type;

    public int getPlateId() {
        return plateId;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
