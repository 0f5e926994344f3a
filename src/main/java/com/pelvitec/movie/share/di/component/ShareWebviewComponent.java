/*
 * Declares the Dagger component that injects ShareWebviewFragment. Its builder takes the view as a
 * bound instance and the AppComponent as a dependency, and must have both before build;
 * DaggerShareWebviewComponent implements it.
 */
package com.pelvitec.movie.share.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.share.mvp.contract.ShareWebviewContract;
import com.pelvitec.movie.share.mvp.ui.fragment.ShareWebviewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ShareWebviewComponent {
    void inject(ShareWebviewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShareWebviewComponent.Builder view(ShareWebviewContract.View view);

        ShareWebviewComponent.Builder appComponent(AppComponent appComponent);

        ShareWebviewComponent build();
    }
}
