/*
 * Keeps a newest-first list of platform numbers in DataStore.
 */
package com.pelvitec.movie.commonres.utils.data

import com.google.gson.reflect.TypeToken

/**
 * Game platforms the user opened, newest first, at most [MAX_HISTORY].
 */
object GameDataHelper {

    private const val KEY = "game_history"
    const val MAX_HISTORY = 8

    fun saveHistoryGameData(platform: Int) {
        val history = getHistoryGameData().toMutableList()
        // Removing the platform first keeps each one only once: saving 3 on [5, 3, 7] gives [3, 5,
        // 7]. take then drops anything past eight.
        history.remove(platform)
        history.add(0, platform)
        DataStore.put(KEY, history.take(MAX_HISTORY))
    }

    fun getHistoryGameData(): List<Int> =
        DataStore.get<List<Int>>(KEY, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
}
