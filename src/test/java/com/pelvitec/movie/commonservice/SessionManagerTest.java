/*
 * Robolectric tests for the SessionManager default instance. They cover storing tokens, keeping
 * user id and invitation code in the session user, holding server time as an offset, and building
 * resource URLs from per-kind domain lists. setUp clears the token and user first, because the
 * shared instance would otherwise carry state from one test to the next.
 */
package com.pelvitec.movie.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.ResourceDomain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The session store the whole app reads through SessionManager.getDefault(). */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private SessionManager session;

    @Before
    public void setUp() {
        session = SessionManager.getDefault();
        session.clearToken();
        session.cleanSessionUser();
    }

    @Test
    public void tokenIsStoredOnlyWithBothTokensAndClears() {
        SessionToken half = new SessionToken();
        half.setAccessToken("a1");
        session.setSessionToken(half);
        // A token with only an access token is not stored. The getter still returns an object,
        // whose access token is null.
        assertNull(session.getSessionToken().getAccessToken());

        SessionToken token = new SessionToken();
        token.setAccessToken("a1");
        token.setRefreshToken("r1");
        session.setSessionToken(token);
        assertEquals("r1", session.getSessionToken().getRefreshToken());

        session.clearToken();
        // After clearToken the getter still returns an object rather than null, with its access
        // token empty.
        assertNull(session.getSessionToken().getAccessToken());
    }

    @Test
    public void userIdAndInvitationCodeSurviveInTheUser() {
        session.setUserId(42);
        session.setInvitationCode("ABC");
        // An empty code does not overwrite the saved one.
        session.setInvitationCode("");
        SessionUser user = session.getSessionUser();
        assertEquals(42, user.getUserId());
        assertEquals("ABC", session.getInvitationCode());
        assertEquals(2, session.getVipType(8));
        // A null argument gives 0.
        assertEquals(0, session.getVipType(null));
    }

    @Test
    public void serverTimeIsKeptAsDifference() {
        session.setServerTime(System.currentTimeMillis() / 1000 + 100);
        long diff = session.getDiffServerTime() - System.currentTimeMillis() / 1000;
        // Set 100 s ahead of the local clock. The 99 to 100 range allows a second to tick over
        // between the two clock reads.
        assertTrue(diff >= 99 && diff <= 100);
    }

    @Test
    public void resourceDomainCompletesPathsByKind() {
        Domain img = new Domain();
        img.setUrlList(Collections.singletonList("http://img.test/"));
        Domain video = new Domain();
        video.setUrlList(Arrays.asList("http://v1.test", "http://v2.test"));
        Map<String, Domain> map = new HashMap<>();
        map.put(ResourceDomain.KEY_IMG, img);
        // Video URLs are stored under the video key plus the type "2", which the type=2 query of
        // the video path below selects.
        map.put(ResourceDomain.KEY_VIDEO + "2", video);
        ResourceDomain domain = new ResourceDomain();
        domain.setDomainMap(map);
        session.setResourceDomain(domain);

        // Joining host and path yields a single slash between them.
        assertEquals("http://img.test/a/b.png", session.getImgHost("/a/b.png"));
        assertEquals("http://img.test/x/a.jpg", session.getFileHost("x/mback/a.jpg"));
        // The first URL in the list for type 2 is used. The path without a type parameter gives an
        // empty string.
        assertEquals("http://v1.test/m/i.m3u8?type=2", session.getVideoHost("/m/i.m3u8?type=2"));
        assertEquals("", session.getVideoHost("/m/i.mp4"));
        assertEquals(Arrays.asList("http://v1.test", "http://v2.test"), domain.fetchVideoDomain().get("2"));
        // Registering video domains for type 2 creates no ts domain entry for that type.
        assertFalse(domain.fetchTsDomain().containsKey("2"));
    }
}
