package com.pelvitec.movie.commonservice.cache.session;

import android.app.Application;

/**
 * What a SessionManager needs to open its store: the application and the store's name.
 */
public class SessionConfig {

    private final Application application;
    private String configName;

    public SessionConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
