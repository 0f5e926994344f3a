package com.dramenia.lib.widget.dialog.listener;

/** A dialog's button was pressed. */
public interface OnConfirm {
    void onConfirm();
}
