/*
 * Drives image search under Robolectric against the local test server, which is started once for
 * the class. The picture helper writes a single-colour PNG into a per-test temporary folder. The
 * first test offers that file through the Pictures provider and goes through the search screen's
 * image button, the picture selector and its result; the second opens ImgSearchResultFragment
 * straight on the file's path. Outcomes are checked by walking the shown views for a given text.
 */
package com.pelvitec.movie.imgsearch;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.imgsearch.mvp.ui.fragment.ImgSearchResultFragment;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Search by image as the search screen opens it: the picture is sent, signed, to the search's own
 * address that the server names; the server stand-in knows three actors by their photos' colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgSearchJobsTest {
    /**
     * A new folder is made for each test. Because picture always names its file picked.png, it can
     * be called only once per test: newFile fails on a name that already exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    private String picture(int rgb) throws Exception {
        // All 32 x 32 pixels get the same RGB value, so the picture carries exactly one colour for
        // the server to match.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) image.setRGB(x, y, rgb);
        File file = folder.newFile("picked.png");
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private static ImgSearchResultFragment search(String path) {
        Bundle args = new Bundle();
        args.putString("args_img_path", path);
        return ContentTestSupport.open(new ImgSearchResultFragment(), args);
    }

    /**
     * Searches depth first and returns true at the first TextView whose text contains the string
     * and which isShown, meaning it and every ancestor are visible and attached. Matching text in
     * hidden views does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The device's pictures as the system picker hands them out (content:// with the file's path). */
    public static class Pictures extends ContentProvider {
        /**
         * Static so that offer, called by the test, and the provider instance that Robolectric
         * creates both see the same file.
         */
        public static File file;

        /** The picker hands this file out, at content://test.pictures/... */
        public static void offer(File picture) {
            file = picture;
            ProviderInfo info = new ProviderInfo();
            info.authority = "test.pictures";
            Robolectric.buildContentProvider(Pictures.class).create(info);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every requested column gets the file's absolute path except
                // OpenableColumns.SIZE, which gets its length in bytes. Whichever path-like column
                // the reader asks for, it gets the same path.
                row[i] = OpenableColumns.SIZE.equals(projection[i]) ? file.length() : file.getAbsolutePath();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureChosenOnTheSearchScreenListsTheActorItShows() throws Exception {
        Pictures.offer(new File(picture(0x1E88E5)));
        SearchNewFragment search = ContentTestSupport.open(new SearchNewFragment(), new Bundle());
        // The image button is expected to start the picture selector. Its intent is taken from the
        // activity's queue of started activities, and the selector is built from it.
        search.getView().findViewById(com.pelvitec.movie.search.R.id.iv_img_search).performClick();

        Intent pick = Shadows.shadowOf(search.getActivity()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The selector starts an activity of its own. Answering that one with RESULT_OK and the
        // provider's URI acts as the user choosing the offered picture.
        Shadows.shadowOf(picker).receiveResult(Shadows.shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));

        // The result page replaces the search page's child in ll_fragment only after the pick is
        // handled, so it is polled for rather than read at once.
        ContentTestSupport.await(() -> search.getChildFragmentManager().findFragmentById(com.pelvitec.movie.search.R.id.ll_fragment) instanceof ImgSearchResultFragment);
        ImgSearchResultFragment result = (ImgSearchResultFragment) search.getChildFragmentManager().findFragmentById(com.pelvitec.movie.search.R.id.ll_fragment);
        ContentTestSupport.await(() -> result.getView() != null && shows(result.getView(), "Bea Stone"));
    }

    @Test
    public void aPictureOfNoKnownActorShowsTheNoDataPage() throws Exception {
        // This colour matches no actor. The message is looked for from the root view, since the
        // empty page may lie outside the fragment's own view.
        ImgSearchResultFragment fragment = search(picture(0x808080));
        ContentTestSupport.await(() -> shows(fragment.getView().getRootView(), "No actor matches this picture"));
    }
}
