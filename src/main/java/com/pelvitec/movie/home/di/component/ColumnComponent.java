/*
 * Fragment-scoped Dagger component that injects ColumnFragment using bindings from the app-wide
 * AppComponent plus ColumnModule. The builder must receive both the fragment's ColumnContract.View
 * and the AppComponent before build(), or Dagger's build throws IllegalStateException.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.di.module.ColumnModule;
import com.pelvitec.movie.home.mvp.contract.ColumnContract;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ColumnModule.class)
public interface ColumnComponent {
    void inject(ColumnFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view directly into the graph, so any injected class can request
         * ColumnContract.View.
         */
        @BindsInstance
        Builder view(ColumnContract.View view);

        Builder appComponent(AppComponent appComponent);

        ColumnComponent build();
    }
}
