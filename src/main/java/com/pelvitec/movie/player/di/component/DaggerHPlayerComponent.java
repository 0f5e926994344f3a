/*
 * Builds an HPlayerComponent by hand for a fragment. The builder takes the view and the
 * AppComponent. build() passes them to PlayerProviders along with a lambda that creates an
 * HPlayerModel. inject() asks HPlayerNewPresenter_Factory for a presenter built from those
 * providers and sets it on the fragment through the fragment member injector. A null view or
 * AppComponent throws at build().
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.model.HPlayerModel;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragment;
import com.pelvitec.movie.player.presenter.HPlayerNewPresenter;
import com.pelvitec.movie.player.presenter.HPlayerNewPresenter_Factory;

/**
 * Wires one HPlayerFragment's presenter from a view and an AppComponent, in the style of the generated
 * components. The model is shared per component instance; presenters are not.
 */
public final class DaggerHPlayerComponent implements HPlayerComponent {
    /**
     * Shared by every inject on this component; only the model inside it is built once and reused.
     */
    private final PlayerProviders providers;

    private DaggerHPlayerComponent(Builder builder) {
        // The model lambda is not run yet; PlayerProviders defers it to the first get.
        providers = new PlayerProviders(builder.appComponent, builder.view,
                appComponent -> new HPlayerModel(appComponent.repositoryManager()));
    }

    public static HPlayerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HPlayerFragment target) {
        // The fragment injector is used here instead of the activity one because the target is a
        // fragment.
        BaseFragment_MembersInjector.injectMPresenter(target, HPlayerNewPresenter_Factory.provideInstance(providers.model, providers.view,
                providers.errorHandler, providers.application, providers.imageLoader, providers.appManager,
                providers.repositoryManager));
    }

    /**
     * Reachable only through builder(); both setters must be called before build().
     */
    private static final class Builder implements HPlayerComponent.Builder {
        private HPlayerContract.View view;

        private AppComponent appComponent;

        /**
         * Chainable; the last value given wins.
         */
        @Override
        public Builder view(HPlayerContract.View view) {
            this.view = view;
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Nothing is copied here; the constructor reads the builder's fields.
         */
        @Override
        public HPlayerComponent build() {
            return new DaggerHPlayerComponent(this);
        }
    }
}
