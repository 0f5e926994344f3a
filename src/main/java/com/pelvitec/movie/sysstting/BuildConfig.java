package com.pelvitec.movie.sysstting;

public final class BuildConfig {
}
