package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 热门视频排行榜
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class HotTopListModule {

}
