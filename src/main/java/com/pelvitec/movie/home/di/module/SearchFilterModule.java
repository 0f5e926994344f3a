/*
 * Empty Dagger module: it adds no bindings to SearchFilterComponent.
 */
package com.pelvitec.movie.home.di.module;

import dagger.Module;

@Module
public abstract class SearchFilterModule {



}
