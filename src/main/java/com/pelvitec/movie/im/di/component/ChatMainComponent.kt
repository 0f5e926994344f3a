/*
 * Dagger component, under the fragment scope, whose single inject method fills the injectable
 * members of a ChatMainActivity.
 */
package com.pelvitec.movie.im.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.im.mvp.ui.activity.ChatMainActivity

import dagger.Component

/**
 *
 * 生成一个Component类（根据@Component注解会生成一个DaggerXXXComponent类）
 * DaggerxxxComponent介于@Component标记的接口和本类之间做为桥梁。
 */
@FragmentScope
@Component
interface ChatMainComponent {
    fun inject(activity: ChatMainActivity)
}
