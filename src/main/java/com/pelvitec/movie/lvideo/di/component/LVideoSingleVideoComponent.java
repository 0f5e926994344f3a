/*
 * Declares the Dagger component that injects an LVideoSingleVideoFragment, built from an
 * AppComponent dependency and the fragment's view as a bound instance.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoSingleVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoSingleVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVideoSingleVideoComponent {
        void inject(LVideoSingleVideoFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                LVideoSingleVideoComponent.Builder view(LVideoSingleVideoContract.View view);

                LVideoSingleVideoComponent.Builder appComponent(AppComponent appComponent);

                LVideoSingleVideoComponent build();
        }
}
