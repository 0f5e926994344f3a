/*
 * Robolectric tests that mix one end-to-end check against a stub server with plain unit checks.
 * One Server is started for the whole class, and the rule closes screens after each test. The like
 * test logs in, opens the Videos tab, taps the like icon three times and compares the shown count
 * with the likes stored on the server. The other tests call LikeStatusManager, MoneyUtils and
 * UrlParse directly.
 */
package com.pelvitec.movie.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvitec.movie.R;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.commonservice.utils.UrlParse;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.user.UserAccountJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.IntSupplier;

import stub.server.Server;
import stub.server.Store;

/** Local like changes, and the money and URL rules the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class LikeAndUtilsTest {
    /**
     * Shared by every test in the class. The like test reads its store to see when a like change
     * has arrived.
     */
    private static Server server;

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    /**
     * Depth-first search that returns the first view of the given class, the root included, or
     * null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aLikeUploadedThenTakenBackAndGivenAgainMovesTheCountByOneEachWay() throws Exception {
        ContentTestSupport.initApp();
        UserAccountJobsTest.logIn("13800000001", "123456"); // a visitor is sent to log in
        try {
            List<DataSource> played = ContentTestSupport.playedAddresses();
            // the Videos tab of the main screen that the launcher opens plays its first short video
            MainActivity main = AppStartTest.mainScreen().get();
            main.findViewById(R.id.page_main_second).performClick();
            // Waits until something has played and the video page view exists.
            ContentTestSupport.await(() -> !played.isEmpty() && find(main.getWindow().getDecorView(), LVideoPageView.class) != null);
            View page = find(main.getWindow().getDecorView(), LVideoPageView.class);
            TextView count = page.findViewById(R.id.text_like);
            String like = main.getString(R.string.common_like);
            // At zero the label shows the common_like word instead of a number, so that text maps
            // to 0; any other text is parsed as the count.
            IntSupplier shown = () -> count.getText().toString().equals(like) ? 0 : Integer.parseInt(count.getText().toString());
            Store.User me = server.store.user(SessionManager.getDefault().getUserId());
            // Both baselines are captured before tapping, so the later checks compare against
            // them.
            int before = shown.getAsInt(), likedBefore = server.store.likes(me, "short").size();
            // the first tap likes it or takes the like back, the next two change it back and again
            page.findViewById(R.id.img_like).performClick();
            int changed = shown.getAsInt();
            // Whichever way the first tap goes, the shown count moves by exactly one.
            assertEquals(1, Math.abs(changed - before));
            // the change goes up after the app's delay
            ContentTestSupport.await(() -> server.store.likes(me, "short").size() != likedBefore);
            page.findViewById(R.id.img_like).performClick();
            // The second tap restores the original count on screen at once, without waiting for
            // the server.
            assertEquals(before, shown.getAsInt());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            page.findViewById(R.id.img_like).performClick();
            // The third tap, made after the clock moves a second, must bring back the changed
            // count.
            assertEquals(changed, shown.getAsInt());
        } finally {
            // Clearing the default session in finally also runs when an assertion fails.
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    public void localLikeAdjustsCountsUntilChangedBack() {
        LikeStatusManager likes = LikeStatusManager.getInstance();
        // Starts from no local records, so earlier tests cannot shift the counts.
        likes.clearAll();
        // A like on long video 7 with a server count of 10 is read back as 10 + 1 = 11.
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 7, 1, true, "v", 10);
        assertEquals(11, likes.fetchLongVideoLikeCount(7, 10));
        assertTrue(likes.fetchLongVideoIsLike(7, false));
        // Records are kept per type, so id 7 as a short video still returns the passed count 5.
        assertEquals(5, likes.fetchShortVideoLikeCount(7, 5));
        assertEquals(1, likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).size());

        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 7, 1, false, "v", 10);
        assertEquals(10, likes.fetchLongVideoLikeCount(7, 10));
        // Undoing the like returns the count to 10 and removes the record from the changed list.
        assertTrue(likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).isEmpty());

        likes.recordStatus(LikeStatusManager.TYPE_SHORT_VIDEO, 3, 1, false, "s", 0);
        // An unlike with a count of 0 still reads 0, not -1.
        assertEquals(0, likes.fetchShortVideoLikeCount(3, 0));
        likes.clearAll();
        assertFalse(likes.fetchLongVideoIsLike(7, false));
    }

    @Test
    public void moneyIsFormattedFromCents() {
        // 1250 cents is 12.50 with the trailing zero dropped, and 1200 cents gives "12" with no
        // decimals.
        assertEquals("12.5", MoneyUtils.getRealMoneyCent(1250));
        assertEquals("12", MoneyUtils.getRealMoneyCent(1200L));
        assertEquals(1250, MoneyUtils.getStringToIntMoney("12.5"));
        // Only the whole part of 12.9 is kept, and non-numeric text gives 0.
        assertEquals(12, MoneyUtils.getRealMoney("12.9"));
        assertEquals(0, MoneyUtils.getRealMoney("x"));
        // Rounds up at two decimals, so 1.231 becomes 1.24.
        assertEquals("1.24", MoneyUtils.formatTwoUpNumber(1.231).toPlainString());
    }

    @Test
    public void urlPartsAndParameters() {
        String url = "http://a.test:8080/p/i.m3u8?type=3&s=old";
        assertEquals("http://a.test:8080", UrlParse.fetchUrlDomain(url));
        // The domain part keeps the scheme, host and port. fetchUrlPath keeps the query, while
        // fetchPath drops it.
        assertEquals("/p/i.m3u8?type=3&s=old", UrlParse.fetchUrlPath(url));
        assertEquals("/p/i.m3u8", UrlParse.fetchPath(url));
        assertEquals("3", UrlParse.urlParamForKey(url, "type"));
        // A missing key gives an empty string, not null.
        assertEquals("", UrlParse.urlParamForKey(url, "none"));
        assertEquals("new", UrlParse.urlParamForKey(UrlParse.replaceOrAddParamToName(url, "s", "new"), "s"));
        // Replaces an existing value, and adds the parameter to a URL that has no query yet.
        assertEquals("1", UrlParse.urlParamForKey(UrlParse.replaceOrAddParamToName("http://a/b", "k", "1"), "k"));
    }
}
