package com.pelvitec.movie.commonres.widget.avtab;

/**
 * Taps on the buttons of the home tab bar.
 */
public interface ClickTabListener {
    void onSearchTabClick();

    void onFilterTabClick();

    void onDownLoadTabClick();

    void onHistoryTabClick();

    void onScanTabClick();

    void onChannelClick();

    /** A change of the selected plate tab, by index. */
    void onTabChange(int index);
}
