package com.pelvitec.movie.commondata.entity.req;

/**
 * Request of the next page of a home module's videos.
 */
public class QPosterMoreFlow {
    private int plateId;
    private int moduleId;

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
}
