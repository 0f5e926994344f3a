package com.pelvitec.movie.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.commonservice.utils.UrlParse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local like changes, and the money and URL rules the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class LikeAndUtilsTest {

    @Test
    public void localLikeAdjustsCountsUntilChangedBack() {
        LikeStatusManager likes = LikeStatusManager.getInstance();
        likes.clearAll();
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 7, 1, true, "v", 10);
        assertEquals(11, likes.fetchLongVideoLikeCount(7, 10));
        assertTrue(likes.fetchLongVideoIsLike(7, false));
        assertEquals(5, likes.fetchShortVideoLikeCount(7, 5));
        assertEquals(1, likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).size());

        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 7, 1, false, "v", 10);
        assertEquals(10, likes.fetchLongVideoLikeCount(7, 10));
        assertTrue(likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).isEmpty());

        likes.recordStatus(LikeStatusManager.TYPE_SHORT_VIDEO, 3, 1, false, "s", 0);
        assertEquals(0, likes.fetchShortVideoLikeCount(3, 0));
        likes.clearAll();
        assertFalse(likes.fetchLongVideoIsLike(7, false));
    }

    @Test
    public void moneyIsFormattedFromCents() {
        assertEquals("12.5", MoneyUtils.getRealMoneyCent(1250));
        assertEquals("12", MoneyUtils.getRealMoneyCent(1200L));
        assertEquals(1250, MoneyUtils.getStringToIntMoney("12.5"));
        assertEquals(12, MoneyUtils.getRealMoney("12.9"));
        assertEquals(0, MoneyUtils.getRealMoney("x"));
        assertEquals("1.24", MoneyUtils.formatTwoUpNumber(1.231).toPlainString());
    }

    @Test
    public void urlPartsAndParameters() {
        String url = "http://a.test:8080/p/i.m3u8?type=3&s=old";
        assertEquals("http://a.test:8080", UrlParse.fetchUrlDomain(url));
        assertEquals("/p/i.m3u8?type=3&s=old", UrlParse.fetchUrlPath(url));
        assertEquals("/p/i.m3u8", UrlParse.fetchPath(url));
        assertEquals("3", UrlParse.urlParamForKey(url, "type"));
        assertEquals("", UrlParse.urlParamForKey(url, "none"));
        assertEquals("new", UrlParse.urlParamForKey(UrlParse.replaceOrAddParamToName(url, "s", "new"), "s"));
        assertEquals("1", UrlParse.urlParamForKey(UrlParse.replaceOrAddParamToName("http://a/b", "k", "1"), "k"));
    }
}
