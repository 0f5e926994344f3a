package com.pelvitec.movie.commonservice.operation.bean;

import com.pelvitec.movie.commonservice.operation.service.OperationManager;

/**
 * A use of a promotion entrance, recorded by type.
 */
public class CUPromote {
    private int type;

    public CUPromote() {
    }

    public CUPromote(int type) {
        this.type = type;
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
