/*
 * Contract for injecting LongVideoDetailPlayerActivity: its builder accepts the activity's view
 * and the AppComponent, build() produces the component, and inject() installs the presenter.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.LongVideoDetailPlayerContract;
import com.pelvitec.movie.player.mvp.ui.activity.LongVideoDetailPlayerActivity;

public interface LongVideoDetailPlayerComponent {
    void inject(LongVideoDetailPlayerActivity target);

    interface Builder {
        Builder view(LongVideoDetailPlayerContract.View view);

        Builder appComponent(AppComponent appComponent);

        LongVideoDetailPlayerComponent build();
    }
}
