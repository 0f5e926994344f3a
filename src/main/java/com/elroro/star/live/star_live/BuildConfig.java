package com.elroro.star.live.star_live;

public final class BuildConfig {
}
