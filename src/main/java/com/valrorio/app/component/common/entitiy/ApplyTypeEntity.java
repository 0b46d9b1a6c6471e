package com.valrorio.app.component.common.entitiy;

/**
 * An apply type choice: the dictionary value and label, and remarks shown when it is picked.
 */
public class ApplyTypeEntity extends DictEntity {
    private String remarks;

    public ApplyTypeEntity(String value, String label, String remarks) {
        super(value, label);
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
