/*
 * Empty abstract Dagger module; it contributes no bindings of its own.
 */
package com.pelvitec.movie.lvideo.di.module;

@dagger.Module
public abstract class WorksListNewModule {
}
