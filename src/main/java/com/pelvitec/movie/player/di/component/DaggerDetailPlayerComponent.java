/*
 * Builds a DetailPlayerComponent by hand. The builder collects the view and the AppComponent.
 * build() hands them to PlayerProviders together with a lambda that makes a DetailPlayerModel.
 * inject() then passes those providers to the presenter factory and stores the result as the
 * activity's presenter. Because PlayerProviders checks both builder values, a missing one fails at
 * build() rather than at inject().
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;
import com.pelvitec.movie.player.mvp.model.DetailPlayerModel;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivity;
import com.pelvitec.movie.player.mvp.presenter.DetailPlayerPresenter;
import com.pelvitec.movie.player.mvp.presenter.DetailPlayerPresenter_Factory;

/**
 * Wires one DetailPlayerActivity's presenter from a view and an AppComponent, in the style of the generated
 * components. The model is shared per component instance; presenters are not.
 */
public final class DaggerDetailPlayerComponent implements DetailPlayerComponent {
    /**
     * Holds every provider the factory needs; its model provider is memoized, so repeated
     * injections through this component reuse one model.
     */
    private final PlayerProviders providers;

    private DaggerDetailPlayerComponent(Builder builder) {
        // The model lambda runs only on the first get of the model provider, not here.
        providers = new PlayerProviders(builder.appComponent, builder.view,
                appComponent -> new DetailPlayerModel(appComponent.repositoryManager()));
    }

    public static DetailPlayerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DetailPlayerActivity target) {
        // The factory is given the providers themselves, not their values, so each service is read
        // from the AppComponent when the factory asks for it.
        BaseActivity_MembersInjector.injectMPresenter(target, DetailPlayerPresenter_Factory.provideInstance(providers.model, providers.view,
                providers.errorHandler, providers.application, providers.imageLoader, providers.appManager,
                providers.repositoryManager));
    }

    /**
     * Private, so callers reach it only through builder(), typed as the interface.
     */
    private static final class Builder implements DetailPlayerComponent.Builder {
        private DetailPlayerContract.View view;

        private AppComponent appComponent;

        /**
         * Returns this for chaining; a second call replaces the first value.
         */
        @Override
        public Builder view(DetailPlayerContract.View view) {
            this.view = view;
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * The constructor reads both fields once, so later setter calls on this builder do not
         * affect the built component.
         */
        @Override
        public DetailPlayerComponent build() {
            return new DaggerDetailPlayerComponent(this);
        }
    }
}
