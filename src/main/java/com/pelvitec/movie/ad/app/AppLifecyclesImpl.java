/*
 * Application lifecycle hooks that skip all setup in the LeakCanary heap-analysis process,
 * register the system download receiver, and on Android P and later give each process its own
 * WebView data directory. Since P, processes cannot share one WebView data directory.
 * initPieWebView therefore derives a suffix from the process name that getCurrentProcessName reads
 * out of /proc. For the main process it uses a suffix only when isWebViewDataDirLocked finds
 * another process already holding the lock file.
 */
package com.pelvitec.movie.ad.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.common.use.util.StringUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.pelvitec.movie.ad.link.SystemDownload;
import com.squareup.leakcanary.LeakCanary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        SystemDownload.getSystemDownload().setDownReceiver(application);
        initPieWebView(application);
    }

    private void initPieWebView(Application application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try{
            //为子进程或数据目录已被锁定的主进程设置独立的 WebView 数据目录后缀
            String curProcessName = getCurrentProcessName();
            String pkgName = application.getPackageName();
            Log.i("XXXXX", "curProcessName: " + curProcessName);
            String webProcessName = null;
            // A null or empty name is treated as the main process, which keeps the default
            // directory unless the lock is held elsewhere; in that case the pid makes the suffix
            // unique, e.g. pid 1234 gives main_1234.
            if(StringUtils.isEmpty(curProcessName) || StringUtils.equals(pkgName, curProcessName)) {
                if(isWebViewDataDirLocked(application)) {
                    webProcessName = "main_"+android.os.Process.myPid();
                }
            } else {
                webProcessName = curProcessName;
                if(curProcessName.contains(":")){
                    // For a sub-process named like com.example:web the suffix becomes web.
                    webProcessName = curProcessName.substring(curProcessName.indexOf(":")+1);
                }
            }
            if(webProcessName == null) { return; }
            // Every character outside letters, digits and underscore becomes an underscore, e.g.
            // remote.web becomes remote_web.
            webProcessName = webProcessName.replaceAll("[^a-zA-Z0-9_]", "_");
            if(!StringUtils.isEmpty(webProcessName)) {
                WebView.setDataDirectorySuffix(webProcessName);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private boolean isWebViewDataDirLocked(Context context) {
        boolean isLocked = false;
        RandomAccessFile raFile = null;
        FileLock lockObj = null;
        FileChannel channel = null;
        try{
            File dataDirFile = new File(context.getDataDir(), "app_webview");
            if(!dataDirFile.exists()) {
                dataDirFile.mkdirs();
            }
            File lockFile = new File(dataDirFile, "webview_data.lock");
            raFile = new RandomAccessFile(lockFile, "rw");
            channel = raFile.getChannel();
            // tryLock returns null when another process holds the lock; a lock that was obtained
            // is released right after, since only the probe result matters. Any exception leaves
            // the result false.
            lockObj = channel.tryLock();
            if(lockObj == null) {
                isLocked = true;
            }
        }catch (Throwable e){
        }
        if(lockObj != null) {
            try{
                lockObj.release();
            }catch (Throwable ee){}
        }
        if(channel != null) {
            try{channel.close();}catch (Throwable ee){}
        }
        if(raFile != null) {
            try{raFile.close();}catch (Throwable ee){}
        }
        return isLocked;
    }

    public static String getCurrentProcessName() {
        String processName = null;
        BufferedReader reader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            String readline = reader.readLine();
            // cmdline holds NUL-separated arguments, and trim strips the trailing NUL characters
            // because they are below U+0020. Null is returned if the file cannot be read.
            if (readline!=null) processName = readline.trim();
        } catch (Exception excep) {
            excep.printStackTrace();;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception exception) {}
            }
        }
        return processName;
    }

    @Override
    public void onTerminate(Application application) {

    }
}
