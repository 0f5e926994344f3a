package com.pelvitec.movie.common.model;

import com.jess.arms.mvp.IModel;

/**
 * The model of a screen whose presenter reaches the server through the services alone: it holds
 * nothing to release.
 */
public class HModel implements IModel {

    @Override
    public void onDestroy() {
    }
}
