/*
 * Activity-scoped Dagger component that injects UpInfoActivity using AppComponent's exposed
 * bindings and a bound UpInfoFragmentContract.View.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.UpInfoFragmentContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UpInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface UpInfoFragmentComponent {
        void inject(UpInfoActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                UpInfoFragmentComponent.Builder view(UpInfoFragmentContract.View view);

                /**
                 * Its provision methods become available to the bindings this graph creates.
                 */
                UpInfoFragmentComponent.Builder appComponent(AppComponent appComponent);

                UpInfoFragmentComponent build();
        }
}
