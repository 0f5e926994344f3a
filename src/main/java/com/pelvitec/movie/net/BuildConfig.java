package com.pelvitec.movie.net;

public final class BuildConfig {
}
