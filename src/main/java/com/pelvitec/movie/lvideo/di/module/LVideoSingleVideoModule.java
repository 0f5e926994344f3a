package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 单个视频可以查阅对应的信息
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class LVideoSingleVideoModule {

}
