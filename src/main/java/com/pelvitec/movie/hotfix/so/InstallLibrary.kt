/*
 * Verifies a zip of native .so libraries, unpacks it, checks each .so against the MD5 list in its
 * meta.info, copies the checked folder to the install path from CachePath, and registers that path
 * with the app class loader through TinkerLoadLibrary. checkLibrary(callback) drives the flow. If
 * the installed copy is already valid, it is loaded at once. Otherwise a background thread runs
 * checkSoZip, checkSo and moveLibraryToAppSpace in that order before install, and each failed step
 * reports its own error code. checkSo sets libraryFolderPath, which moveLibraryToAppSpace then
 * reads. The isInternalPath flag lives in the companion object, so all instances share it.
 */
package com.pelvitec.movie.hotfix.so

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.common.use.util.FileUtils
import com.common.use.util.PathUtils
import com.common.use.util.ToastUtils
import com.common.use.util.ZipUtils
import com.hzy.libp7zip.P7zipControl
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.utils.CachePath
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.hotfix.tk.so.TinkerLoadLibrary
import java.io.File
import org.simple.eventbus.EventBus
import timber.log.Timber

class InstallLibrary {
    private var soZipPath: String = ""
    private var soZipMd5: String = ""
    /**
     * Expected meta.info version; when left empty, as by the no-argument constructor, any version
     * is accepted.
     */
    private var mLibraryVersion: String = ""
    /**
     * Set by checkSo to the folder that passed verification; moveLibraryToAppSpace copies from it,
     * so it is only meaningful after checkSo returns true.
     */
    private var libraryFolderPath: String = ""

    /**
     * Leaves every path empty, which is enough for checkInstallLibrary, since it reads only the
     * install path and accepts any version.
     */
    constructor()

    constructor(soZipPath: String, soZipMd5: String, mLibraryVersion: String) {
        this.soZipPath = soZipPath
        this.soZipMd5 = soZipMd5
        this.mLibraryVersion = mLibraryVersion
    }

    /**
     * Error codes: 11 means the zip is missing or its MD5 differs, 12 means unpacking or
     * verification failed, and 13 means the copy into the install path failed; install reports 20
     * on its own failure.
     */
    fun checkLibrary(callback: BizCallback<*>?) {
        if (checkInstallLibrary()) {
            install(callback)
            return
        }

        // Hashing, unpacking and copying run off the calling thread, and the callback for errors
        // 11 to 13 is invoked on this worker thread.
        Thread(Runnable {
            if (!checkSoZip()) {
                callback?.onError(11)
                return@Runnable
            }

            // The loading view is shown only after the md5 check passes. It is hidden again on
            // every later path.
            EventBus.getDefault().post(true, "display_loading_view")

            if (!checkSo()) {
                EventBus.getDefault().post(false, "display_loading_view")
                callback?.onError(12)
                return@Runnable
            }

            if (!moveLibraryToAppSpace()) {
                EventBus.getDefault().post(false, "display_loading_view")
                callback?.onError(13)
                return@Runnable
            }

            EventBus.getDefault().post(false, "display_loading_view")

            install(callback)
        }).start()
    }

    private fun install(callback: BizCallback<*>?) {
        // With no top activity, the install runs through the main looper instead.
        val activity = AppManager.getAppManager().topActivity
        // Success and error 20 are both reported on the main thread.
        val task = Runnable {
            if (installLibrary()) {
                callback?.onSuccess()
            } else {
                callback?.onError(20)
            }
        }
        if (activity != null) activity.runOnUiThread(task) else Handler(Looper.getMainLooper()).post(task)
    }

    private fun checkSoZip(): Boolean {
        Timber.tag("LLL").i("soZipPath:$soZipPath , soZipMd5:$soZipMd5")
        if (!FileUtils.isFileExists(soZipPath)) {
            return false
        }
        // The comparison ignores case, so an upper-case expected hash still matches the computed
        // one.
        return FileUtils.getFileMD5ToString(soZipPath).equals(soZipMd5, true)
    }

