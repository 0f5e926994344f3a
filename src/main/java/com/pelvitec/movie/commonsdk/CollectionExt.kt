package com.pelvitec.movie.commonsdk

/** Removes the last entry of the list when it has one. */
fun <T> MutableList<T>.safeRemoveLast() {
    if (isNotEmpty()) removeAt(size - 1)
}
