package com.pelvitec.movie.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.service.ContentBizService;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.content.mvp.ui.fragment.MyCollectFragment;
import com.pelvitec.movie.content.mvp.ui.fragment.VideoCollectFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The content module's jobs against the server stand-in: collecting a video and seeing it on the
 * collection page, removing it there in edit mode, and the delayed upload of like changes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        LikeStatusManager.getInstance().clearAll();
    }

    private static ContentModelService contentService() {
        return (ContentModelService) ARouter.getInstance().build("/content/ContentModelService").navigation();
    }

    private static List<Integer> shownIds(BaseQuickAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapter.getData()) ids.add(((PVideoPage) ((HEditBean) o).getData()).getId());
        return ids;
    }

    @Test
    public void aCollectedVideoIsListedAndRemovedInEditMode() throws Exception {
        AtomicReference<Boolean> added = new AtomicReference<>();
        Likeq likeq = new Likeq();
        likeq.setId(1);
        likeq.setLikesType(1);
        contentService().addCollect(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                added.set(data);
            }
        }, likeq);
        ContentTestSupport.await(() -> added.get() != null);

        // the Me tab's "my likes" page, its first tab the long videos
        MyCollectFragment page = ContentTestSupport.open(
                (MyCollectFragment) ARouter.getInstance().build("/content/MyCollectFragment").navigation(), new Bundle());
        VideoCollectFragment fragment = (VideoCollectFragment) page.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(fragment)).getAdapter();
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
        assertEquals(List.of(1), shownIds(adapter));

        // the title's Edit puts the tab in edit mode: select the card and delete it
        TextView edit = page.getView().findViewById(R.id.iv_title_right_fun);
        assertEquals(page.getString(R.string.common_edit), edit.getText().toString());
        View target = edit;
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        target.performClick();
        assertEquals(page.getString(R.string.dialog_cancel), edit.getText().toString());
        HEditHelper helper = editHelper(fragment);
        helper.selectAll();
        helper.excDelete();
        ContentTestSupport.await(() -> adapter.getData().isEmpty());
        assertTrue(serverLikes("long").isEmpty());
        // an emptied tab leaves edit mode, and Edit on it is ignored
        ContentTestSupport.await(() -> page.getString(R.string.common_edit).equals(edit.getText().toString()));
        target.performClick();
        assertEquals(page.getString(R.string.common_edit), edit.getText().toString());
    }

    @Test
    public void likeChangesAreUploadedAndAFailedOneStaysRecorded() throws Exception {
        LikeStatusManager likes = LikeStatusManager.getInstance();
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 2, 1, true, "Two", 0);
        likes.recordStatus(LikeStatusManager.TYPE_SHORT_VIDEO, 999, 1, true, "unknown", 0);
        ((ContentBizService) ARouter.getInstance().build("/content/ContentBizServiceImpl").navigation()).uploadImmediatelyLikes();
        ContentTestSupport.await(() -> likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).isEmpty());
        assertEquals(1, likes.fetchChangedRecords(LikeStatusManager.TYPE_SHORT_VIDEO).size());
        assertEquals(List.of(2), serverLikes("long"));
    }

    /** The liked ids of this session's user as the server holds them. */
    private static List<Integer> serverLikes(String kind) {
        int userId = SessionManager.getDefault().getUserId();
        return server.store.likes(server.store.user(userId), kind);
    }

    private static HEditHelper editHelper(Object fragment) throws Exception {
        Object presenter = ContentTestSupport.presenter(fragment);
        Field f = presenter.getClass().getDeclaredField("hEditHelper");
        f.setAccessible(true);
        return (HEditHelper) f.get(presenter);
    }
}
