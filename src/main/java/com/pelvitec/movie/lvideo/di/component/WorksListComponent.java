/*
 * Dagger component for WorksListFragment, fragment-scoped, that combines a bound
 * WorksListContract.View with AppComponent's exposed bindings.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.WorksListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface WorksListComponent {
        /**
         * Does members injection for the fragment, and FragmentScope bindings reuse one instance
         * per built component.
         */
        void inject(WorksListFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Rejects null and returns the builder for chaining.
                 */
                @BindsInstance
                WorksListComponent.Builder view(WorksListContract.View view);

                WorksListComponent.Builder appComponent(AppComponent appComponent);

                /**
                 * Yields a new component on each call.
                 */
                WorksListComponent build();
        }
}