    private fun checkSo(): Boolean {
        var soZipPathFile = File(soZipPath)

        // In internal mode the zip is first copied into a lib-dir folder under the external app
        // download path, and everything below unpacks there rather than beside the original zip.
        if (isInternalPath) {
            try {
                val libDirPath = PathUtils.getExternalAppDownloadPath() + File.separator + "lib-dir"
                FileUtils.createOrExistsDir(libDirPath)
                val tmpPathTest = libDirPath + File.separator + soZipPathFile.name
                FileUtils.copyFile(soZipPathFile, File(tmpPathTest))
                soZipPathFile = File(tmpPathTest)
                Timber.tag("LLL").i("isInternalPath:$isInternalPath , soZipPath: $soZipPathFile")
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("check so: ${e.message}, m:${Build.MODEL}")
                return false
            }
        }


        // The archive is extracted into its own directory, and the expected folder is named by
        // soFolderName; with the zip at /d/a.zip and folder name N, the first candidate is /d/N.
        val destPath = soZipPathFile.parent
        val folderPath = soFolderName()
        libraryFolderPath = "$destPath/${folderPath}"
        // 删除原有的
        val destSoFile = File(libraryFolderPath)
        // Removing the stale folder first keeps old .so files from surviving into the new scan and
        // upsetting the count check.
        if (FileUtils.isDir(destSoFile)) {
            FileUtils.deleteDir(destSoFile)
            Timber.tag("LLL").i("delete library :$libraryFolderPath")
        }

        try {
            val control = P7zipControl()
            val change = control.extractZip(soZipPathFile.absolutePath, destPath)
            // A non-zero 7-Zip result falls back to ZipUtils; that fallback's result is not
            // checked, and the folder check below decides.
            if (change != 0) {
                ToastUtils.showShort("unzip error: ${change} ,m:${Build.MODEL}")
                ZipUtils.unzipFile(soZipPathFile, File(destPath))
            }

            var libraryIsOk = checkLibrary(libraryFolderPath)
            Timber.tag("LLL").i("library is ok:$libraryIsOk , libraryFolderPath: $libraryFolderPath ,unzipResult:$change")
            // The second candidate covers archives that nest the folder inside itself, for example
            // /d/N/N; libraryFolderPath keeps whichever path was checked last.
            if (!libraryIsOk) {
                // 校验库中文件的合法性
                libraryFolderPath = "$destPath/${folderPath}/${folderPath}"
                libraryIsOk = checkLibrary(libraryFolderPath)
                Timber.tag("LLL").i("library is ok:$libraryIsOk , libraryFolderPath: $libraryFolderPath")
            }
            return libraryIsOk
        } catch (e: Exception) {
            e.printStackTrace()

            // On the first exception the shared flag switches to internal mode and checkSo retries
            // once from the copied zip; an exception in internal mode returns false, and the flag
            // stays set for later calls and instances.
            if (isInternalPath) {
                ToastUtils.showShort("check so: ${e.message}, m:${Build.MODEL}")
                return false
            }

            isInternalPath = true
            return checkSo()
        }
    }

