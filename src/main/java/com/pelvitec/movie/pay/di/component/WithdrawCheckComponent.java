/*
 * Declares the Dagger component that injects WithdrawCheckActivity. It carries ActivityScope and
 * depends on the AppComponent, and DaggerWithdrawCheckComponent's private Builder implements the
 * Builder declared here.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;
import com.pelvitec.movie.pay.mvp.ui.activity.WithdrawCheckActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of WithdrawCheckActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface WithdrawCheckComponent {
        void inject(WithdrawCheckActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                WithdrawCheckComponent.Builder view(WithdrawCheckContract.View view);

                /**
                 * The implementing build() throws IllegalStateException if this was never set.
                 */
                WithdrawCheckComponent.Builder appComponent(AppComponent appComponent);

                WithdrawCheckComponent build();
        }
}
