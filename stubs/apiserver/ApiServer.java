// Stand-in for the conference's API server, which can't be had here: a small HTTP server on this
// machine that serves the paths of app.network.MtmApi from a data file (conference.json) and the
// media files beside it (media/), for the app's base URL setting (api_base_url) to point at.
package apiserver;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.Buffer;
import okio.Okio;

/**
 * Run it with the folder of the data file and the port: {@code ApiServer stubs/apiserver 8080}.
 * Fav and unfav change a session's "faved" while the server runs; the file stays as it is.
 * "{base}" in the data stands for the server's own URL as the client called it.
 */
public final class ApiServer {
    private static final Pattern FAV = Pattern.compile("/api/v1/sessions/([^/]+)/(fav|unfav)");
    private static final String JSON = "application/json; charset=utf-8";

    private final Map<String, Object> data;
    private final File media;
    private String lastModified = OffsetDateTime.now().toString();

    private ApiServer(File folder) throws IOException {
        this.data = (Map<String, Object>) plain(JsonReader.of(Okio.buffer(Okio.source(new File(folder, "conference.json")))).readJsonValue());
        this.media = new File(folder, "media").getCanonicalFile();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(new File(args.length > 0 ? args[0] : "stubs/apiserver"), port);
        System.out.println("Conference API stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Serves the data in folder on port, from a fresh copy of its file; stop() ends it. */
    public static HttpServer start(File folder, int port) throws IOException {
        ApiServer api = new ApiServer(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            Matcher fav = FAV.matcher(path);
            if (fav.matches()) {
                Map<String, Object> session = byId(list("sessions"), fav.group(1));
                if (session == null) {
                    send(exchange, 404, JSON, json(error("No session " + fav.group(1)), base));
                    return;
                }
                session.put("faved", fav.group(2).equals("fav") ? "1" : "0");
                lastModified = OffsetDateTime.now().toString();
                send(exchange, 200, JSON, json(new LinkedHashMap<>(), base));
            } else if (path.equals("/api/v1/sessions")) {
                send(exchange, 200, JSON, json(wrap(results(sessions(Integer.parseInt(query.get("year")))), base), base));
            } else if (path.equals("/api/v1/speakers")) {
                send(exchange, 200, JSON, json(wrap(results(speakers(Integer.parseInt(query.get("year")))), base), base));
            } else if (path.equals("/api/v1/locations")) {
                send(exchange, 200, JSON, json(wrap(locations(), base), base));
            } else if (path.equals("/api/v1/livestreams")) {
                send(exchange, 200, JSON, json(wrap(results(list("livestreams")), base), base));
            } else if (path.equals("/api/v1/partners")) {
                send(exchange, 200, JSON, json(wrap(results(list("partners")), base), base));
            } else if (path.equals("/api/v1/beacons")) {
                send(exchange, 200, JSON, json(data.get("beacons"), base));
            } else if (path.startsWith("/media/") || path.startsWith("/imgres/")) {
                // imgres hands out the image its url parameter names, at its own size
                File file = new File(media, (path.startsWith("/media/") ? path : query.getOrDefault("url", "")).replaceFirst("^/media/", "")).getCanonicalFile();
                if (!file.isFile() || !file.getPath().startsWith(media.getPath() + File.separator)) {
                    send(exchange, 404, JSON, json(error("No file " + path), base));
                    return;
                }
                send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, JSON, json(error("No such path " + path), base));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, JSON, json(error("The year must be a number"), base));
        }
    }

    /** The sessions of a year, with their speakers in full. */
    private List<Object> sessions(int year) {
        List<Object> sessions = new ArrayList<>();
        for (Object session : list("sessions")) {
            if (String.valueOf(((Map<?, ?>) session).get("start")).startsWith(year + "-")) {
                sessions.add(session((Map<String, Object>) session));
            }
        }
        return sessions;
    }

    /** The speakers of a year's sessions, each with its sessions of all years (the app picks a year's). */
    private List<Object> speakers(int year) {
        List<Object> speakers = new ArrayList<>();
        for (Object speaker : list("speakers")) {
            List<Object> own = new ArrayList<>();
            boolean inYear = false;
            for (Object item : list("sessions")) {
                Map<String, Object> session = session((Map<String, Object>) item);
                if (speakerIds(session).contains(((Map<?, ?>) speaker).get("id"))) {
                    own.add(session);
                    inYear |= String.valueOf(session.get("start")).startsWith(year + "-");
                }
            }
            if (inYear) {
                Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) speaker);
                copy.put("sessions", own);
                speakers.add(copy);
            }
        }
        return speakers;
    }

    /** The locations with their sessions of all years; sessions without a location are breaks. */
    private Map<String, Object> locations() {
        List<Object> locations = new ArrayList<>();
        for (Object location : list("locations")) {
            List<Object> sessions = new ArrayList<>();
            for (Object session : list("sessions")) {
                if (((Map<?, ?>) location).get("id").equals(((Map<?, ?>) session).get("location"))) {
                    sessions.add(session((Map<String, Object>) session));
                }
            }
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) location);
            copy.put("sessions", sessions);
            locations.add(copy);
        }
        List<Object> breaks = new ArrayList<>();
        for (Object session : list("sessions")) {
            if (((Map<?, ?>) session).get("location") == null) {
                breaks.add(session((Map<String, Object>) session));
            }
        }
        Map<String, Object> response = results(locations);
        response.put("sessionsNoLocation", breaks);
        return response;
    }

    /** A session as the API gives it: moderators and attendees in full instead of their ids. */
    private Map<String, Object> session(Map<String, Object> session) {
        Map<String, Object> copy = new LinkedHashMap<>(session);
        for (String role : new String[]{"moderator", "attendees"}) {
            List<Object> speakers = new ArrayList<>();
            for (Object id : (List<?>) session.getOrDefault(role, new ArrayList<>())) {
                speakers.add(byId(list("speakers"), (String) id));
            }
            copy.put(role, speakers);
        }
        return copy;
    }

    private static List<Object> speakerIds(Map<?, ?> session) {
        List<Object> ids = new ArrayList<>();
        for (String role : new String[]{"moderator", "attendees"}) {
            for (Object speaker : (List<?>) session.get(role)) {
                ids.add(((Map<?, ?>) speaker).get("id"));
            }
        }
        return ids;
    }

    private List<Object> list(String name) {
        return (List<Object>) data.get(name);
    }

    private static Map<String, Object> byId(List<Object> items, String id) {
        for (Object item : items) {
            if (id.equals(((Map<?, ?>) item).get("id"))) {
                return (Map<String, Object>) item;
            }
        }
        return null;
    }

    private static Map<String, Object> results(List<Object> results) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("count", results.size());
        map.put("results", results);
        return map;
    }

    private Map<String, Object> wrap(Object response, String base) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("base_url", base);
        map.put("last_modified", lastModified);
        map.put("response", response);
        return map;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", message);
        return map;
    }

    private static byte[] json(Object value, String base) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter.of(buffer).jsonValue(value).close();
        return buffer.readUtf8().replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON value as plain, changeable maps and lists, whole numbers as longs. */
    private static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((key, item) -> map.put(key, plain(item)));
            return map;
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<Object>) value).forEach(item -> list.add(plain(item)));
            return list;
        } else if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String type(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
