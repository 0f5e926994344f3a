package com.pelvitec.movie.fb.sdkimpl.utils

import android.os.Build
import com.dramenia.lib.base.FBApp
import com.dramenia.lib.comm.BizCallback
import java.io.File

/**
 * The app's log for a support order: the device and app, then the process's recent logcat lines,
 * written to a text file in the cache; its path goes to the callback, from a worker thread.
 */
class LogCtl {
    fun fetchLogPath(callback: BizCallback<String>?) {
        Thread {
            try {
                val app = FBApp.getInstance().app
                val info = app.packageManager.getPackageInfo(app.packageName, 0)
                val file = File(app.cacheDir, "fb_log_${System.currentTimeMillis()}.txt")
                file.bufferedWriter().use { out ->
                    out.write("${app.packageName} ${info.versionName} (${info.versionCode})\n")
                    out.write("${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n\n")
                    try {
                        val logcat = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "500", "--pid", android.os.Process.myPid().toString()))
                        logcat.inputStream.bufferedReader().useLines { lines -> lines.forEach { out.write(it + "\n") } }
                    } catch (e: Exception) {
                        out.write("no logcat: ${e.message}\n")
                    }
                }
                callback?.onSuccess(file.absolutePath)
            } catch (e: Exception) {
                callback?.onError()
            }
        }.start()
    }
}
