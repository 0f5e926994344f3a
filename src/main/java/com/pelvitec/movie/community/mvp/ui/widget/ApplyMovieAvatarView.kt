/*
 * Declares a LinearLayout subclass with only the two-argument constructor, adding no behavior.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ApplyMovieAvatarView : LinearLayout {
    constructor(context: Context , attr: AttributeSet?) : super(context , attr)

}
