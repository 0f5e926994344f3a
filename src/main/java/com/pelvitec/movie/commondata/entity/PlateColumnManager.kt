package com.pelvitec.movie.commondata.entity

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commondata.entity.rep.PlateColumn

/**
 * The home tabs the user keeps and the ones offered under "more", kept across starts.
 *
 * The server's plates split into the default tabs (fixed plates, and removable ones the server
 * presets) and the default "more" list (the other removable plates). The user's own two lists
 * start as those defaults; later server lists update them: plates gone from the server are
 * dropped, fixed plates always stay on the home list, and removable plates the user has never
 * seen join the "more" list marked new.
 */
object PlateColumnManager {

    private const val PREFS = "plate_column"
    private const val KEY_DEFAULT = "default"
    private const val KEY_MORE_DEFAULT = "more_default"
    private const val KEY_HOME = "home"
    private const val KEY_MORE = "more"
    private const val KEY_SEEN = "seen_ids"
    private const val KEY_NAMES = "names"

    private val gson = Gson()
    private val listType = object : TypeToken<ArrayList<PlateColumn>>() {}.type
    // the running application's preferences (a test's new application gets its own)
    private fun prefs(): SharedPreferences {
        return AppManager.getAppManager().app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    private fun read(key: String): ArrayList<PlateColumn>? {
        val json = prefs().getString(key, null) ?: return null
        return gson.fromJson(json, listType)
    }

    private fun write(key: String, list: List<PlateColumn>?) {
        prefs().edit().putString(key, gson.toJson(ArrayList(list ?: emptyList()))).apply()
    }

    private fun isDefaultTab(column: PlateColumn) = !column.isPersonalityFlag || column.presetFlag == 1

    /** Stores the server's split into default tabs and default "more" plates. */
    fun savePlateColumnDefaultInfo(list: List<PlateColumn>?) {
        val all = list ?: emptyList()
        write(KEY_DEFAULT, all.filter { isDefaultTab(it) })
        write(KEY_MORE_DEFAULT, all.filterNot { isDefaultTab(it) })
    }

    fun fetchDefaultPlateColumn(): ArrayList<PlateColumn> = read(KEY_DEFAULT) ?: arrayListOf()

    fun fetchMoreDefaultPlateColumnInfo(): ArrayList<PlateColumn> = read(KEY_MORE_DEFAULT) ?: arrayListOf()

    /** Brings the user's two lists in line with the server's plates (see the class comment). */
    fun handlePlateColumnData(list: List<PlateColumn>?) {
        val server = list ?: emptyList()
        val home = read(KEY_HOME)
        if (home == null) {
            write(KEY_HOME, server.filter { isDefaultTab(it) })
            write(KEY_MORE, server.filterNot { isDefaultTab(it) })
            return
        }
        val byId = server.associateBy { it.plateId }
        val seen = seenIds()
        val newHome = home.mapNotNull { byId[it.plateId] }.toMutableList()
        server.filter { !it.isPersonalityFlag && newHome.none { h -> h.plateId == it.plateId } }
            .forEach { newHome.add(it) }
        val newMore = (read(KEY_MORE) ?: arrayListOf()).mapNotNull { byId[it.plateId] }.toMutableList()
        server.filter { it.isPersonalityFlag }
            .filter { s -> newHome.none { it.plateId == s.plateId } && newMore.none { it.plateId == s.plateId } }
            .forEach { newMore.add(it) }
        newMore.forEach { it.isNew = seen.isNotEmpty() && !seen.contains(it.plateId) }
        write(KEY_HOME, newHome)
        write(KEY_MORE, newMore)
    }

    /** Remembers every plate's name by id. */
    fun saveAllPlate(list: List<PlateColumn>?) {
        val names = getPlateMap()
        list?.forEach { if (it.plateName != null) names[it.plateId] = it.plateName }
        prefs().edit().putString(KEY_NAMES, gson.toJson(names)).apply()
        if (seenIds().isEmpty()) {
            markSeen(list)
        }
    }

    /** Names of the plates by id. */
    fun getPlateMap(): MutableMap<Int?, String?> {
        val json = prefs().getString(KEY_NAMES, null) ?: return HashMap()
        return gson.fromJson(json, object : TypeToken<HashMap<Int?, String?>>() {}.type)
    }

    /** Whether the server lists a plate the user has not seen yet. */
    fun isNewData(list: List<PlateColumn>?): Boolean {
        val seen = seenIds()
        return list?.any { !seen.contains(it.plateId) } ?: false
    }

    /** The user has seen the plates: none of them counts as new any more. */
    fun handleNewData(list: List<PlateColumn>?) {
        markSeen(list)
        val more = read(KEY_MORE) ?: return
        more.forEach { it.isNew = false }
        write(KEY_MORE, more)
    }

    private fun seenIds(): Set<Int> {
        val json = prefs().getString(KEY_SEEN, null) ?: return emptySet()
        return gson.fromJson<List<Int>>(json, object : TypeToken<List<Int>>() {}.type).toSet()
    }

    private fun markSeen(list: List<PlateColumn>?) {
        val ids = seenIds().toMutableSet()
        list?.forEach { ids.add(it.plateId) }
        prefs().edit().putString(KEY_SEEN, gson.toJson(ids.toList())).apply()
    }

    fun fetchPlateColumnInfo(): ArrayList<PlateColumn> = read(KEY_HOME) ?: fetchDefaultPlateColumn()

    fun fetchMorePlateColumnInfo(): ArrayList<PlateColumn> = read(KEY_MORE) ?: fetchMoreDefaultPlateColumnInfo()

    fun savePlateColumnInfo(list: List<PlateColumn>?) = write(KEY_HOME, list)

    fun saveMorePlateColumnInfo(list: List<PlateColumn>?) = write(KEY_MORE, list)

    /** Adds a plate to the end of the home tabs, once. */
    fun addPlateColumnInfo(column: PlateColumn) {
        val home = fetchPlateColumnInfo()
        if (home.none { it.plateId == column.plateId }) home.add(column)
        write(KEY_HOME, home)
    }

    /** Takes a plate off the "more" list. */
    fun removeMorePlateColumnInfo(column: PlateColumn) {
        val more = fetchMorePlateColumnInfo()
        more.removeAll { it.plateId == column.plateId }
        write(KEY_MORE, more)
    }
}
