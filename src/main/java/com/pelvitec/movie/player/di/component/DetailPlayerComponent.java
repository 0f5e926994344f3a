/*
 * Contract for injecting DetailPlayerActivity: a builder takes the activity's view and the
 * AppComponent, build() returns the component, and inject() sets the presenter.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivity;

public interface DetailPlayerComponent {
    void inject(DetailPlayerActivity target);

    interface Builder {
        Builder view(DetailPlayerContract.View view);

        Builder appComponent(AppComponent appComponent);

        DetailPlayerComponent build();
    }
}
