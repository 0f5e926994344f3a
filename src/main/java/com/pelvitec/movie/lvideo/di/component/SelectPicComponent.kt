/*
 * Activity-scoped Dagger component whose only method injects dependencies into a
 * SelectPicActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.SelectPicActivity
import dagger.Component

@ActivityScope
@Component
interface SelectPicComponent {
    fun inject(activity: SelectPicActivity?)
}
