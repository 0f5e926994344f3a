/*
 * Stores beans as Gson JSON strings under keys in one private preferences file. Putting null
 * stores a null string, which removes the key, so get then returns null.
 */
package com.pelvitec.movie.commonres.utils.data

import android.content.Context
import com.google.gson.Gson
import com.jess.arms.integration.AppManager
import java.lang.reflect.Type

/**
 * Keeps beans as JSON in the app's preferences, so cached server data lasts across starts.
 */
internal object DataStore {

    private const val PREFS = "commonres_data"
    private val gson = Gson()

    private fun prefs() = AppManager.getAppManager().app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        prefs().edit().putString(key, if (value == null) null else gson.toJson(value)).apply()
    }

    fun <T> get(key: String, type: Type): T? {
        val json = prefs().getString(key, null) ?: return null
        // The given type drives Gson, so generic lists need a TypeToken. It must match what was
        // stored under the key.
        return gson.fromJson<T>(json, type)
    }

    fun remove(key: String) {
        prefs().edit().remove(key).apply()
    }
}
