package com.pelmetia.movie.download;

public final class BuildConfig {
}
