package com.pelvitec.movie.commonservice.operation.bean;

import com.pelvitec.movie.commonservice.operation.service.OperationManager;

/**
 * A tap on a poster of a home module, recorded by module, plate and type.
 */
public class CollectMovieModule {
    private int moduleId;
    private int plateId;
    private int type;

    public CollectMovieModule() {
    }

    public CollectMovieModule(int moduleId, int plateId, int type) {
        this.moduleId = moduleId;
        this.plateId = plateId;
        this.type = type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getPlateId() {
        return plateId;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Hands this record to the operation records. */
    public void record() {
        OperationManager.getInstance().record(this);
    }
}
