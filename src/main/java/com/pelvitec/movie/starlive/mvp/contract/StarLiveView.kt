package com.pelvitec.movie.starlive.mvp.contract

import com.jess.arms.mvp.IView

/**
 * The live tab: a loading view until the live SDK has logged the user in, then the live room.
 */
interface StarLiveView : IView {
    fun showLiveView()
}
