/*
 * Fragment-scoped Dagger component whose only method injects dependencies into an
 * UploadVideoFragment.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.lvideo.mvp.ui.fragment.UploadVideoFragment
import dagger.Component

@FragmentScope
@Component
interface UploadVideoComponent {
    fun inject(fragment: UploadVideoFragment?)
}
