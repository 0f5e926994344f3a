/*
 * Stand-in backend (stubs/server): search by image. The app asks the api for the search's address
 * and key pair (querySearchImageDomain), then posts the picture there as a multipart part, each
 * call signed in the header "jdbsign" = seconds.secretId.md5(seconds + secretKey). The picture is
 * matched against the actors' photos by their mean colour.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class ImgSearchApi {
    /** How far a signature's time may be from the server's, in seconds. */
    static final long SIGN_WINDOW = 300;
    /** The least similarity (0 to 100) an actor is listed with. */
    static final int MIN_SIMILARITY = 90;
    /** The actors and the colour of their photos. */
    private static final String[] NAMES = {"Ana Rivers", "Bea Stone", "Cleo Hart"};
    private static final int[] COLOURS = {0xE53935, 0x1E88E5, 0x43A047};

    private final String secretId = UUID.randomUUID().toString().replace("-", "");
    private final String secretKey = UUID.randomUUID().toString().replace("-", "");

    private ImgSearchApi() {
    }

    /** Registers querySearchImageDomain and answers the search's own address ("/imgsearch/"). */
    static HttpHandler register(Server server) {
        ImgSearchApi api = new ImgSearchApi();
        server.add("querySearchImageDomain", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("domain", c.base() + "/imgsearch/");
            d.addProperty("secretId", api.secretId);
            d.addProperty("secretKey", api.secretKey);
            return d;
        });
        return api::serve;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/imgsearch/actor/")) {
                int i = Integer.parseInt(path.substring("/imgsearch/actor/".length()).replace(".png", ""));
                Server.send(ex, 200, "image/png", SeedPictures.png(COLOURS[i], 48, 48), null);
                return;
            }
            JsonObject rep;
            if (!signed(ex.getRequestHeaders().getFirst("jdbsign"))) {
                rep = answer(false, "bad signature", null);
            } else {
                rep = search(ex, image(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type")));
            }
            Server.send(ex, 200, "application/json;charset=UTF-8", rep.toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            Server.send(ex, 404, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    boolean signed(String sign) {
        if (sign == null) return false;
        String[] parts = sign.split("\\.");
        if (parts.length != 3 || !parts[1].equals(secretId)) return false;
        try {
            long time = Long.parseLong(parts[0]);
            if (Math.abs(System.currentTimeMillis() / 1000 - time) > SIGN_WINDOW) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        return parts[2].equals(Crypto.md5(parts[0] + secretKey));
    }

    /** The actors whose photo's mean colour is near the picture's, most alike first. */
    private JsonObject search(HttpExchange ex, BufferedImage image) {
        if (image == null) return answer(false, "not a picture", null);
        int mean = meanColour(image);
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            int similarity = similarity(mean, COLOURS[i]);
            if (similarity < MIN_SIMILARITY) continue;
            JsonObject a = new JsonObject();
            a.addProperty("name", NAMES[i]);
            a.addProperty("avatar", "http://" + ex.getRequestHeaders().getFirst("Host") + "/imgsearch/actor/" + i + ".png");
            a.addProperty("similarity", similarity);
            found.add(a);
        }
        found.sort((a, b) -> b.get("similarity").getAsInt() - a.get("similarity").getAsInt());
        JsonArray actors = new JsonArray();
        found.forEach(actors::add);
        JsonObject data = new JsonObject();
        data.addProperty("official_url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/web/actors");
        data.add("actors", actors);
        return answer(!found.isEmpty(), found.isEmpty() ? "no actor found" : "success", data);
    }

    private static JsonObject answer(boolean success, String message, JsonObject data) {
        JsonObject rep = new JsonObject();
        rep.addProperty("success", success);
        rep.addProperty("message", message);
        rep.add("data", data);
        return rep;
    }

    /** The picture of the first part of a multipart body, or null when it is none. */
    private static BufferedImage image(byte[] body, String contentType) {
        try {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
            int end = indexOf(body, ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            return ImageIO.read(new ByteArrayInputStream(body, start, end - start));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        throw new IllegalArgumentException("not a multipart body");
    }

    static int meanColour(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        int n = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                Color c = new Color(image.getRGB(x, y));
                r += c.getRed();
                g += c.getGreen();
                b += c.getBlue();
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    /** 100 for the same colour, 0 for black against white. */
    static int similarity(int a, int b) {
        double dr = (a >> 16 & 255) - (b >> 16 & 255), dg = (a >> 8 & 255) - (b >> 8 & 255), db = (a & 255) - (b & 255);
        return (int) Math.round(100 - Math.sqrt(dr * dr + dg * dg + db * db) * 100 / Math.sqrt(3 * 255 * 255));
    }
}
