/*
 * Activity-scoped Dagger component for ReportActivity that joins AppComponent's exposed bindings
 * with a bound ReportContract.View, and ActivityScope bindings are made once per built component.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.ReportContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReportActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ReportComponent {
        void inject(ReportActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                ReportComponent.Builder view(ReportContract.View view);

                ReportComponent.Builder appComponent(AppComponent appComponent);

                ReportComponent build();
        }
}
