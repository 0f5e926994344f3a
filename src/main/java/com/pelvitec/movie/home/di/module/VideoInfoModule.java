/*
 * Empty Dagger module contributing no bindings to VideoInfoComponent.
 */
package com.pelvitec.movie.home.di.module;

import dagger.Module;

@Module
public abstract class VideoInfoModule {



}
