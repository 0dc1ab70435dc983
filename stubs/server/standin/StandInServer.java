// Stand-in for the servers the app calls, which can't be reached here: the app-settings server,
// Dailymotion's API, the download-link service and Vimeo's player config. One okhttp3 MockWebServer
// on this machine answers each request from stubs/data/catalog.json; start() points the app's
// settings (system properties) at it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;

public class StandInServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final JsonObject catalog;
    private String base;

    private StandInServer() {
        catalog = new Gson().fromJson(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/catalog.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts the server on localhost and points the app's server settings at it. */
    public static StandInServer start() throws IOException {
        // The app runs on Android's VM, where Retrofit hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        StandInServer standIn = new StandInServer();
        standIn.server.setDispatcher(standIn);
        standIn.server.start(0);
        standIn.base = standIn.server.url("/").toString().replaceAll("/$", "");
        System.setProperty("vidsdownloader.settings.url", standIn.base + "/settings/");
        System.setProperty("vidsdownloader.dailymotion.url", standIn.base + "/dailymotion/");
        System.setProperty("vidsdownloader.links.url", standIn.base + "/process/");
        System.setProperty("vidsdownloader.vimeo.url", standIn.base + "/vimeo/");
        return standIn;
    }

    public String base() {
        return base;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Runs a stand-in server around each test: {@code server} is the running one. */
    public static class Rule extends ExternalResource {
        public StandInServer server;

        @Override
        protected void before() throws IOException {
            server = start();
        }

        @Override
        protected void after() {
            try {
                server.stop();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String[] path = url.encodedPath().substring(1).split("/");
        JsonElement answer = null;
        if (path.length == 2 && path[0].equals("settings") && path[1].equals("appdetails")) {
            answer = settings(url.queryParameter("app"));
        } else if (path.length == 2 && path[0].equals("dailymotion") && path[1].equals("videos")) {
            answer = search(url.queryParameter("search"), url);
        } else if (path.length == 4 && path[0].equals("dailymotion") && path[3].equals("related")) {
            answer = related(path[2], url);
        } else if (path[0].equals("process") && url.queryParameter("url") != null) {
            answer = links(url.queryParameter("url"));
        } else if (path.length == 4 && path[0].equals("vimeo") && path[3].equals("config")) {
            answer = vimeoConfig(path[2]);
        } else if (path.length == 2 && path[0].equals("files") && path[1].matches(".+\\.(png|jpg)")) {
            return image(path[1]);
        }
        if (answer == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"error\":\"not found\"}");
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    /** A picture for any image file asked: one colour, taken from its name. */
    private MockResponse image(String name) {
        BufferedImage picture = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 64, 36);
        graphics.dispose();
        Buffer body = new Buffer();
        try {
            ImageIO.write(picture, "png", body.outputStream());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
    }

    private JsonElement settings(String app) {
        JsonObject values = catalog.getAsJsonObject("apps").getAsJsonObject(app == null ? "" : app);
        if (values == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        for (String key : values.keySet()) {
            data.addProperty(key, values.get(key).getAsString().replace("{base}", base));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private JsonObject dailymotion(String id) {
        for (JsonElement video : catalog.getAsJsonArray("dailymotion")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    /** Dailymotion's list answer: at most limit videos, with only the asked fields. */
    private JsonObject page(JsonArray videos, HttpUrl url) {
        int limit = Integer.parseInt(url.queryParameter("limit") == null ? "10" : url.queryParameter("limit"));
        String fields = url.queryParameter("fields") == null ? "id" : url.queryParameter("fields");
        JsonArray list = new JsonArray();
        for (int i = 0; i < videos.size() && i < limit; i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : fields.split(",")) {
                if (field.equals("thumbnail_360_url")) {
                    item.addProperty(field, base + "/files/" + video.get("id").getAsString() + "-360.jpg");
                } else if (video.has(field)) {
                    item.add(field, video.get(field));
                }
            }
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        // Always page 1, unlike Dailymotion's API, which uses a page parameter to step through
        // results; here that parameter is ignored, so every request gets the first limit videos
        // again.
        answer.addProperty("page", 1);
        answer.addProperty("limit", limit);
        answer.addProperty("has_more", videos.size() > limit);
        answer.add("list", list);
        return answer;
    }

    /** Videos whose title holds every word of the query, in any case. */
    private JsonElement search(String query, HttpUrl url) {
        JsonArray found = new JsonArray();
        for (JsonElement video : catalog.getAsJsonArray("dailymotion")) {
            String title = video.getAsJsonObject().get("title").getAsString().toLowerCase();
            boolean all = true;
            for (String word : (query == null ? "" : query).toLowerCase().trim().split("\\s+")) {
                all &= title.contains(word);
            }
            if (all) {
                found.add(video);
            }
        }
        return page(found, url);
    }

    /** The other videos sharing a tag with the asked one. */
    private JsonElement related(String id, HttpUrl url) {
        JsonObject asked = dailymotion(id);
        if (asked == null) {
            return null;
        }
        JsonArray found = new JsonArray();
        for (JsonElement video : catalog.getAsJsonArray("dailymotion")) {
            JsonArray tags = video.getAsJsonObject().getAsJsonArray("tags");
            boolean shares = false;
            for (JsonElement tag : asked.getAsJsonArray("tags")) {
                shares |= tags.contains(tag);
            }
            if (shares && video != asked) {
                found.add(video);
            }
        }
        return page(found, url);
    }

    /** The link service: title and one link per quality of the Dailymotion video the page names. */
    private JsonElement links(String pageUrl) {
        JsonObject video = dailymotion(pageUrl.replaceAll("^.*/video/", ""));
        if (video == null) {
            return null;
        }
        String id = video.get("id").getAsString();
        JsonArray urls = new JsonArray();
        for (String label : new String[] {"380p - mp4", "720p - mp4", "240p - 3gp"}) {
            JsonObject link = new JsonObject();
            link.addProperty("id", base + "/files/" + id + "-" + label.replaceAll("\\W+", "") + "." + label.substring(label.length() - 3));
            link.addProperty("label", label);
            urls.add(link);
        }
        JsonObject answer = new JsonObject();
        answer.add("title", video.get("title"));
        answer.add("urls", urls);
        return answer;
    }

    /** Vimeo's player config: title and one progressive file per quality. */
    private JsonElement vimeoConfig(String id) {
        for (JsonElement element : catalog.getAsJsonArray("vimeo")) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("id").getAsString().equals(id)) {
                JsonArray progressive = new JsonArray();
                for (JsonElement quality : video.getAsJsonArray("qualities")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("url", base + "/files/vimeo-" + id + "-" + quality.getAsString() + ".mp4");
                    file.add("quality", quality);
                    progressive.add(file);
                }
                JsonObject files = new JsonObject();
                files.add("progressive", progressive);
                JsonObject request = new JsonObject();
                request.add("files", files);
                JsonObject answer = new JsonObject();
                answer.add("video", video);
                answer.add("request", request);
                return answer;
            }
        }
        return null;
    }
}
