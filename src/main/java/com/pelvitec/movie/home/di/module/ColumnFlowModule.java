/*
 * Empty Dagger module: it contributes no bindings to ColumnFlowComponent.
 */
package com.pelvitec.movie.home.di.module;

import dagger.Module;

@Module
public abstract class ColumnFlowModule {



}
