/*
 * Installs SafeDownloadStore into the process-wide OkDownload singleton at most once. An
 * AtomicBoolean makes later or concurrent calls return at once, and any failure while building or
 * setting the singleton is logged, so OkDownload keeps its default store.
 */
package com.pelvitec.movie.update.download

import android.content.Context
import com.liulishuo.okdownload.OkDownload
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OkDownload 安装期接线：把 SafeDownloadStore 注入为全局单例 OkDownload 的 store。
 * 调用方应在首次使用 OkDownload 的代码路径之前调用一次，重复调用会被忽略。
 */
object DownloadStoreInitializer {

    private val installed = AtomicBoolean(false)

    @JvmStatic
    fun install(context: Context) {
        // The flag is set before the attempt, so a failed install is never retried on later calls.
        if (!installed.compareAndSet(false, true)) {
            return
        }
        try {
            val appContext = context.applicationContext
            val customBuilder = OkDownload.Builder(appContext)
                    .downloadStore(SafeDownloadStore(appContext))
            OkDownload.setSingletonInstance(customBuilder.build())
            Timber.i("SafeDownloadStore installed, okdownload remit sync bypassed")
        } catch (t: Throwable) {
            // 单例创建失败时退回 SDK 默认 store
            Timber.w(t, "install SafeDownloadStore failed, fallback to okdownload default store")
        }
    }

}
