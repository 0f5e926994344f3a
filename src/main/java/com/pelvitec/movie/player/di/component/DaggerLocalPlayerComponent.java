/*
 * Builds a LocalPlayerComponent by hand for LocalPlayerActivity. Builder values go to
 * PlayerProviders in build(), together with a lambda that makes a LocalPlayerModel from the
 * AppComponent's repository manager. inject() asks LocalPlayerPresenter_Factory for a presenter
 * made from the shared providers and sets it on the activity. PlayerProviders rejects a null view
 * or AppComponent as soon as build() runs, so a half-filled builder never yields a component.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;
import com.pelvitec.movie.player.mvp.model.LocalPlayerModel;
import com.pelvitec.movie.player.mvp.ui.activity.LocalPlayerActivity;
import com.pelvitec.movie.player.mvp.presenter.LocalPlayerPresenter;
import com.pelvitec.movie.player.mvp.presenter.LocalPlayerPresenter_Factory;

/**
 * Wires one LocalPlayerActivity's presenter from a view and an AppComponent, in the style of the generated
 * components. The model is shared per component instance; presenters are not.
 */
public final class DaggerLocalPlayerComponent implements LocalPlayerComponent {
    /**
     * One set of providers per component; the model provider inside caches its first result.
     */
    private final PlayerProviders providers;

    private DaggerLocalPlayerComponent(Builder builder) {
        // Only the model class differs from the other player components; the rest of the wiring
        // lives in PlayerProviders.
        providers = new PlayerProviders(builder.appComponent, builder.view,
                appComponent -> new LocalPlayerModel(appComponent.repositoryManager()));
    }

    public static LocalPlayerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LocalPlayerActivity target) {
        // Each call asks the factory again; the memoized provider keeps the model the same across
        // calls.
        BaseActivity_MembersInjector.injectMPresenter(target, LocalPlayerPresenter_Factory.provideInstance(providers.model, providers.view,
                providers.errorHandler, providers.application, providers.imageLoader, providers.appManager,
                providers.repositoryManager));
    }

    /**
     * Private; obtained only from builder() as the interface type.
     */
    private static final class Builder implements LocalPlayerComponent.Builder {
        private LocalPlayerContract.View view;

        private AppComponent appComponent;

        /**
         * Returns this so the two setters chain; repeating a call overwrites.
         */
        @Override
        public Builder view(LocalPlayerContract.View view) {
            this.view = view;
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Construction reads and checks both fields at this point.
         */
        @Override
        public LocalPlayerComponent build() {
            return new DaggerLocalPlayerComponent(this);
        }
    }
}
