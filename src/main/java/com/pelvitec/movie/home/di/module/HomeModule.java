/*
 * Empty Dagger module contributing no bindings to HomeComponent.
 */
package com.pelvitec.movie.home.di.module;

import dagger.Module;

@Module
public abstract class HomeModule {

}
