/*
 * Declares the Dagger component that injects a HotTopListFragment, with the AppComponent as its
 * dependency and the fragment's view supplied through the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.HotTopListContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.HotTopListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface HotTopListComponent {
        void inject(HotTopListFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                HotTopListComponent.Builder view(HotTopListContract.View view);

                HotTopListComponent.Builder appComponent(AppComponent appComponent);

                HotTopListComponent build();
        }
}
