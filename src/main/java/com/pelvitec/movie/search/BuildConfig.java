package com.pelvitec.movie.search;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
