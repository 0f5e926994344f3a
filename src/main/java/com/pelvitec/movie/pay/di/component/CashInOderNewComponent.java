/*
 * Declares the ActivityScope graph for CashInOderNewActivity: the builder takes the view and the
 * AppComponent, build creates the component, and inject then fills the activity's injected
 * members.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.CashInOderNewContract;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderNewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of CashInOderNewActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CashInOderNewComponent {
        void inject(CashInOderNewActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * BindsInstance puts this exact object into the graph as its
                 * CashInOderNewContract.View binding.
                 */
                @BindsInstance
                CashInOderNewComponent.Builder view(CashInOderNewContract.View view);

                CashInOderNewComponent.Builder appComponent(AppComponent appComponent);

                CashInOderNewComponent build();
        }
}
