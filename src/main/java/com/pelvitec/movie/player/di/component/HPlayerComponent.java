/*
 * Contract for injecting HPlayerFragment: its builder takes the view and the AppComponent, build()
 * yields the component, and inject() gives the fragment its presenter.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragment;

public interface HPlayerComponent {
    void inject(HPlayerFragment target);

    interface Builder {
        Builder view(HPlayerContract.View view);

        Builder appComponent(AppComponent appComponent);

        HPlayerComponent build();
    }
}
