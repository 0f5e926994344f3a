/*
 * Rebuilds the download list from disk on its own thread. Each subdirectory of the video cache
 * folder that holds a loadable info file yields a DownloadData; any other subdirectory is deleted,
 * and the collected list goes to the manager. The manager field must be set before start, because
 * every branch calls it.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

class LoadDownFilesThread extends Thread {
    M3u8DownManager manager;
    @Override
    public void run() {
        List list = new ArrayList();
        /*从内存卡获取数据*/
        File dir = new File(M3u8DownManager.getVideoCacheFolder());
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    File temp = new File(files[i], File.separator + "info");

                    if (temp.exists() && temp.isFile()) {

                        DownloadInfo info = new DownloadInfo();
                        if (info.load(temp)) {
                            // 标准化url
                            manager.revisesDownLoadData(files[i], info);
                            // Each restored item gets state 2 here, and loadDownFile sets state 2
                            // again for unfinished items.
                            info.getDownloadData().setDownloadState(2);
                            list.add(info.getDownloadData());

                        } else {
                            manager._delete(files[i]);
                        }
                    } else {
                        manager._delete(files[i]);
                    }
                }
            }
        }

        manager.loadDownFile(list);

        EventBus.getDefault().post("", "down_load");

        // Set only after loadDownFile and the event post, so isLoad is true only once the
        // manager's maps are filled.
        manager.isLoad = true;

    }
}
