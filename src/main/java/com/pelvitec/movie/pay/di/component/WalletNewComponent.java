/*
 * Declares the Dagger component that injects WalletNewActivity. It carries ActivityScope and draws
 * framework objects from the AppComponent.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.WalletNewContract;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of WalletNewActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface WalletNewComponent {
        void inject(WalletNewActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                WalletNewComponent.Builder view(WalletNewContract.View view);

                /**
                 * Supplies the parent component. Only what it exposes is injectable.
                 */
                WalletNewComponent.Builder appComponent(AppComponent appComponent);

                WalletNewComponent build();
        }
}
