/*
 * Builds a LongVideoDetailPlayerComponent by hand for LongVideoDetailPlayerActivity. The builder
 * gathers the view and the AppComponent. build() wraps them in PlayerProviders with a lambda
 * creating a LongVideoDetailPlayerModel over the repository manager. inject() passes those
 * providers, in the factory's parameter order (model, view, error handler, application, image
 * loader, app manager, repository manager), to the presenter factory and stores the presenter on
 * the activity. A missing builder value fails at build().
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.LongVideoDetailPlayerContract;
import com.pelvitec.movie.player.mvp.model.LongVideoDetailPlayerModel;
import com.pelvitec.movie.player.mvp.ui.activity.LongVideoDetailPlayerActivity;
import com.pelvitec.movie.player.mvp.presenter.LongVideoDetailPlayerPresenter;
import com.pelvitec.movie.player.mvp.presenter.LongVideoDetailPlayerPresenter_Factory;

/**
 * Wires one LongVideoDetailPlayerActivity's presenter from a view and an AppComponent, in the style of the generated
 * components. The model is shared per component instance; presenters are not.
 */
public final class DaggerLongVideoDetailPlayerComponent implements LongVideoDetailPlayerComponent {
    /**
     * The model inside is created lazily and reused by every inject on this component.
     */
    private final PlayerProviders providers;

    private DaggerLongVideoDetailPlayerComponent(Builder builder) {
        // Passing a lambda leaves model creation to PlayerProviders, which also injects the
        // model's Gson and Application.
        providers = new PlayerProviders(builder.appComponent, builder.view,
                appComponent -> new LongVideoDetailPlayerModel(appComponent.repositoryManager()));
    }

    public static LongVideoDetailPlayerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LongVideoDetailPlayerActivity target) {
        // The argument order must match provideInstance's parameters; the raw Provider fields get
        // no type check for a swap.
        BaseActivity_MembersInjector.injectMPresenter(target, LongVideoDetailPlayerPresenter_Factory.provideInstance(providers.model, providers.view,
                providers.errorHandler, providers.application, providers.imageLoader, providers.appManager,
                providers.repositoryManager));
    }

    /**
     * Private builder; callers see it only through builder().
     */
    private static final class Builder implements LongVideoDetailPlayerComponent.Builder {
        private LongVideoDetailPlayerContract.View view;

        private AppComponent appComponent;

        /**
         * Chainable; a repeated call keeps the last view.
         */
        @Override
        public Builder view(LongVideoDetailPlayerContract.View view) {
            this.view = view;
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * The constructor checks the values, so an unset view or AppComponent throws here.
         */
        @Override
        public LongVideoDetailPlayerComponent build() {
            return new DaggerLongVideoDetailPlayerComponent(this);
        }
    }
}
