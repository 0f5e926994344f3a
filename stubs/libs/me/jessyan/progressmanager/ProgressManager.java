/*
 * Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves. The app
 * only hooks it into its OkHttp builder and never registers a progress listener, so there is no
 * progress to report and the builder is handed back as it is.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
