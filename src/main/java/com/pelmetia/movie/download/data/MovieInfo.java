package com.pelmetia.movie.download.data;

/** What the app keeps about a downloaded movie (its title, poster, ...), stored with the task. */
public interface MovieInfo {
}
