package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 我的关注的各部长视频视频的视频
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class LVAttentionModule {

}
