/*
 * Timber debug tree whose log override passes each call unchanged to DebugTree.
 */
package com.pelvitec.movie.common.component.service;

import timber.log.Timber;

public class HLogTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);

    }
}
