package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 标题视频榜单页
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class LVHotRankModule {

}
