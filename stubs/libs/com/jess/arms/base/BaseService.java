/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a service that sets itself up
 * in init when it is created.
 */
package com.jess.arms.base;

import android.app.Service;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public abstract void init();
}
