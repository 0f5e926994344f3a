/*
 * Checks the pop-up queue, the notice cache and the conversion of a session notice into an ad.
 * Pops pushed onto the NoticePopManager singleton wait until nextNewGroupPop is called with the
 * new-group flag set, and then run in push order. The notice cache hands out a copy of its list,
 * so a caller can pop from it without emptying the cache. A notice with only an Android page
 * address converts to an ad of target type 1, while an explicit target type is kept.
 */
package com.pelvitec.movie.commonservice.ad;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo;
import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticePopManagerTest {

    @Test
    public void queuedPopsRunInOrderAndANewGroupOnlyWhenFlagged() throws Exception {
        // the queue as a fresh start has it: an earlier class's main screen, closed over its notice, leaves it showing
        ContentTestSupport.freshPopQueue();
        Context context = RuntimeEnvironment.getApplication();
        NoticePopManager manager = NoticePopManager.getInstance();
        List<String> shown = new ArrayList<>();
        manager.pushPop((NormalListener) () -> shown.add("first"));
        manager.pushPop((NormalListener) () -> shown.add("second"));

        // The flag is not set yet, so this call must run none of the queued pops.
        manager.nextNewGroupPop(context);
        assertEquals(0, shown.size());

        manager.setHasNewGroupPop(true);
        // With the flag set, both queued listeners run in the order they were pushed.
        manager.nextNewGroupPop(context);
        assertEquals(2, shown.size());
        assertEquals("first", shown.get(0));
        assertEquals("second", shown.get(1));

        // The queue is empty now, so nextPop has nothing left to run and the count stays at 2.
        manager.nextPop(context);
        assertEquals(2, shown.size());
    }

    @Test
    public void theCacheHandsOutCopies() {
        // The cache is a shared singleton, so it is emptied first to make the counts below depend
        // only on this test.
        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        NoticeInfo one = new NoticeInfo();
        NoticeInfo two = new NoticeInfo();
        NoticeMessageCache.INSTANCE.cacheNotice(one);
        NoticeMessageCache.INSTANCE.cacheNotice(two);

        LinkedList<NoticeInfo> notices = NoticeMessageCache.INSTANCE.getNoticeInfo();
        // Popping from the returned list must leave the cache's own list at two, so getNoticeInfo
        // is expected to return a copy.
        assertEquals(one, notices.pop());
        assertEquals(2, NoticeMessageCache.INSTANCE.getNoticeInfo().size());

        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        // Caching a whole list puts back only what remains in it: after the pop, that is just the
        // second notice.
        NoticeMessageCache.INSTANCE.cacheNotice(notices);
        assertEquals(two, NoticeMessageCache.INSTANCE.getNoticeInfo().getFirst());
    }

    @Test
    public void aNoticeWithOnlyAPageOpensItAsAnAdUrl() {
        SessionNotice campaign = new SessionNotice();
        campaign.setAndroidUrl("http://127.0.0.1/act");
        // No target type is set, so the conversion is expected to choose type 1 and carry the page
        // address over.
        PBootADs ad = campaign.convertAD();
        assertEquals(1, ad.getTargetType());
        assertEquals("http://127.0.0.1/act", ad.getAndroidUrl());

        SessionNotice video = new SessionNotice();
        video.setTargetType(4);
        video.setAndroidUrl("http://127.0.0.1/act");
        // An explicit type, here 4, survives the conversion instead of being replaced by 1.
        assertEquals(4, video.convertAD().getTargetType());
    }
}
