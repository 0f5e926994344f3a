package com.syvorix.upnp;

public final class BuildConfig {
}
