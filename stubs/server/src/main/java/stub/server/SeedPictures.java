/*
 * Stand-in backend (stubs/server): the pictures that the seeds name by path (films' covers, avatars, banners,
 * ads, the brand's, a notice's, Home tabs') and those of the games' activities, which nobody uploads: each is made when
 * /img/<path> asks for it, a PNG of one colour (by its path) in the shape of the views that show its kind.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class SeedPictures {
    /** Width and height in px by kind: the picture's folder, "short" for a short video's cover, "banner" for a name ending in -banner. */
    private static final Map<String, int[]> SIZES = Map.of(
            "cover", new int[]{300, 426}, // a film's vertical cover, 1 to 1.42 (PosterView)
            "short", new int[]{480, 270}, // a short video's cover, 16 to 9
            "banner", new int[]{720, 320}, // Home's banners, 360 by 160 dp
            "ad", new int[]{560, 720}, // the home ad, 280 by 360 dp
            "notice", new int[]{560, 720}, // a notice's picture pop-up
            "gift", new int[]{720, 400}, // an activity's page picture, 360 by 200 dp
            "tab", new int[]{128, 128}, // a game-brand Home tab, 64 by 64 dp
            "avatar", new int[]{200, 200},
            "brand", new int[]{200, 200}); // the logo

    /** The kind of each picture named, by its path under /img/. */
    private final Map<String, String> named = new HashMap<>();

    SeedPictures() {
        for (String seed : new String[]{"seed.json", "home_seed.json", "actress_seed.json"}) {
            try (InputStream in = SeedPictures.class.getResourceAsStream(seed)) {
                collect(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)), false);
            } catch (IOException e) {
                throw new UncheckedIOException(seed + " unreadable", e);
            }
        }
        for (Object[] g : GameApi.GIFTS) {
            name("gift/" + g[0] + ".png", false);
            name("gift/" + g[0] + "-banner.png", false);
        }
    }

    /** Each picture path in a seed's values ("cover/1.png", "{host}/img/notice/2.png"); a short video's cover is its own kind. */
    private void collect(JsonElement e, boolean shortVideo) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(item -> collect(item, false));
        } else if (e.isJsonObject()) {
            boolean shortOne = new JsonPrimitive("short").equals(e.getAsJsonObject().get("kind"));
            e.getAsJsonObject().entrySet().forEach(field -> collect(field.getValue(), shortOne));
        } else if (e.isJsonPrimitive() && e.getAsString().matches("(\\{host}/img/)?\\w+/[\\w.-]+\\.png")) {
            name(e.getAsString().replace("{host}/img/", ""), shortVideo);
        }
    }

    private void name(String path, boolean shortVideo) {
        String kind = path.endsWith("-banner.png") ? "banner" : path.substring(0, path.indexOf('/'));
        if (SIZES.containsKey(kind)) named.put(path, kind.equals("cover") && shortVideo ? "short" : kind);
    }

    /** The picture at /img + path ("/cover/1.png"), null when no seed names it. */
    byte[] picture(String path) {
        String kind = named.get(path.substring(1));
        if (kind == null) return null;
        // a selected tab ("tab/home-select.png") has its tab's hue, darker and fuller
        boolean selected = path.endsWith("-select.png");
        int colour = Color.HSBtoRGB((path.replace("-select", "").hashCode() & 0xffff) / 65536f, selected ? 0.9f : 0.5f, selected ? 0.45f : 0.7f);
        return png(colour, SIZES.get(kind)[0], SIZES.get(kind)[1]);
    }

    static byte[] png(int colour, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
