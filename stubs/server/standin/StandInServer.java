// Stand-in for the music services and the Bmob REST host that the app names (KuGou, KuWo, the VK
// page site, the Jamendo finder, YouTube and its thumbnails, Bmob). It answers every host on this
// machine, in the formats the app parses, searching stubs/catalogue.tsv for real. Names reach it
// through stubs/hosts (-Djdk.net.hosts.file); the https ports use the keystore that the build
// makes (-Djavax.net.ssl.trustStore), which the app trusts.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    /** One song of the catalogue. */
    static class Song {
        String title, artist, hash, id, youtubeId;
        int seconds;
    }

    /** The records saved through the Bmob REST host, each with its table under "table". */
    static final List<JSONObject> records = new CopyOnWriteArrayList<>();

    static final List<Song> catalogue = new ArrayList<>();
    static final List<HttpServer> servers = new ArrayList<>();

    public static synchronized void start() throws Exception {
        if (outsideSandbox("start")) {
            return;
        }
        if (!servers.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get("stubs/catalogue.tsv"))) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 6) {
                continue;
            }
            Song song = new Song();
            song.title = f[0];
            song.artist = f[1];
            song.seconds = Integer.parseInt(f[2]);
            song.hash = f[3];
            song.id = f[4];
            song.youtubeId = f[5];
            catalogue.add(song);
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
        for (int port : new int[]{443, 8081}) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            servers.add(server);
        }
        for (HttpServer server : servers) {
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() throws Exception {
        if (outsideSandbox("stop")) {
            return;
        }
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        catalogue.clear();
    }

    /**
     * Robolectric loads the test classes anew for each sandbox, so one JVM may hold several
     * copies of this class: the one that the system class loader holds runs the servers for all.
     */
    static boolean outsideSandbox(String method) throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandInServer.class.getClassLoader() == system) {
            return false;
        }
        system.loadClass(StandInServer.class.getName()).getMethod(method).invoke(null);
        return true;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in servers listening on 127.0.0.1:80, :443 and :8081");
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String base = (exchange.getLocalAddress().getPort() == 80 ? "http://" : "https://")
                    + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/audio/") && find(path.substring(7).replaceAll("\\..*", "")) != null) {
                send(exchange, 200, "audio/mpeg", Files.readAllBytes(Paths.get("stubs/audio.mp3")));
            } else if (path.startsWith("/vi/") && find(path.substring(4).replaceAll("/.*", "")) != null) {
                send(exchange, 200, "image/jpeg", Files.readAllBytes(Paths.get("stubs/cover.jpg")));
            } else if (path.equals("/api/v3/search/song")) {
                JSONArray info = new JSONArray();
                for (Song s : page(q.get("keyword"), Integer.parseInt(q.get("page")) - 1, Integer.parseInt(q.get("pagesize")))) {
                    info.put(new JSONObject().put("songname", s.title).put("singername", s.artist).put("hash", s.hash)
                            .put("duration", String.valueOf(s.seconds)).put("filename", s.artist + " - " + s.title)
                            .put("album_id", s.id));
                }
                json(exchange, new JSONObject().put("data", new JSONObject().put("info", info)));
            } else if (path.equals("/i/v2/")) {
                Song s = find(q.get("hash"));
                JSONObject answer = new JSONObject();
                if (s != null && md5(s.hash + "kgcloudv2").equals(q.get("key"))) {
                    answer.put("url", new JSONArray().put(base + "/audio/" + s.hash + ".mp3"));
                } else {
                    answer.put("error", "invalid key");
                }
                json(exchange, answer);
            } else if (path.equals("/r.s")) {
                JSONArray list = new JSONArray();
                for (Song s : page(q.get("all"), Integer.parseInt(q.get("pn")), Integer.parseInt(q.get("rn")))) {
                    list.put(new JSONObject().put("MUSICRID", "MUSIC_" + s.id).put("SONGNAME", s.title).put("ARTIST", s.artist));
                }
                json(exchange, new JSONObject().put("abslist", list));
            } else if (path.equals("/url") && find(q.get("rid")) != null) {
                json(exchange, new JSONObject().put("url", base + "/audio/" + q.get("rid") + ".mp3"));
            } else if (path.startsWith("/song/215526588-")) {
                StringBuilder html = new StringBuilder("<html><body><ul class=\"playlist\">");
                for (Song s : page(URLDecoder.decode(path.substring(16).replace("/", ""), "UTF-8"), 0, Integer.MAX_VALUE)) {
                    html.append("<li><div class=\"playlist-btn\"><a class=\"playlist-play\" data-url=\"")
                            .append(base).append("/audio/").append(s.id).append(".mp3\"></a></div>")
                            .append("<div class=\"playlist-name\"><span class=\"playlist-name-title\"><a><em>")
                            .append(s.title).append("</em></a></span><span class=\"playlist-name-artist\"><a>")
                            .append(s.artist).append("</a></span></div></li>");
                }
                send(exchange, 200, "text/html", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/web/free-mp3-finder/query")) {
                JSONArray items = new JSONArray();
                for (Song s : page(q.get("q"), Integer.parseInt(q.get("pageToken")), 20)) {
                    items.put(new JSONObject().put("id", s.id).put("title", s.title)
                            .put("thumbnail", "https://i.ytimg.com/vi/" + s.youtubeId + "/hqdefault.jpg")
                            .put("downloadurl", base + "/audio/" + s.id + ".mp3"));
                }
                json(exchange, new JSONObject().put("data", new JSONObject().put("items", items)));
            } else if (path.equals("/results")) {
                String keyword = q.get("search_query");
                int pageNo = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
                JSONArray items = new JSONArray();
                for (Song s : page(keyword, pageNo - 1, 20)) {
                    items.put(new JSONObject().put("name", s.title).put("url", "https://www.youtube.com/watch?v=" + s.youtubeId)
                            .put("uploader", s.artist).put("duration", s.seconds));
                }
                JSONObject answer = new JSONObject().put("items", items);
                if (!page(keyword, pageNo, 20).isEmpty()) {
                    answer.put("nextpage", base + "/results?search_query=" + URLEncoder.encode(keyword, "UTF-8") + "&page=" + (pageNo + 1));
                }
                json(exchange, answer);
            } else if (path.equals("/watch")) {
                Song s = find(q.get("v"));
                json(exchange, s == null ? new JSONObject().put("error", "This video is unavailable")
                        : new JSONObject().put("audioStreams", new JSONArray().put(new JSONObject()
                        .put("url", base + "/audio/" + s.youtubeId + ".mp3").put("format", "MP3"))));
            } else if (path.startsWith("/1/classes/") && exchange.getRequestMethod().equals("GET")) {
                // Every record of the table is returned: query parameters such as where or limit
                // are ignored here, unlike the Bmob REST API, which filters and limits by them.
                JSONArray results = new JSONArray();
                for (JSONObject record : records) {
                    if (record.getString("table").equals(path.substring(11))) {
                        results.put(record);
                    }
                }
                json(exchange, new JSONObject().put("results", results));
            } else if (path.startsWith("/1/classes/") && exchange.getRequestMethod().equals("POST")) {
                JSONObject record = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String objectId = UUID.randomUUID().toString().substring(0, 10);
                records.add(record.put("objectId", objectId).put("table", path.substring(11)));
                send(exchange, 201, "application/json", new JSONObject().put("objectId", objectId).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The songs whose title or artist holds the keyword, page pageIndex (from 0) of size songs. */
    static List<Song> page(String keyword, int pageIndex, int size) {
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Song> found = new ArrayList<>();
        for (Song s : catalogue) {
            if (s.title.toLowerCase(Locale.ROOT).contains(k) || s.artist.toLowerCase(Locale.ROOT).contains(k)) {
                found.add(s);
            }
        }
        long from = (long) pageIndex * size;
        return from >= found.size() ? new ArrayList<>() : found.subList((int) from, (int) Math.min(found.size(), from + size));
    }

    /** The song with that KuGou hash, id or YouTube id. */
    static Song find(String key) {
        for (Song s : catalogue) {
            if (s.hash.equals(key) || s.id.equals(key) || s.youtubeId.equals(key)) {
                return s;
            }
        }
        return null;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static void json(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
