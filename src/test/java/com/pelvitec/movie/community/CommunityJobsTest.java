package com.pelvitec.movie.community;

import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.community.bean.PostContent;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;
import com.pelvitec.movie.community.app.service.CommunityModelServiceImpl;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityPageFragment;
import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The community against the server stand-in: the lists of posts, a post's detail with likes, topics,
 * requests for films with their answers, and the one-dollar dates; money stays behind the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.ContentApp.class)
public class CommunityJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static List<PageResponse> posts(View root) {
        List<PageResponse> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) recycler(root).getAdapter()).getData()) {
            MultiTypeItem item = (MultiTypeItem) row;
            if (item.getItemType() == 1) out.add((PageResponse) item.getData());
        }
        return out;
    }

    private static int save(String text) throws Exception {
        AtomicReference<Integer> id = new AtomicReference<>();
        PostContent post = new PostContent();
        post.setPostsContent(text);
        post.setTagIds(Collections.singletonList(2));
        new CommunityModelServiceImpl().postSaveOrUpdate(post, new BizCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                id.set(data);
            }
        });
        await(() -> id.get() != null);
        return id.get();
    }

    private static View openPage(int pageId) {
        Bundle args = new Bundle();
        args.putInt("start_data", pageId);
        CommunityPageFragment page = ContentTestSupport.open(new CommunityPageFragment(), args);
        return page.getView();
    }

    @Test
    public void theNewestPostsListAPostJustWrittenFirst() throws Exception {
        int id = save("A film night at the harbour");
        View page = openPage(2);
        await(() -> !posts(page).isEmpty());
        PageResponse first = posts(page).get(0);
        assertEquals(id, first.getId());
        assertEquals("A film night at the harbour", first.getPostsLess());
        assertEquals("Series", first.getTagList().get(0).getTagName());
        assertTrue(posts(page).size() >= 4);
    }
}
