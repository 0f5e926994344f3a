/*
 * Declares an empty singleton object with no members or state.
 */
package com.elroro.star.plugins.player

object PlayState
