/*
 * Empty Dagger module that declares no bindings.
 */
package com.pelvitec.movie.agent.di.module;

import dagger.Module;

@Module
public abstract class GameCenterNewMainModule {
}
