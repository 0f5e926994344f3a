/*
 * Starts one Server for the whole class and drives its video endpoints over real HTTP, as a client
 * would. Each test first gets a guest access token from the startup endpoint under a device string
 * of its own. It then sends requests through call. call wraps the payload as a data member and
 * encrypts it under a fresh per-call key, which itself travels encrypted with the server's public
 * key. call also signs the URL together with the ciphertext and decrypts the answer with the same
 * key. Assertions compare the answer's code with Server.SUCCESS or the LVideoApi error codes and
 * read its data for content.
 */
package stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The short and long video endpoints of the stand-in server (LVideoApi), through the wire protocol. */
public class LVideoApiTest {
    /**
     * Prefix that call puts before an endpoint name, so call("likeVideo", …) posts to
     * /api/app/video/vod/likeVideo.
     */
    private static final String VOD = "/api/app/video/vod/";
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Every URL below reads the port from server.port() rather than from this argument.
        server = Server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JsonObject call(String name, String token, JsonElement data) throws Exception {
        String url = "http://127.0.0.1:" + server.port() + VOD + name;
        // Eight hex digits of a random double's bits plus the eight-character suffix make a
        // 16-character key, the same length as the fixed key in guest(). The key is new on every
        // call, so each reply is decrypted with the key of its own request.
        String aesKey = Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8) + "k3y_stub";
        JsonObject req = new JsonObject();
        // Gson stores a null payload as JsonNull, so calls made with null data send {"data":null}.
        req.add("data", data);
        JsonObject body = new JsonObject();
        body.addProperty("key", Crypto.encryptKey(aesKey, Crypto.publicKeyBase64()));
        body.addProperty("data", Crypto.encrypt(req.toString(), aesKey));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // Derived from the token's hash, so each session presents its own identity string while
        // the tests pass only a token.
        c.setRequestProperty("X-Client-Identity", "lvideo-test-" + token.hashCode());
        // The signature covers the URL and the already-encrypted data string. It must therefore be
        // computed after encryption and over the exact URL opened here.
        c.setRequestProperty("X-Client-Sign", Crypto.sign(url, body.get("data").getAsString()));
        c.setRequestProperty("X-Auth-Token", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws on a status of 400 or above, so an HTTP-level
        // failure ends the test with an IOException rather than a failed assertion.
        String wrapped = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the data member of the outer JSON is ciphertext; decrypting it with this call's key
        // yields the full answer with its code and data.
        String plain = Crypto.decrypt(JsonParser.parseString(wrapped).getAsJsonObject().get("data").getAsString(), aesKey);
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    /** A new device's guest session. */
    private static String guest(String device) throws Exception {
        // Sends no auth token and uses a fixed key, then returns data.accessToken from the startup
        // answer; the device string goes out as X-Client-Identity.
        String url = "http://127.0.0.1:" + server.port() + "/api/app/sys/startup";
        String aesKey = "0123456789abcdef";
        JsonObject body = new JsonObject();
        body.addProperty("key", Crypto.encryptKey(aesKey, Crypto.publicKeyBase64()));
        // The plaintext is a data member holding an empty object, unlike call, which sends
        // whatever payload it is given.
        body.addProperty("data", Crypto.encrypt("{\"data\":{}}", aesKey));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.setRequestProperty("X-Client-Identity", device);
        c.setRequestProperty("X-Client-Sign", Crypto.sign(url, body.get("data").getAsString()));
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String wrapped = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject rep = JsonParser.parseString(Crypto.decrypt(
                JsonParser.parseString(wrapped).getAsJsonObject().get("data").getAsString(), aesKey)).getAsJsonObject();
        return rep.getAsJsonObject("data").get("accessToken").getAsString();
    }

    private static JsonObject video(JsonArray list, int id) {
        // Linear search by id that returns null when the list lacks the video. A missing id
        // therefore surfaces as a NullPointerException on the next getter, not as an assertion
        // failure.
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void likeShowsInTheListsAndFollowFillsTheFollowedTab() throws Exception {
        String token = guest("lvideo-like");
        // The payload is a bare JSON number, the video id, not an object.
        assertEquals(Server.SUCCESS, call("likeVideo", token, new JsonPrimitive(4)).get("code").getAsString());
        JsonObject cat = video(call("queryRecommendVideoList", token, null).getAsJsonArray("data"), 4);
        assertTrue(cat.get("like").getAsBoolean());

        // A new guest follows no one yet, so the followed tab starts empty.
        assertEquals(0, call("queryAttentionVideoList", token, null).getAsJsonArray("data").size());
        // The uploader of video 4 is read from its list entry and followed. After that, video 4
        // appears in the followed tab with notice true.
        int up = cat.getAsJsonObject("upUser").get("upUid").getAsInt();
        assertEquals(Server.SUCCESS, call("subscribeUpUser", token, new JsonPrimitive(up)).get("code").getAsString());
        JsonArray followed = call("queryAttentionVideoList", token, null).getAsJsonArray("data");
        assertTrue(video(followed, 4).getAsJsonObject("upUser").get("notice").getAsBoolean());

        // The unlike answer is not checked; the test relies on the like flag in the recommended
        // list going back to false.
        call("unLikeVideo", token, new JsonPrimitive(4));
        assertFalse(video(call("queryRecommendVideoList", token, null).getAsJsonArray("data"), 4).get("like").getAsBoolean());
    }

    @Test
    public void commentsAreKeptNewestFirstAndAnEmptyOneIsRefused() throws Exception {
        String token = guest("lvideo-comment");
        JsonObject first = new JsonObject();
        first.addProperty("vodId", 3);
        // Content of only spaces counts as empty and gets CODE_BAD_REQUEST. The same object is
        // reused afterwards, with addProperty replacing content each time.
        first.addProperty("content", "  ");
        assertEquals(LVideoApi.CODE_BAD_REQUEST, call("submitComment", token, first).get("code").getAsString());
        first.addProperty("content", "nice waves");
        assertEquals(Server.SUCCESS, call("submitComment", token, first).get("code").getAsString());
        first.addProperty("content", "again");
        call("submitComment", token, first);

        JsonObject q = new JsonObject();
        q.addProperty("vodId", 3);
        JsonArray comments = call("queryComment", token, q).getAsJsonArray("data");
        // Newest first: "again" was submitted after "nice waves", so it leads the first page.
        assertEquals("again", comments.get(0).getAsJsonObject().get("content").getAsString());
        // With lastId set to the first comment's id, the next query starts after it, so "nice
        // waves" leads that page.
        q.addProperty("lastId", comments.get(0).getAsJsonObject().get("id").getAsInt());
        JsonArray next = call("queryComment", token, q).getAsJsonArray("data");
        assertEquals("nice waves", next.get(0).getAsJsonObject().get("content").getAsString());

        JsonObject like = call("likeComment", token, new JsonPrimitive(next.get(0).getAsJsonObject().get("id").getAsInt()));
        // operateType true reports that this call liked the comment.
        assertTrue(like.getAsJsonObject("data").get("operateType").getAsBoolean());
    }

    @Test
    public void anUploadWaitsForReviewAndAPaidOneStaysUnpaid() throws Exception {
        String token = guest("lvideo-upload");
        JsonObject up = new JsonObject();
        up.addProperty("title", "Sunset ride");
        up.addProperty("playAddr", "/media/3/index.m3u8");
        up.addProperty("duration", 8);
        // A price of 300 makes the video paid. The freeTime pair [0, 2] is the span that later
        // appears on its trial address as t=0-2.
        up.addProperty("price", 300);
        JsonArray free = new JsonArray();
        free.add(0);
        free.add(2);
        up.add("freeTime", free);
        JsonArray tags = new JsonArray();
        tags.add("sea");
        up.add("vodTagNames", tags);
        assertEquals(Server.SUCCESS, call("uploadVideo", token, up).get("code").getAsString());
        JsonArray waiting = call("uploadVideoList", token, null).getAsJsonArray("data");
        // The new upload first shows in uploadVideoList, and its id drives the rest of the test.
        assertEquals(1, waiting.size());
        int id = waiting.get(0).getAsJsonObject().get("id").getAsInt();

        JsonObject verdict = new JsonObject();
        verdict.addProperty("vid", id);
        verdict.addProperty("pass", true);
        assertEquals(Server.SUCCESS, call("reviewVideo", token, verdict).get("code").getAsString());
        // A second verdict on the same video is refused.
        assertEquals(LVideoApi.CODE_BAD_REQUEST, call("reviewVideo", token, verdict).get("code").getAsString());
        JsonObject rule = new JsonObject();
        rule.addProperty("type", 1);
        rule.addProperty("tagName", "sea");
        // Once passed, the video is found by its tag (type 1, tagName "sea") and comes first in
        // that list.
        assertEquals(id, call("tagVideoList", token, rule).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());

        // A different guest, who has bought nothing, views the video.
        String viewer = guest("lvideo-viewer");
        JsonObject addr = new JsonObject();
        addr.addProperty("vodId", id);
        JsonObject trial = call("getPlayAddr", viewer, addr).getAsJsonObject("data");
        assertFalse(trial.get("hasBuy").getAsBoolean());
        assertTrue(trial.get("playAddr").getAsString().endsWith("/media/3/index.m3u8?t=0-2")); // its own free window
        // Buying answers CODE_NOT_PAID, and the viewer's bought list stays empty.
        assertEquals(LVideoApi.CODE_NOT_PAID, call("buyShortVideo", viewer, addr).get("code").getAsString());
        assertEquals(0, call("shortVideoBuy", viewer, null).getAsJsonArray("data").size());
    }

    /** The seconds of media that the playlist at this address lists. */
    public static double seconds(String address) throws Exception {
        // Sums the durations on the #EXTINF lines. "#EXTINF:" is eight characters long, so
        // "#EXTINF:4.0," yields 4.0. A tag line without a comma makes indexOf return -1, and
        // substring then throws.
        double seconds = 0;
        try (InputStream playlist = new URL(address).openStream()) {
            for (String line : new String(playlist.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8, line.indexOf(',')));
            }
        }
        return seconds;
    }

    @Test
    public void aSeededPaidShortVideosTrialIsTheFirstTenSecondsOfItsMedia() throws Exception {
        JsonObject addr = new JsonObject();
        addr.addProperty("vodId", 101);
        JsonObject trial = call("getPlayAddr", guest("lvideo-trial"), addr).getAsJsonObject("data");
        // Seeded video 101 is 600 seconds long. Its trial playlist lists exactly 10 seconds, while
        // the full playlist lists all 600; delta 0 demands exact sums.
        assertEquals(600, trial.get("duration").getAsInt());
        assertEquals(10.0, seconds(trial.get("playAddr").getAsString()), 0);
        assertEquals(600.0, seconds("http://127.0.0.1:" + server.port() + "/media/101/index.m3u8"), 0);
    }

    @Test
    public void aReportNeedsAReason() throws Exception {
        String token = guest("lvideo-report");
        JsonObject report = new JsonObject();
        report.addProperty("videoId", 3);
        report.addProperty("content", "spam");
        // Without typeList the report is refused; adding "1,3" as a comma-separated string makes
        // the same report succeed.
        assertEquals(LVideoApi.CODE_BAD_REQUEST, call("submitShortVideoFeedback", token, report).get("code").getAsString());
        report.addProperty("typeList", "1,3");
        assertEquals(Server.SUCCESS, call("submitShortVideoFeedback", token, report).get("code").getAsString());
    }
}
