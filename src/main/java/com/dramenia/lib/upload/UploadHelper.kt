/*
 * Prepares files for upload. It compresses images with Luban, fetches a log path from the SDK's
 * feedback component, and probes a video with ffprobe before filling in its cover, size and
 * dimension. Each entry point reports through a NetCallback, and successful results are handed
 * over on the main thread. The failure paths of the log and probe callbacks call onFail on
 * whichever thread invokes them.
 */
package com.dramenia.lib.upload

import android.content.Context
import android.net.Uri
import com.dramenia.FBSdk
import com.dramenia.lib.base.ActivityStack
import com.dramenia.lib.comm.BizCallback
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.upload.model.PostContent2
import com.dramenia.lib.utils.FileUtils2
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.utils.video.VideoInfo
import com.dramenia.lib.widget.loading.LoadingDialog
import com.video.editor.ffmpeg.FFmpegUtil
import com.video.editor.ffmpeg.OnHandleListener
import com.video.editor.ffmpeg.handler.FFmpegHandler
import com.video.editor.ffmpeg.handler.JsonParseTool
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

class UploadHelper {

    fun compressPaths(context: Context, paths: List<String>, callback: NetCallback<in ArrayList<String>>) {
        // Path conversion runs on the caller's thread before the stream starts, so anything it
        // throws goes to the caller, not to onFail.
        val files = paths.map {
            if (StringUtils.isContentUri(it)) {
                val url = StringUtils.toFilePath(FileUtils2.getPathFromUri(ActivityStack.getInstance().currentActivity(), Uri.parse(it)))
                File(url)
            } else {
                File(StringUtils.toFilePath(it))
            }
        }
        Flowable.just(files)
                .observeOn(Schedulers.io())
                .map {
                    compressFiles(context, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    callback.onFail(it.message)
                }
                .onErrorResumeNext(Flowable.empty())
                .subscribe {
                    deliverPaths(callback, it)
                }
    }

    /**
     * 上传日志
     */
    fun uploadLog(callback: NetCallback<String>) {
        // The `!!` throws if no activity is current; the dialog needs one.
        val activity = ActivityStack.getInstance().currentActivity()!!
        val loadingDialog = LoadingDialog(activity)
        // Shown before the fetch and hidden by LogPathCallback on either outcome.
        loadingDialog.showDialog()
        FBSdk.commonFeedback?.fetchLogPath(LogPathCallback(loadingDialog, callback))
    }

    /**
     * 视频上传前探测信息
     */
    fun probeMediaFormat(content: PostContent2, callback: NetCallback<PostContent2>) {
        val cmd = FFmpegUtil.probeFormat(content.vodPath)
        FFmpegHandler().executeFFprobeCmd(cmd, ProbeCallback(content, callback))
    }

    private class LogPathCallback(private val loadingDialog: LoadingDialog,
                                  private val callback: NetCallback<String>) : BizCallback<String> {

        override fun onSuccess(path: String?) {
            loadingDialog.hiddenDialog()
            val activity = ActivityStack.getInstance().currentActivity()
            // Success is posted to the current activity's UI thread, while onError below calls
            // onFail directly with an empty message.
            activity?.runOnUiThread {
                callback.onSuccess(path)
            }
        }

        override fun onError() {
            loadingDialog.hiddenDialog()
            callback.onFail("")
        }
    }

    private class ProbeCallback(private val content: PostContent2,
                                private val callback: NetCallback<PostContent2>) : OnHandleListener {

        override fun onBegin() {

        }

        override fun onProgress(progress: Int, max: Int) {

        }

        override fun onEnd(result: Int, msg: String?) {
            // Success needs result 1, non-empty output and a format parsed from it; every other
            // case calls onFail("error") on the calling thread.
            if (result == 1) {
                if (StringUtils.isNotEmpty(msg)) {
                    val format = JsonParseTool.parseMediaFormat(msg)
                    if (format != null) {
                        // The parsed format only gates this step; VideoInfo, read on a new thread,
                        // supplies the fields copied into content.
                        Thread {
                            try {
                                val info = VideoInfo(content.vodPath)
                                content.coverImg = info.coverPath
                                // Size is stored in units of 1024 bytes, e.g. a fileSize of 2048
                                // becomes 2.
                                content.size = (info.fileSize / 1024)
                                content.dimension = info.dimension
                                ActivityStack.getInstance().currentActivity()?.runOnUiThread {
                                    callback.onSuccess(content)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ActivityStack.getInstance().currentActivity()?.runOnUiThread {
                                    callback.onFail("error")
                                }
                            }
                        }.start()
                    } else {
                        callback.onFail("error")
                    }
                } else {
                    callback.onFail("error")
                }
            } else {
                callback.onFail("error")
            }
        }

        override fun onMsg(msg: String?) {

        }

    }

    companion object {

        /**
         * Luban's get is synchronous, and compressPaths calls this on the io thread; the output
         * goes to FileUtils2's compress directory.
         */
        private fun compressFiles(context: Context, files: List<File>): List<File> {
            return Luban.with(context).setTargetDir(FileUtils2.getCompressDir()).load(files.map {
                it.absolutePath
            }).get()
        }

        private fun deliverPaths(callback: NetCallback<in ArrayList<String>>, list: List<File>) {
            // Copied into an ArrayList because the callback's type requires one.
            val compressPaths = list.mapTo(ArrayList()) {
                it.absolutePath
            }
            callback.onSuccess(compressPaths)
        }
    }
}
