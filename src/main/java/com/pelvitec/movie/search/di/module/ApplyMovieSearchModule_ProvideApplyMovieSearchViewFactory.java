/*
 * Factory that yields ApplyMovieSearchContract.View by asking the held module for it on every get.
 * It needs no other provider, because the module supplies the view itself, and the static methods
 * give the same result without an instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.ApplyMovieSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyMovieSearchModule_ProvideApplyMovieSearchViewFactory
        implements Factory<ApplyMovieSearchContract.View> {
    private final ApplyMovieSearchModule module;

    public ApplyMovieSearchModule_ProvideApplyMovieSearchViewFactory(
            ApplyMovieSearchModule module) {
        this.module = module;
    }

    @Override
    public ApplyMovieSearchContract.View get() {
        return provideInstance(module);
    }

    public static ApplyMovieSearchContract.View provideInstance(
            ApplyMovieSearchModule module) {
        return proxyProvideApplyMovieSearchView(module);
    }

    public static ApplyMovieSearchModule_ProvideApplyMovieSearchViewFactory create(
            ApplyMovieSearchModule module) {
        return new ApplyMovieSearchModule_ProvideApplyMovieSearchViewFactory(module);
    }

    public static ApplyMovieSearchContract.View proxyProvideApplyMovieSearchView(
            ApplyMovieSearchModule instance) {
        // A null view from the module fails here with a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(
                instance.provideApplyMovieSearchView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
