package com.pelvitec.movie;

public final class BuildConfig {
}
