package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * The withdrawal audit of the user (findAuditRecord): each required item with its state text, shown as a grid of label and value.
 */
public class FindAuditRecordp {
    private java.util.List<String> labels;
    private java.util.List<String> values;

    public java.util.List<String> getLabels() {
        return labels;
    }

    public void setLabels(java.util.List<String> labels) {
        this.labels = labels;
    }

    public java.util.List<String> getValues() {
        return values;
    }

    public void setValues(java.util.List<String> values) {
        this.values = values;
    }
}
