package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 长视频目录
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class LVideoInfoModule {
}
