package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 视频库-我发布的通过审核的长视频
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class MyLVideoWorksModule {

}
