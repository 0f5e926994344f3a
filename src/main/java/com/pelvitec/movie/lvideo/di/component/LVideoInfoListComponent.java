/*
 * Declares the Dagger component that injects an LVideoInfoListFragment, with the AppComponent as
 * its dependency and the fragment's view bound through the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoListContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoInfoListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVideoInfoListComponent {
        void inject(LVideoInfoListFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                LVideoInfoListComponent.Builder view(LVideoInfoListContract.View view);

                LVideoInfoListComponent.Builder appComponent(AppComponent appComponent);

                LVideoInfoListComponent build();
        }
}
