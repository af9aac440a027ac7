/*
 * Holds one payee row's id, name and whether its checkbox is selected; all three can be read and
 * changed through getters and setters.
 */
package com.WelreVio.view.activity.pickels;

public class CheckBoxStatusModel {
    String payeeId, payeeName;
    private boolean isSelected;

    /**
     * The name comes first and the id second, the reverse of the field order, so swapped arguments
     * at a call site still compile.
     */
    public CheckBoxStatusModel(String payee_name, String payeeId, boolean isSelected) {
        this.payeeName = payee_name;
        this.payeeId = payeeId;
        this.isSelected = isSelected;
    }

    public String getPayee_id() {
        return payeeId;
    }

    public void setPayee_id(String payee_id) {
        this.payeeId = payee_id;
    }

    public String getPayee_name() {
        return payeeName;
    }

    public void setPayee_name(String payee_name) {
        this.payeeName = payee_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
