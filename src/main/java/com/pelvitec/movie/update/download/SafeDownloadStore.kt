/*
 * Wraps OkDownload's default database-backed DownloadStore and forwards every call to it. Read
 * calls pass through unchanged. Write and lifecycle calls catch SQLiteException, log it with
 * Timber and map it to a fixed outcome: createAndInsert rethrows it as IOException, update returns
 * true, markFileDirty and markFileClear return false, and the Unit callbacks simply return.
 */
package com.pelvitec.movie.update.download

import android.content.Context
import android.database.sqlite.SQLiteException
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore
import com.liulishuo.okdownload.core.cause.EndCause
import timber.log.Timber
import java.io.IOException

/**
 * 兜底型 DownloadStore：委托给 okdownload 默认的数据库 store，
 * 写操作中的 SQLiteException 被吞掉（createAndInsert 则转为 IOException）。
 * 该类本身不持有任何业务态。
 */
class SafeDownloadStore(
        context: Context,
) : DownloadStore {

    /**
     * Created once per wrapper; every override below goes through it, so the wrapper keeps no
     * state of its own.
     */
    private val delegate: DownloadStore =
            Util.createDefaultDatabase(context.applicationContext)

    /**
     * Reads are not guarded, so any exception from the delegate, SQLite included, reaches the
     * caller.
     */
    override fun get(id: Int): BreakpointInfo? {
        return delegate.get(id)
    }

    override fun getResponseFilename(url: String?): String? {
        return delegate.getResponseFilename(url)
    }

    override fun findAnotherInfoFromCompare(task: DownloadTask, ignored: BreakpointInfo): BreakpointInfo? {
        return delegate.findAnotherInfoFromCompare(task, ignored)
    }

    override fun isOnlyMemoryCache(): Boolean {
        return delegate.isOnlyMemoryCache
    }

    override fun isFileDirty(id: Int): Boolean {
        return delegate.isFileDirty(id)
    }

    override fun getAfterCompleted(id: Int): BreakpointInfo? {
        return delegate.getAfterCompleted(id)
    }

    override fun findOrCreateId(task: DownloadTask): Int {
        return delegate.findOrCreateId(task)
    }

    @Throws(IOException::class)
    override fun createAndInsert(task: DownloadTask): BreakpointInfo {
        // Only SQLiteException is converted; the original stays attached as the cause, so the
        // database error remains visible in the trace.
        try {
            return delegate.createAndInsert(task)
        } catch (e: SQLiteException) {
            // 不外溢 SQLiteException，转成 IOException 交给调用方处理
            throw IOException("createAndInsert failed due to sqlite", e)
        }
    }

    @Throws(IOException::class)
    override fun update(breakpointInfo: BreakpointInfo): Boolean {
        // After a SQLiteException this still returns true, so a caller cannot tell a failed update
        // from a successful one; only the warning log records it.
        return try {
            delegate.update(breakpointInfo)
        } catch (e: SQLiteException) {
            // 把更新失败当作成功返回
            Timber.w(e, "SafeDownloadStore.update swallowed SQLiteException")
            true
        }
    }

    @Throws(IOException::class)
    override fun onSyncToFilesystemSuccess(info: BreakpointInfo, blockIndex: Int, increaseLength: Long) {
        // If this write fails, progress for this block is not persisted, but the call returns
        // normally and the download continues.
        try {
            delegate.onSyncToFilesystemSuccess(info, blockIndex, increaseLength)
        } catch (e: SQLiteException) {
            // 单次进度写入失败直接吞掉
            Timber.w(e, "SafeDownloadStore.onSyncToFilesystemSuccess swallowed SQLiteException")
        }
    }

    /**
     * remove, onTaskStart and onTaskEnd return Unit, so a database error here produces only a
     * warning and the caller carries on.
     */
    override fun remove(id: Int) {
        try {
            delegate.remove(id)
        } catch (e: SQLiteException) {
            Timber.w(e, "SafeDownloadStore.remove swallowed SQLiteException")
        }
    }

    override fun onTaskStart(id: Int) {
        try {
            delegate.onTaskStart(id)
        } catch (e: SQLiteException) {
            Timber.w(e, "SafeDownloadStore.onTaskStart swallowed SQLiteException")
        }
    }

    override fun onTaskEnd(id: Int, cause: EndCause, exception: Exception?) {
        try {
            delegate.onTaskEnd(id, cause, exception)
        } catch (e: SQLiteException) {
            Timber.w(e, "SafeDownloadStore.onTaskEnd swallowed SQLiteException")
        }
    }

    override fun markFileDirty(id: Int): Boolean {
        // On a database error this returns false, reporting that the dirty mark was not stored;
        // markFileClear below follows the same rule.
        return try {
            delegate.markFileDirty(id)
        } catch (e: SQLiteException) {
            Timber.w(e, "SafeDownloadStore.markFileDirty swallowed SQLiteException")
            false
        }
    }

    override fun markFileClear(id: Int): Boolean {
        return try {
            delegate.markFileClear(id)
        } catch (e: SQLiteException) {
            Timber.w(e, "SafeDownloadStore.markFileClear swallowed SQLiteException")
            false
        }
    }

}
