package com.pelvitec.movie.cachemovie.di.module;

/**
 * ================================================
 * 已下载数据
 *
 */
@dagger.Module
public abstract class DownloadedModule {
}
