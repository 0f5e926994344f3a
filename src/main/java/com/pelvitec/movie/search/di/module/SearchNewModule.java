package com.pelvitec.movie.search.di.module;

import dagger.Module;

/**
 * Declares no bindings: the component binds the view and builds the presenter's model itself.
 */
@Module
public abstract class SearchNewModule {
}
