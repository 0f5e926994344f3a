/*
 * Builds an activity-scoped Dagger graph for UploadLAreaActivity from AppComponent's provision
 * methods and the UploadLAreaContract.View passed to the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLAreaContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadLAreaActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface UploadLAreaComponent {
        void inject(UploadLAreaActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Binding the view as an instance lets graph members receive it without any module
                 * providing it.
                 */
                @BindsInstance
                UploadLAreaComponent.Builder view(UploadLAreaContract.View view);

                UploadLAreaComponent.Builder appComponent(AppComponent appComponent);

                UploadLAreaComponent build();
        }
}
