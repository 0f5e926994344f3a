package com.pelvitec.movie.imgsearch;

public final class BuildConfig {
}
