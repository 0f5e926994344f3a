package com.pelvitec.movie.content;

public final class BuildConfig {
}
