/*
 * Declares the activity-scoped Dagger graph for QuotaConversionActivity, whose builder takes the
 * view instance and the AppComponent it depends on.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.agent.mvp.ui.activity.QuotaConversionActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface QuotaConversionComponent {
    /**
     * Call only on a component built with both view and appComponent; it assigns the activity's
     * injected fields.
     */
    void inject(QuotaConversionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        QuotaConversionComponent.Builder view(QuotaConversionContract.View view);

        QuotaConversionComponent.Builder appComponent(AppComponent appComponent);

        QuotaConversionComponent build();
    }
}
