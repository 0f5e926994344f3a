/*
 * Contract for injecting LocalPlayerActivity: a builder takes the view and the AppComponent,
 * build() returns the component, and inject() sets the activity's presenter.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;
import com.pelvitec.movie.player.mvp.ui.activity.LocalPlayerActivity;

public interface LocalPlayerComponent {
    void inject(LocalPlayerActivity target);

    interface Builder {
        Builder view(LocalPlayerContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalPlayerComponent build();
    }
}
