/*
 * Empty Dagger module that adds no bindings to the component listing it.
 */
package com.pelvitec.movie.search.di.module;

import dagger.Module;

@Module
public abstract class AVSearchFilterModule {
}
