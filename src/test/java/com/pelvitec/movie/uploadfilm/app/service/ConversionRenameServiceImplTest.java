/*
 * Drives the upload module's conversion service, obtained from ARouter by its route path, through
 * callbacks that write into an AtomicReference that the test polls. getLogInfo is called twice.
 * The first call comes while no folder for today's date exists and must fail. The second comes
 * after a log file is written into that folder and must answer with the path of a zip that holds
 * it. getCompressPic then turns an 8 x 8 PNG from the cache into a JPEG copy that keeps the width.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.lvideo.service.ConversionRenameService;
import com.pelvitec.movie.net.ARouterTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

/**
 * Files made ready for an upload (the chat's pictures, the work order's log): today's log folder
 * zipped, or a failure without one; a picture re-encoded into the upload cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionRenameServiceImplTest {

    /**
     * A NetModelCallback that writes into the shared reference: the data on success, the string
     * failed on failure. A null therefore means no answer has come yet, and a failure stays
     * distinct from a timeout.
     */
    private static <T> NetModelCallback<T> into(AtomicReference<Object> result) {
        return new NetModelCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFail(String code) {
                result.set("failed");
            }
        };
    }

    /**
     * Polls up to 300 times. Each round sleeps 10 ms and then runs what is queued on the main
     * looper, so it waits about 3 s at most. It returns quietly on timeout, which leaves the
     * caller's assertion to fail on the null.
     */
    private static void await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 300 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLogIsTodaysFolderZippedAndAPictureIsReencoded() throws Exception {
        ARouterTestSupport.useApp(RuntimeEnvironment.getApplication());
        ConversionRenameService service = (ConversionRenameService) ARouter.getInstance()
                .build("/upload/service/ConversionRenameServiceImpl").navigation();
        // This call must come before the folder below is made, because its failure depends on
        // today's folder not existing yet.
        AtomicReference<Object> none = new AtomicReference<>();
        service.getLogInfo(into(none));
        await(none);
        assertEquals("failed", none.get());

        // The folder is h/ plus today's date in yyyy-MM-dd form, under the external storage root.
        // It is the folder whose contents getLogInfo zips.
        File today = new File(Environment.getExternalStorageDirectory(), "h/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        today.mkdirs();
        Files.write(new File(today, "app.log").toPath(), "started\n".getBytes());
        AtomicReference<Object> log = new AtomicReference<>();
        service.getLogInfo(into(log));
        await(log);
        // On success the callback's data is the zip's path. Entries are matched by suffix, so any
        // folder prefix inside the zip still counts.
        try (ZipFile zip = new ZipFile((String) log.get())) {
            assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("app.log")));
        }

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AtomicReference<Object> pictures = new AtomicReference<>();
        service.getCompressPic(RuntimeEnvironment.getApplication(), Collections.singletonList(picture.getPath()), into(pictures));
        await(pictures);
        // The success data is an ArrayList whose first entry names the converted copy. Its .jpg
        // ending and its 8-pixel width show the picture was re-encoded, not resized.
        String copy = ((ArrayList<?>) pictures.get()).get(0).toString();
        assertTrue(copy.endsWith(".jpg"));
        assertEquals(8, BitmapFactory.decodeFile(copy).getWidth());
    }
}
