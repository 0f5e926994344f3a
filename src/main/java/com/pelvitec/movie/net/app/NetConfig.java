package com.pelvitec.movie.net.app;

public interface NetConfig {
}
