package com.pelvitec.movie.user;

public final class BuildConfig {
}
