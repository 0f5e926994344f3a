package com.pelvitec.movie.cachemovie.di.module;

/**
 * ================================================
 * 正在下载数据
 *
 */
@dagger.Module
public abstract class DownloadingModule {
}
