/*
 * Declares the Dagger component that injects NotExistActivity. It carries ActivityScope and uses
 * the AppComponent as its dependency.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.NotExistContract;
import com.pelvitec.movie.pay.mvp.ui.activity.NotExistActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of NotExistActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NotExistComponent {
        void inject(NotExistActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                NotExistComponent.Builder view(NotExistContract.View view);

                /**
                 * Gives access to the objects the AppComponent exposes, such as the repository
                 * manager.
                 */
                NotExistComponent.Builder appComponent(AppComponent appComponent);

                NotExistComponent build();
        }
}
