/*
 * Commands that a player host exposes: going full screen, completing at a position, and finishing
 * a purchase.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player

interface UpPlayerControl {

    fun fullScreen()

    fun complete(position: Long)

    //购买完成

    fun buyComplete()
}
