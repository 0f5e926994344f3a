/*
 * Declares the Dagger component that injects an LVideoDetaiFragment, using the AppComponent as a
 * dependency and the view given to the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoDetaiContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoDetaiFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVideoDetaiComponent {
        void inject(LVideoDetaiFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                LVideoDetaiComponent.Builder view(LVideoDetaiContract.View view);

                LVideoDetaiComponent.Builder appComponent(AppComponent appComponent);

                LVideoDetaiComponent build();
        }
}
