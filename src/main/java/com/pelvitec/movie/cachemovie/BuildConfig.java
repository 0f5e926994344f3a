package com.pelvitec.movie.cachemovie;

public final class BuildConfig {
}
