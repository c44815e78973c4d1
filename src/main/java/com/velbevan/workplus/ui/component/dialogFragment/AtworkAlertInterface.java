package com.velbevan.workplus.ui.component.dialogFragment;

/**
 * What a button listener gets from the alert it sits in: a way to close it.
 */
public interface AtworkAlertInterface {

    void dismiss();

    interface ClickBrightColorListener {
        void onClick(AtworkAlertInterface dialog);
    }

    interface ClickDeadColorListener {
        void onClick(AtworkAlertInterface dialog);
    }

    interface OnEditInputListener {
        void onTextValue(String value);
    }
}
