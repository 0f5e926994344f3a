package com.pelvitec.movie.home;

public final class BuildConfig {
}
