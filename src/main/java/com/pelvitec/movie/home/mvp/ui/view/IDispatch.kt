/*
 * Lets a page reset its position and hand over its Fragment.
 */
package com.pelvitec.movie.home.mvp.ui.view

import androidx.fragment.app.Fragment

interface IDispatch {
    fun initPosition()

    fun provideFragment(): Fragment
}
