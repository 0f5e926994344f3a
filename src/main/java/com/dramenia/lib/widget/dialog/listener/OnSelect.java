package com.dramenia.lib.widget.dialog.listener;

/** The position picked in a list popup. */
public interface OnSelect {
    void onSelect(int position);
}
