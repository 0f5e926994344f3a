/*
 * Declares the ActivityScope graph for ChargeRecordActivity: the builder takes the view and the
 * AppComponent, build creates the component, and inject then fills the activity's injected members
 * from it.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.ChargeRecordContract;
import com.pelvitec.movie.pay.mvp.ui.activity.ChargeRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of ChargeRecordActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ChargeRecordComponent {
        void inject(ChargeRecordActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * BindsInstance makes the given object the graph's ChargeRecordContract.View, with
                 * no module needed.
                 */
                @BindsInstance
                ChargeRecordComponent.Builder view(ChargeRecordContract.View view);

                ChargeRecordComponent.Builder appComponent(AppComponent appComponent);

                ChargeRecordComponent build();
        }
}
