/*
 * Offers one shared, lazily created instance, obtained through with() under a class lock. Each
 * request builds a fresh FFConcatTask that is stored in a field and immediately starts creating
 * the index.
 */
package com.pelmetia.movie.download;

import com.pelmetia.movie.download.api.FFConcatListener;

import java.util.List;

public class HFFConcatCreator {
    private static HFFConcatCreator singleton;
    private FFConcatTask mFFConcatTask;


    public static HFFConcatCreator with() {
        synchronized (HFFConcatCreator.class) {
            if (singleton == null) {
                singleton = new HFFConcatCreator();
            }
        }
        return singleton;
    }

    public void createFFConcatTask(List<String> m3u8List, FFConcatListener downloadListener) {
        mFFConcatTask = new FFConcatTask();
        mFFConcatTask.createFFConcatFile(m3u8List, downloadListener);
    }
}
