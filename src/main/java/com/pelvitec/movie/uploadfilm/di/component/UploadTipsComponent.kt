/*
 * Dagger component, scoped to one activity, that injects dependencies into UploadTipsActivity.
 */
package com.pelvitec.movie.uploadfilm.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsActivity

import dagger.Component

@ActivityScope
@Component
interface UploadTipsComponent {
    fun inject(activity: UploadTipsActivity)
}
