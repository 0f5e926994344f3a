/*
 * Fragment-scoped Dagger component that injects HomeFragment with bindings from AppComponent and
 * HomeModule. The builder needs the fragment's HomeContract.View and the AppComponent; build()
 * throws IllegalStateException when a required piece is unset.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.di.module.HomeModule;
import com.pelvitec.movie.home.mvp.contract.HomeContract;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as HomeContract.View, available to any class this component
         * constructs.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
