/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.pelvitec.movie.uploadfilm.app.utils;

public class VideoPicManager {}
