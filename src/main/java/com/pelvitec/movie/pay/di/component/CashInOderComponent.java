/*
 * Declares the ActivityScope graph for CashInOderActivity: the builder takes the activity's view
 * and the AppComponent, build creates the component, and inject fills the activity's injected
 * members.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of CashInOderActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CashInOderComponent {
        void inject(CashInOderActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * BindsInstance binds this object itself as CashInOderContract.View for everything
                 * the graph builds.
                 */
                @BindsInstance
                CashInOderComponent.Builder view(CashInOderContract.View view);

                CashInOderComponent.Builder appComponent(AppComponent appComponent);

                CashInOderComponent build();
        }
}
