/*
 * Dagger component in activity scope whose one method injects SystemMessageFragment, with no
 * modules declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.fragment.SystemMessageFragment;

import dagger.Component;

@ActivityScope
@Component
public interface SystemMessageComponent {
        void inject(SystemMessageFragment fragment);
}
