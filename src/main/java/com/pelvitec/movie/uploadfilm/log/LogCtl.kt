/*
 * Zips the day's log folder under "h" on external storage into a .zip and reports that file's path
 * through a callback. fetchLogPath checks that the folder exists, lets checkLog clear old zips,
 * picks a target path, and deletes any file already there. It then zips on a new thread and posts
 * success or error back to the main thread. The folder name and the zip name both come from the
 * clock at call time.
 */
package com.pelvitec.movie.uploadfilm.log

import android.os.Environment
import android.os.Handler
import android.os.Looper

import com.common.use.util.FileUtils
import com.common.use.util.StringUtils
import com.common.use.util.ZipUtils
import com.pelvitec.movie.commonservice.common.BizCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LogCtl {
    private val logPath = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The zip name starts with the same year-month-day prefix as the folder pattern, which is what
     * checkLog matches on.
     */
    private val logfile = SimpleDateFormat("yyyy-MM-dd-HHmmssSSSMMdd")

    /**
     * Set by checkLog to a matching zip path and never cleared, so every later call reuses that
     * path as its target.
     */
    private var logName: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchLogPath(callback: BizCallback<String>?) {
        val sourceDircetory = fileDirectory
        if (StringUtils.isEmpty(sourceDircetory)) {
            callback?.onError()
            return
        }
        val logDir = File(sourceDircetory)
        if (!FileUtils.isDir(logDir)) {
            callback?.onError()
            return
        }

        checkLog()

        val logPath = logName ?: getLogPath()

        // Clears the target so the zip is written fresh instead of onto an old archive.
        if (FileUtils.isFileExists(logPath)) {
            FileUtils.delete(logPath)
        }

        Thread {
            try {
                ZipUtils.zipFile(sourceDircetory, logPath)
                // Posted to the main looper, so callbacks always run on the main thread, never on
                // the worker.
                mainHandler.post { callback?.onSuccess(logPath) }
            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post { callback?.onError() }
            }
        }.start()
    }

    private val fileDirectory: String
        get() {
            val directory = Environment.getExternalStorageDirectory()
            val info = logPath.format(Date())
            return directory.absolutePath + File.separator + "h" + File.separator + info
        }

    private fun getLogPath(): String {
        val directory = Environment.getExternalStorageDirectory()
        val info = logfile.format(Date())

        return (directory.absolutePath
            + File.separator
            + "h"
            + File.separator
            + info
            + ".zip")
    }

    private fun checkLog() {
        // Returns without touching logName when the "h" folder is missing.
        val resultPath = (Environment.getExternalStorageDirectory().absolutePath + File.separator + "h" + File.separator)
        val logRootFile = File(resultPath)
        if (!logRootFile.exists()) {
            return
        }
        val simpleDateFormat = logPath
        val info = simpleDateFormat.format(Date())

        val logs = logRootFile.listFiles()!!
        for (log in logs) {
            // The path is recorded before the delete below, so the name survives even though that
            // zip is removed in the same pass.
            if (log.name.startsWith(info) && log.name.endsWith(".zip")) {
                logName = log.absolutePath
            }

            // Every .zip in the folder is deleted, whatever its date.
            if (log.name.endsWith(".zip")) {
                FileUtils.delete(log)
            }
        }
    }
}
