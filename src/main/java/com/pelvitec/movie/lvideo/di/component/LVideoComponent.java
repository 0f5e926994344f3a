/*
 * Declares the Dagger component that injects an LVideoFragment from an AppComponent dependency and
 * a bound view.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVideoComponent {
        void inject(LVideoFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * The view becomes this component's LVideoContract.View binding, and a null
                 * argument is rejected.
                 */
                @BindsInstance
                LVideoComponent.Builder view(LVideoContract.View view);

                LVideoComponent.Builder appComponent(AppComponent appComponent);

                LVideoComponent build();
        }
}
