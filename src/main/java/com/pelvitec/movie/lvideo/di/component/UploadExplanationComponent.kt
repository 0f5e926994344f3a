/*
 * Activity-scoped Dagger component whose only method injects dependencies into an
 * UploadExplanationActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadExplanationActivity
import dagger.Component

@ActivityScope
@Component
interface UploadExplanationComponent {
    fun inject(activity: UploadExplanationActivity?)
}
