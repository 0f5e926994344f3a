package com.elroro.star.plugins.player

/**
 * Told when the Dart side initialises and releases the live player (LivePlayerFlutterPlugin).
 */
interface PlayerPluginListener {
    fun onInit()

    fun onRelease()
}
