/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves. The app only sets one option on
 * the framework's builder ("use expired data when the loader fails") and never asks for a cache
 * provider, so this holds the options and the cache folder and nothing more.
 */
package io.rx_cache2.internal;

import java.io.File;

public final class RxCache {
    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;

    private RxCache(Builder builder, File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public boolean useExpiredDataIfLoaderNotAvailable() {
        return useExpiredDataIfLoaderNotAvailable;
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache persistence(File cacheDirectory) {
            return new RxCache(this, cacheDirectory);
        }
    }
}
