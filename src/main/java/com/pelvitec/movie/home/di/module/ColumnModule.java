/*
 * Empty Dagger module that adds no bindings to ColumnComponent.
 */
package com.pelvitec.movie.home.di.module;

import dagger.Module;

@Module
public abstract class ColumnModule {



}
