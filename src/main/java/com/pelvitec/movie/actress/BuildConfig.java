package com.pelvitec.movie.actress;

public final class BuildConfig {
}
