/*
 * Wraps one encrypted MMKV key-value store as a process-wide singleton that caches typed values by
 * string key. The first access to the object runs init, which sets the MMKV root directory, opens
 * the store and registers the object as MMKV's callback handler. Every other method then reads or
 * writes through the mmkv field, which each one dereferences with !!. Put and get overloads pair
 * by value type, and the prefix helpers find and remove groups of keys that share a prefix.
 */
package com.dramenia.lib.data.db

import android.os.Parcelable
import com.dramenia.lib.utils.StorageUtils2
import com.dramenia.lib.utils.StringUtils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import java.io.File

object IMDB : MMKVHandler {

    private const val MMKV_ID: String = "im_mmkv_id"
    private const val CRYPT_KEY: String = "YOUR_CRYPT_KEY"
    /**
     * Set once in initDB and null only before init has run.
     */
    private var mmkv: MMKV? = null


    init {
        initDB()
    }

    private fun initDB() {
        val rootDir = StorageUtils2.getRootPath() + File.separator + "im_db.session"

        // MMKV must be initialized before mmkvWithID opens a store, and the store file lives under
        // this root directory.
        MMKV.initialize(rootDir)
        // Opened in single-process mode, with its contents encrypted using CRYPT_KEY.
        mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.SINGLE_PROCESS_MODE, CRYPT_KEY)
        MMKV.setLogLevel(MMKVLogLevel.LevelDebug)
        // Routes MMKV's log, CRC-failure and file-length callbacks to the overrides in this
        // object.
        MMKV.registerHandler(this)
    }

    fun clean() {
        // Drops the in-memory copy, then clears every key in the store, so any later read finds
        // nothing.
        mmkv!!.clearMemoryCache()
        mmkv!!.clearAll()
    }

    fun clearAllCommonKey(cacheKey: String?) {
        if (StringUtils.isEmpty(cacheKey)) {
            return
        }

        // Removes matching keys one at a time; the prefix "chat_" removes "chat_1" and "chat_2"
        // but keeps "user_1".
        val keys = fetchCommonKey(cacheKey) ?: return

        keys.forEach {
            clearCommonKey(it)
        }
    }

    fun clearCommonKey(cacheKey: String?) {
        if (StringUtils.isEmpty(cacheKey)) {
            return
        }

        mmkv!!.remove(cacheKey)
    }

    // All stored keys that start with the given prefix
    fun fetchCommonKey(commonKeyPrefix: String?): MutableSet<String>? {
        val keys = hashSetOf<String>()

        // An empty or null prefix yields no keys instead of matching all of them.
        if (StringUtils.isEmpty(commonKeyPrefix)) {
            return keys
        }

        // A null key array leaves the set empty, and empty key strings are skipped.
        mmkv!!.allKeys()?.apply {
            forEach {
                if (StringUtils.isNotEmpty(it)) {
                    if (it.startsWith(commonKeyPrefix!!)) {
                        keys.add(it)
                    }
                }
            }
        }

        return keys
    }

    fun getCommonBoolCache(cacheKey: String?): Boolean {
        // A missing key reads as false; the overload below lets the caller choose the fallback.
        return mmkv!!.decodeBool(cacheKey)
    }

    fun getCommonBoolCache(cacheKey: String?, defaultValue: Boolean): Boolean {
        return mmkv!!.decodeBool(cacheKey, defaultValue)
    }

    fun <T : Parcelable?> getCommonCache(cacheKey: String?, tClass: Class<T>): T {
        // T may be nullable, so a missing key can come back as null.
        return mmkv!!.decodeParcelable(cacheKey, tClass)
    }

    fun <T : Parcelable?> getCommonCache(
        cacheKey: String?,
        tClass: Class<T>,
        defaultValue: T?
    ): T? {
        return mmkv!!.decodeParcelable(cacheKey, tClass, defaultValue)
    }

    fun getCommonCache(cacheKey: String?): String? {
        // A missing key reads as null.
        return mmkv!!.decodeString(cacheKey)
    }

    fun getCommonDoubleCache(cacheKey: String?): Double {
        return mmkv!!.decodeDouble(cacheKey)
    }

    fun getCommonIntegerCache(cacheKey: String?): Int {
        // A missing key reads as 0.
        return mmkv!!.decodeInt(cacheKey)
    }

    fun getCommonIntegerCache(cacheKey: String?, defaultValue: Int): Int {
        return mmkv!!.decodeInt(cacheKey, defaultValue)
    }

    fun getCommonLongCache(cacheKey: String?): Long {
        // A missing key reads as 0.
        return mmkv!!.decodeLong(cacheKey)
    }

    override fun mmkvLog(
        level: MMKVLogLevel?,
        file: String?,
        line: Int,
        function: String?,
        message: String?
    ) {
        //ignore
    }

    /**
     * Returning null picks no recovery strategy here and leaves the choice to MMKV.
     */
    override fun onMMKVCRCCheckFail(mmapId: String?): MMKVRecoverStrategic? {
        //ignore this call

        return null
    }

    override fun onMMKVFileLengthError(mmapId: String?): MMKVRecoverStrategic? {
        //ignore this call

        return null
    }

    fun putCommonCache(cacheKey: String?, value: Double) {
        mmkv!!.encode(cacheKey, value)
    }

    fun putCommonCache(cacheKey: String?, type: Int) {
        mmkv!!.encode(cacheKey, type)
    }

    fun putCommonCache(cacheKey: String?, value: Long) {
        mmkv!!.encode(cacheKey, value)
    }

    fun putCommonCache(cacheKey: String?, cacheValue: String?) {
        mmkv!!.encode(cacheKey, cacheValue)
    }

    fun putCommonCache(cacheKey: String?, cacheValue: Boolean) {
        mmkv!!.encode(cacheKey, cacheValue)
    }

    /**
     * Only this overload passes back the success flag from encode; the others discard it.
     */
    fun putCommonCache(cacheKey: String?, value: Parcelable?): Boolean {
        return mmkv!!.encode(cacheKey, value)
    }

    override fun wantLogRedirecting(): Boolean {

        // With false, MMKV keeps its own log output and never calls mmkvLog, even at the debug
        // level set in initDB.
        return false
    }
}