    /**
     * Passes only when the folder holds meta.info with a non-empty version (equal to
     * mLibraryVersion when that is set), every .so file's MD5 matches its meta.info entry, and
     * so-count equals the number of .so files.
     */
    private fun checkLibrary(libraryFolderPath: String): Boolean {
        if (!FileUtils.isDir(libraryFolderPath)) {
            return false
        }

        val metaFile = File(libraryFolderPath, "meta.info")
        if (!FileUtils.isFileExists(metaFile)) {
            return false
        }

        val metaData = HashMap<String, String>()
        var libraryVersion: String? = ""
        // Each non-empty line is key#value: version#X yields version=X, lines with no # or more
        // than one are skipped, and a repeated key keeps its last value.
        metaFile.forEachLine {
            if (it.isNotEmpty()) {
                val itemDataList = it.split("#")
                if (itemDataList.isNotEmpty() && itemDataList.size == 2) {
                    metaData[itemDataList[0]] = itemDataList[1]
                }
            }
        }

        libraryVersion = metaData["version"]
        Timber.tag("LLL").i("libraryVersion:$libraryVersion")

        if (libraryVersion == null || libraryVersion.isEmpty()) {
            return false
        }

        if (mLibraryVersion != "" && libraryVersion != mLibraryVersion) {
            return false
        }

        var isScanError = false
        var libraryCount = 0

        // Only names ending in .so are counted. A .so with no meta.info entry gives null, which
        // never equals the computed hash, so it fails the scan, and the first mismatch stops the
        // loop.
        for (file in File(libraryFolderPath).listFiles()!!) {
            val fileName = file.name
            if (fileName.endsWith(suffix = ".so")) {
                libraryCount++
                // check md5
                val soLibraryMd5 = metaData[fileName]
                val curSoMd5 = FileUtils.getFileMD5ToString(file)
                Timber.tag("LLL").i("fileName:$fileName , soLibraryMd5:$soLibraryMd5 , curSoMd5:$curSoMd5")
                if (soLibraryMd5.equals(curSoMd5, true)) {
                    isScanError = false
                } else {
                    isScanError = true
                    break
                }
            }
        }
        if (isScanError) {
            ToastUtils.showShort("scan so error,m:${Build.MODEL}")
            return false
        }

        val olaSoCountString = metaData["so-count"]
        Timber.tag("LLL").i("libraryCount:$olaSoCountString")
        // Example: three .so files need the line so-count#3, and a missing so-count fails the
        // check.
        if (olaSoCountString == null || Integer.parseInt(olaSoCountString) != libraryCount) {
            ToastUtils.showShort("scan so count error,m:${Build.MODEL}")
            return false
        }
        return true
    }


    /**
     * Checks only the already installed copy, never the zip, so it returns false when nothing has
     * been installed yet.
     */
    fun checkInstallLibrary(): Boolean {
        val libraryFolderPath = CachePath.fetchInstallPath()
        Timber.tag("LLL").i("installPath:$libraryFolderPath")

        if (!FileUtils.isDir(libraryFolderPath)) {
            return false
        }

        val libraryIsOk = checkLibrary(libraryFolderPath)
        Timber.tag("LLL").i("libraryIsOk:$libraryIsOk")
        return libraryIsOk
    }

    /**
     * The old install is removed first. After copying, the same checkLibrary rules run on the
     * copy, so an incomplete copy returns false.
     */
    private fun moveLibraryToAppSpace(): Boolean {
        // 删除原有的
        val destPath = CachePath.fetchInstallPath()
        if (FileUtils.isDir(destPath)) {
            FileUtils.deleteDir(destPath)
            Timber.tag("LLL").i("delete install library :$destPath")
        }
        FileUtils.createOrExistsDir(destPath)

        if (!FileUtils.isDir(libraryFolderPath)) {
            return false
        }
        FileUtils.copyDir(libraryFolderPath, destPath)

        val checkResult = checkLibrary(destPath)
        Timber.tag("LLL").i("check install library :$checkResult")
        return checkResult
    }

    /**
     * Any Throwable from registering the path becomes false, which install reports as error 20.
     */
    private fun installLibrary(): Boolean {
        try {
            val destSoFile = File(CachePath.fetchInstallPath())
            TinkerLoadLibrary.installNativeLibraryPath(
                    AppManager.getAppManager().app.classLoader,
                    destSoFile
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * The name depends only on RunEnv.is64bit(), which chooses between two fixed names.
     */
    private fun soFolderName(): String {
        return StringBuilder()
                .append(if (RunEnv.is64bit()) "v8" else "v7")
                .append("releaseV")
                .append(if (RunEnv.is64bit()) "3.0.2" else "2.0.2")
                .toString()
    }

    companion object {
        /**
         * Shared across instances; once it is true, every later checkSo copies the zip to external
         * storage before unpacking.
         */
        private var isInternalPath = false

        fun setInternalPath(innerPath: Boolean) {
            isInternalPath = innerPath
        }
    }
}
