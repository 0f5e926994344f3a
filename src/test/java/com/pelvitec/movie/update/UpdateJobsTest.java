/*
 * Tests the update module against a test server that the class starts once: version comparison,
 * the package download through DownloadRes with its MD5 check, installing the download store into
 * OkDownload, the installed-library check, and the full start where the main screen offers an
 * upgrade dialog and downloads the package. The app is initialised by AdTestSupport before each
 * test and reset after it. md5() hashes the server's package directly, so the expected checksum is
 * the one DownloadRes will compare. download() turns DownloadRes's callbacks into a return value
 * by idling the main looper until an answer arrives or ten seconds pass.
 */
package com.pelvitec.movie.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownload;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.ad.AdTestSupport;
import com.pelvitec.movie.commonsdk.utils.CachePath;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.update.service.UpgradeService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.dialog.view.UpgradeDialog;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.update.app.service.ApkUpgradeCtl;
import com.pelvitec.movie.update.app.service.DownloadRes;
import com.pelvitec.movie.update.app.service.UpdateServiceImpl;
import com.pelvitec.movie.update.download.DownloadStoreInitializer;
import com.pelvitec.movie.update.download.SafeDownloadStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The update: whether the server's version is newer, the update that the start offers, and the
 * download of its package, checked against the MD5 that the release names.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initApp();
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    private static String md5(String url) throws Exception {
        // Reads the whole body at the URL and hashes it in one update.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new URL(url).openStream()) {
            digest.update(in.readAllBytes());
        }
        StringBuilder hex = new StringBuilder();
        // %02x pads each byte to two lowercase digits (0x0a becomes "0a"), giving 32 characters
        // for the 16-byte digest.
        for (byte b : digest.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Downloads and waits for the worker thread's answer on the main thread. */
    private static String download(String url, File dir, String md5) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // Downloads into dir as "app.apk" for version 2.0.0, checked against the given MD5.
        new DownloadRes(url, dir.getAbsolutePath(), "2.0.0", md5, "app.apk").download(new DownloadRes.DownloadCallback() {
            @Override
            public void onFinish(File file) {
                // Success is reported as "file " plus the length, e.g. "file 65536" for the 64 KiB
                // package.
                result.set("file " + file.length());
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(String error) {
                // Failures come back as "error " plus the message.
                result.set("error " + error);
            }
        });
        // Ten-second limit; if nothing answers, the helper returns null and the caller's assertion
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Idles the main looper in 50 ms steps so callbacks posted to the main thread get to
            // run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return result.get();
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndChecked() throws Exception {
        UpdateServiceImpl update = new UpdateServiceImpl();
        // 1.1.0 is newer than 1.0, 1.0.0 is not (same version), 1.0.9 is older than 1.1, and an
        // unparsable "x" is never an update.
        assertTrue(update.isUpdate("1.1.0", "1.0"));
        assertFalse(update.isUpdate("1.0.0", "1.0"));
        assertFalse(update.isUpdate("1.0.9", "1.1"));
        assertFalse(update.isUpdate("x", "1.0"));

        // A plain activity is set up before the downloads.
        Robolectric.buildActivity(android.app.Activity.class).setup();
        String url = "http://127.0.0.1:" + server.port() + "/download/app-2.0.0.apk";
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk-dir");
        // With the real MD5 the whole 65536-byte package arrives.
        assertEquals("file 65536", download(url, dir, md5(url)));
        // a package whose MD5 differs from the release's is deleted and the user asked to retry
        assertEquals("error " + RuntimeEnvironment.getApplication().getString(R.string.error_download_retry),
                download(url, dir, "0123"));
        // The mismatched file is removed from the directory.
        assertFalse(new File(dir, "app.apk").exists());
    }

    @Test
    public void theSafeDownloadStoreIsInstalledOnce() throws Exception {
        // a fresh process: no OkDownload yet, nothing installed
        java.lang.reflect.Field singleton = OkDownload.class.getDeclaredField("singleton");
        // Clears OkDownload's static singleton through reflection, so the next with() builds a new
        // instance.
        singleton.setAccessible(true);
        singleton.set(null, null);
        java.lang.reflect.Field installed = DownloadStoreInitializer.class.getDeclaredField("installed");
        installed.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) installed.get(null)).set(false);
        DownloadStoreInitializer.install(RuntimeEnvironment.getApplication());
        // After install, OkDownload's breakpoint store is the SafeDownloadStore.
        assertTrue(OkDownload.with().breakpointStore() instanceof SafeDownloadStore);
        // An unknown task id gives null rather than an error.
        assertNull(OkDownload.with().breakpointStore().get(12345));
    }

    @Test
    public void theInstalledLibrarysCheckAnswersWithNoScreenInFront() throws Exception {
        // a library installed before: its meta.info names its version and its .so files (none here)
        File installed = new File(CachePath.fetchInstallPath());
        // mkdirs returns false when the directory already exists, so an existing directory is
        // accepted too.
        assertTrue(installed.mkdirs() || installed.isDirectory());
        // meta.info holds "key#value" lines: version 1 and a so-count of 0.
        java.nio.file.Files.write(new File(installed, "meta.info").toPath(), "version#1\nso-count#0\n".getBytes());
        AtomicReference<String> answer = new AtomicReference<>();
        UpgradeService upgrade = ARouterUtils.convertServiceForUri("/update/service/UpgradeService");
        upgrade.checkInternalLibrary(new BizCallback<Boolean>() {
            @Override
            public void onSuccess() {
                answer.set("installed");
            }

            @Override
            public void onError(int errorCode) {
                answer.set("error " + errorCode);
            }
        });
        // Runs posted main-thread work so the answer reaches the callback.
        ShadowLooper.idleMainLooper();
        // the caller (the start's install task) gets its answer; this host's class loader takes no native path
        assertEquals("error 20", answer.get());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAtStartAndDownloaded() throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/download/app-2.0.0.apk";
        // Edits the server's queryApkRes config before the app starts, so the release query at
        // start sees an upgrade to 2.0.0 at this URL with the package's real MD5.
        JsonObject release = server.store.config.getAsJsonObject("queryApkRes");
        release.addProperty("apkUpgrade", true);
        release.addProperty("apkVersion", "2.0.0");
        release.addProperty("apk", url);
        release.addProperty("apkMd5", md5(url));
        // The app is initialised again after the config change.
        ContentTestSupport.initApp();
        MainActivity main = AppStartTest.mainScreen().get();
        AppStartTest.settle();
        // the start's notice comes first; the update is offered once it is closed, here with Back
        assertNotNull(main.getWindow().getDecorView().findViewById(R.id.iv_notice_pop_close));
        // Back is sent as a full press, down then up, to close the notice.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Waits until the latest dialog is the upgrade dialog.
        ContentTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the release's version.
        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());

        TextView button = dialog.findViewById(R.id.tvUpdataQ);
        // Starts the download.
        button.performClick();
        // the download asks for storage, and the user allows it
        assertTrue(ContentTestSupport.allowAsked(main).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The button's label changes to the install-now text once the download is done.
        ContentTestSupport.await(() -> main.getString(R.string.dialog_update_imm_install).equals(button.getText().toString()));
        // The package is saved as nice-watch.apk in the download path, all 65536 bytes.
        assertEquals(65536, new File(ApkUpgradeCtl.getDownloadApkPath(), "nice-watch.apk").length());
        dialog.findViewById(R.id.ivClose).performClick(); // the next pop-up's turn
    }
}
