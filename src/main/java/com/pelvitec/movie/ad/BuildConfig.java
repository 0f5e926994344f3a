package com.pelvitec.movie.ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
