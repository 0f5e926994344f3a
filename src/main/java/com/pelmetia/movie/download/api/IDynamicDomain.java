package com.pelmetia.movie.download.api;

/** Turns a movie's stored address (a path without host) into a full URL on a current host. */
public interface IDynamicDomain {
    String convertUrl(String rawUrl);
}
