package com.pelvitec.movie.imgsearch;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.imgsearch.mvp.model.entity.Actors;
import com.pelvitec.movie.imgsearch.mvp.ui.fragment.ImgSearchResultFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Search by image as the search screen opens it: the picture is sent, signed, to the search's own
 * address that the server names; the server stand-in knows three actors by their photos' colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.ContentApp.class)
public class ImgSearchJobsTest {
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aPictureListsTheActorItShows() throws Exception {
        ImgSearchResultFragment fragment = search(picture(0xE23A36));
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(fragment)).getAdapter();
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
        assertEquals("Ana Rivers", ((Actors.Actor) adapter.getData().get(0)).getName());
        ContentTestSupport.await(() -> shows(fragment.getView(), "Ana Rivers"));
    }

    @Test
    public void aPictureOfNoKnownActorShowsTheNoDataPage() throws Exception {
        ImgSearchResultFragment fragment = search(picture(0x808080));
        ContentTestSupport.await(() -> shows(fragment.getView().getRootView(), "No actor matches this picture"));
    }
}
