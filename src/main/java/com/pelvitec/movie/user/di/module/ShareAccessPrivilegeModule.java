/*
 * Declares an empty Dagger module that adds no bindings to any component.
 */
package com.pelvitec.movie.user.di.module;

import dagger.Module;

@Module
public abstract class ShareAccessPrivilegeModule {

}
