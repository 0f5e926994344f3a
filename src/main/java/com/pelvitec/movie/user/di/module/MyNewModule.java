/*
 * An empty abstract Dagger module: it defines no bindings and needs no instance.
 */
package com.pelvitec.movie.user.di.module;

import dagger.Module;

@Module
public abstract class MyNewModule {}
