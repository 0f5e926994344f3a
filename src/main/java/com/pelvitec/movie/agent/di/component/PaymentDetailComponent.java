/*
 * Declares the activity-scoped Dagger graph for PaymentDetailActivity. Its builder binds the
 * screen's view instance and links the app-wide AppComponent, and inject then fills the activity's
 * injected members.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;
import com.pelvitec.movie.agent.mvp.ui.activity.PaymentDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface PaymentDetailComponent {
    void inject(PaymentDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view can be injected into anything this graph builds.
         */
        @BindsInstance
        PaymentDetailComponent.Builder view(PaymentDetailContract.View view);

        PaymentDetailComponent.Builder appComponent(AppComponent appComponent);

        PaymentDetailComponent build();
    }
}
