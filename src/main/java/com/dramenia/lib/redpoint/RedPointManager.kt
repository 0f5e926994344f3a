package com.dramenia.lib.redpoint

/** One instance of each red point kind. */
object RedPointManager {
    private val points = mutableMapOf<Class<*>, Any>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getRedPoint(type: Class<T>): T = synchronized(points) {
        points.getOrPut(type) { type.newInstance() } as T
    }
}
