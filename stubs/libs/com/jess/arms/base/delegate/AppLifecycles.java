/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: hooks that a ConfigModule adds
 * and that BaseApplication calls from its own lifecycle.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
