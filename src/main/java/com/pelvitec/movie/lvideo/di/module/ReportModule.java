/*
 * Dagger module that declares no bindings, so including it adds nothing.
 */
package com.pelvitec.movie.lvideo.di.module;

import dagger.Module;

@Module //注意添加@Module注解
public abstract class ReportModule {

}
