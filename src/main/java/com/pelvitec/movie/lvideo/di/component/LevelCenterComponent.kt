/*
 * Activity-scoped Dagger component whose only method injects dependencies into a
 * LevelCenterActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.LevelCenterActivity
import dagger.Component

@ActivityScope
@Component
interface LevelCenterComponent {
    fun inject(activity: LevelCenterActivity?)
}
