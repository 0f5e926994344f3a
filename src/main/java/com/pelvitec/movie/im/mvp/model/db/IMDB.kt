package com.pelvitec.movie.im.mvp.model.db

import android.os.Parcelable
import com.common.use.util.Utils
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * The chat database's store: one MMKV file for the chat lists, messages and work orders, keyed as
 * ChatDB, ChatListDB and ChatOrderDB name them. Opened on first use.
 */
object IMDB {

    private val mmkv: MMKV by lazy {
        MMKV.initialize(Utils.getApp().filesDir.absolutePath + File.separator + "im_chat")
        MMKV.mmkvWithID("im_chat_mmkv_id", MMKV.SINGLE_PROCESS_MODE, null)
    }

    /** Every stored key that starts with the prefix; an empty prefix gives none. */
    fun fetchCommonKey(commonKeyPrefix: String?): MutableSet<String>? {
        val keys = hashSetOf<String>()
        if (commonKeyPrefix.isNullOrEmpty()) return keys
        mmkv.allKeys()?.forEach {
            if (it != null && it.startsWith(commonKeyPrefix)) keys.add(it)
        }
        return keys
    }

    fun <T : Parcelable> getCommonCache(cacheKey: String?, tClass: Class<T>, defaultValue: T?): T? {
        return mmkv.decodeParcelable(cacheKey, tClass, defaultValue)
    }

    fun getCommonIntegerCache(cacheKey: String?): Int = mmkv.decodeInt(cacheKey)

    fun putCommonCache(cacheKey: String?, value: Int) {
        mmkv.encode(cacheKey, value)
    }

    fun putCommonCache(cacheKey: String?, value: Parcelable?): Boolean = mmkv.encode(cacheKey, value)

    fun clearCommonKey(cacheKey: String?) {
        if (!cacheKey.isNullOrEmpty()) mmkv.remove(cacheKey)
    }

    fun clearAll() {
        mmkv.clearAll()
    }
}
