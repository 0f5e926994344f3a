/*
 * Starts a Server and checks the account endpoints through the same encrypted, signed exchange a
 * client uses. The flow is a guest token from startup, a login with a wrong and then a right
 * password, a nickname change, and the user info that shows it. Every request presents the one
 * identity "test-device". call also checks that the answer is marked as encrypted.
 */
package stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server through its wire protocol: encrypted, signed BaseReq in, BaseRep out. */
public class StubServerTest {
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JsonObject call(String path, String token, JsonElement data) throws Exception {
        String url = "http://127.0.0.1:" + server.port() + path;
        String aesKey = Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8) + "k3y_stub";
        JsonObject req = new JsonObject();
        req.add("data", data);
        JsonObject body = new JsonObject();
        body.addProperty("key", Crypto.encryptKey(aesKey, Crypto.publicKeyBase64()));
        body.addProperty("data", Crypto.encrypt(req.toString(), aesKey));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.setRequestProperty("X-Client-Identity", "test-device");
        c.setRequestProperty("X-Client-Sign", Crypto.sign(url, body.get("data").getAsString()));
        // The token header is optional here, so startup can be called before any session exists.
        if (token != null) c.setRequestProperty("X-Auth-Token", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Checked before the body is read: the answer must carry X-Server-Encrypt set to 1.
        assertEquals("1", c.getHeaderField("X-Server-Encrypt"));
        String wrapped = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String plain = Crypto.decrypt(JsonParser.parseString(wrapped).getAsJsonObject().get("data").getAsString(), aesKey);
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    private static JsonObject login(String token, String password) throws Exception {
        JsonObject q = new JsonObject();
        // Only the password varies between the logins; the account, country and account type stay
        // fixed.
        q.addProperty("account", "13800000001");
        q.addProperty("country", "86");
        q.addProperty("accountType", 0);
        q.addProperty("password", password);
        return call("/api/app/member/user/login", token, q);
    }

    @Test
    public void loginChecksPasswordAndUserInfoShowsNewNickname() throws Exception {
        // Startup takes an empty object and no token, and returns the guest accessToken that login
        // then sends.
        JsonObject startup = call("/api/app/sys/startup", null, new JsonObject());
        assertEquals(Server.SUCCESS, startup.get("code").getAsString());
        String guestToken = startup.getAsJsonObject("data").get("accessToken").getAsString();

        JsonObject wrong = login(guestToken, "654321");
        // A wrong password yields AccountApi.CODE_WRONG_PASSWORD inside a normal answer, not an
        // HTTP error.
        assertEquals(AccountApi.CODE_WRONG_PASSWORD, wrong.get("code").getAsString());

        JsonObject ok = login(guestToken, "123456");
        assertEquals(Server.SUCCESS, ok.get("code").getAsString());
        String token = ok.getAsJsonObject("data").get("accessToken").getAsString();
        // A successful login returns a token different from the guest's, and the later calls use
        // it.
        assertNotEquals(guestToken, token);

        // A nickname of one space is refused with CODE_BAD_INPUT; the payload is a bare JSON
        // string.
        JsonObject set = call("/api/app/member/user/setUserNickname", token, new JsonPrimitive(" "));
        assertEquals(AccountApi.CODE_BAD_INPUT, set.get("code").getAsString());
        set = call("/api/app/member/user/setUserNickname", token, new JsonPrimitive("Carol"));
        assertEquals(Server.SUCCESS, set.get("code").getAsString());

        JsonObject info = call("/api/app/member/user/getUserInfo", token, null);
        // The new nickname is read back at data.userDetail.nickName.
        assertEquals("Carol", info.getAsJsonObject("data").getAsJsonObject("userDetail").get("nickName").getAsString());
    }
}
