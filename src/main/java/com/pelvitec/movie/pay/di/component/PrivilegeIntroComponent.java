/*
 * Declares the Dagger component that injects PrivilegeIntroActivity. It carries ActivityScope and
 * takes framework objects from the AppComponent dependency.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.PrivilegeIntroContract;
import com.pelvitec.movie.pay.mvp.ui.activity.PrivilegeIntroActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of PrivilegeIntroActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface PrivilegeIntroComponent {
        void inject(PrivilegeIntroActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                PrivilegeIntroComponent.Builder view(PrivilegeIntroContract.View view);

                /**
                 * Parent component whose exposed methods supply the presenter's shared framework
                 * parts.
                 */
                PrivilegeIntroComponent.Builder appComponent(AppComponent appComponent);

                PrivilegeIntroComponent build();
        }
}
