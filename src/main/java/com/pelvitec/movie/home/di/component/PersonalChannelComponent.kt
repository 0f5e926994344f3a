/*
 * Dagger component in fragment scope, with no modules or dependencies, that injects
 * PersonalChannelFragment's members.
 */
package com.pelvitec.movie.home.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.home.mvp.ui.fragment.PersonalChannelFragment
import dagger.Component

@FragmentScope
@Component
interface PersonalChannelComponent {

    fun inject(fragment: PersonalChannelFragment)
}
