package com.pelvitec.movie.commonservice.update.service;

/**
 * Gets the view that shows a resource download.
 */
public interface UpgradeListener {

    void callView(UpgradeViewCallback view);
}
