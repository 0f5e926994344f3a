/*
 * Declares an injection module with no bindings of its own.
 */
package com.pelvitec.movie.user.di.module;

import dagger.Module;

@Module
public abstract class AvatarModule {
}
