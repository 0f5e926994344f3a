/*
 * Declares the Dagger component that injects SelectPayActivity. It is ActivityScope-bound and
 * depends on the AppComponent.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.SelectPayContract;
import com.pelvitec.movie.pay.mvp.ui.activity.SelectPayActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of SelectPayActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectPayComponent {
        void inject(SelectPayActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                SelectPayComponent.Builder view(SelectPayContract.View view);

                /**
                 * Supplies the framework objects that the AppComponent exposes.
                 */
                SelectPayComponent.Builder appComponent(AppComponent appComponent);

                SelectPayComponent build();
        }
}
