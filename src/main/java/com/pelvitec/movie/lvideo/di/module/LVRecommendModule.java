package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

/**
 * <pre>
 *     desc   : 长视频推荐
 * </pre>
 */
@Module //注意添加@Module注解
public abstract class LVRecommendModule {

}
