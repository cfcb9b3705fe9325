/*
 * Replacement server: a small local stand-in for the hosts the app calls and that can't be had
 * here: its backend (ServerInfo's .../api/ and .../waqt/), the Google Places nearby search and the
 * file host the azan sounds are downloaded from. Every answer is computed from the request: prayer
 * times from the sun's position (PrayerTimes), the Qibla bearing, Hijri dates from
 * java.time.chrono.HijrahDate, FAQs, settings and mosques from the small files in data/, and files
 * from data/files. Feedback and device-info posts are kept in memory. The app is pointed here by
 * the system property waqt.server (see ServerInfo.at).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class ReplacementServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Path data;
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonElement> deviceInfo = Collections.synchronizedList(new ArrayList<>());

    /** A server on the loopback interface; port 0 takes a free port. data holds its files. */
    public ReplacementServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public ReplacementServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for the app's waqt.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The feedback posts received, each as its form fields. */
    public List<Map<String, String>> feedback() {
        return feedback;
    }

    /** The device-info posts received, each as its JSON body. */
    public List<JsonElement> deviceInfo() {
        return deviceInfo;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/stubserver/data");
        ReplacementServer server = new ReplacementServer(port, data).start();
        System.out.println("Replacement server at " + server.url() + " (point the app here with -Dwaqt.server="
                + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/waqt/prayer-times")) {
                LocalDate date = q.containsKey("date") ? LocalDate.parse(q.get("date"), DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                        : LocalDate.now(zone(q));
                aladhan(exchange, q, date, date.plusDays(6));
            } else if (path.equals("/waqt/calendar")) {
                // The month counts from 0 and runs on into the next years (12 is January after year),
                // as the app's Sehri/Iftar screen sends it.
                YearMonth month = YearMonth.of(Integer.parseInt(q.get("year")), 1).plusMonths(Integer.parseInt(q.get("month")));
                aladhan(exchange, q, month.atDay(1), month.atEndOfMonth());
            } else if (path.startsWith("/waqt/qibla/")) {
                String[] parts = path.split("/");
                double lat = Double.parseDouble(parts[3]), lng = Double.parseDouble(parts[4]);
                Map<String, Object> qibla = new LinkedHashMap<>();
                qibla.put("latitude", lat);
                qibla.put("longitude", lng);
                qibla.put("qibla_heading", PrayerTimes.qibla(lat, lng));
                json(exchange, 200, Map.of("code", 200, "status", "OK", "data", qibla));
            } else if (path.equals("/api/waqt-al-salaah/setting")) {
                Properties settings = new Properties();
                try (Reader in = Files.newBufferedReader(data.resolve("settings.properties"))) {
                    settings.load(in);
                }
                String value = settings.getProperty(q.getOrDefault("key", ""));
                Map<String, Object> setting = new LinkedHashMap<>();
                setting.put("key", q.get("key"));
                setting.put("value", value == null ? null : Integer.valueOf(value.trim()));
                success(exchange, setting);
            } else if (path.equals("/api/waqt-al-salaah/faqs")) {
                Map<String, List<Map<String, String>>> faqs;
                try (Reader in = Files.newBufferedReader(data.resolve("faqs.json"))) {
                    faqs = GSON.fromJson(in, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
                }
                success(exchange, faqs.getOrDefault(q.getOrDefault("locale_code", "en"), faqs.get("en")));
            } else if (path.equals("/api/waqt-al-salaah/create_feedback") && isPost(exchange)) {
                Map<String, String> fields = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                feedback.add(fields);
                success(exchange, fields);
            } else if (path.equals("/api/device-info") && isPost(exchange)) {
                JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                deviceInfo.add(body);
                success(exchange, body);
            } else if (path.equals("/maps/api/place/nearbysearch/json")) {
                nearby(exchange, q);
            } else if (path.equals("/uc")) {
                Path files = data.resolve("files");
                Path file = files.resolve(q.getOrDefault("id", "")).normalize();
                if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                    json(exchange, 404, Map.of("status", "NOT_FOUND"));
                    return;
                }
                byte[] bytes = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/zip");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                json(exchange, 404, Map.of("code", 404, "status", "NOT_FOUND", "data", path));
            }
        } catch (RuntimeException e) {
            json(exchange, 400, Map.of("code", 400, "status", "BAD_REQUEST", "data", String.valueOf(e.getMessage())));
        }
    }

    /** {"code":200,"status":"OK","data":[day, ...]} for the days from first to last. */
    private void aladhan(HttpExchange exchange, Map<String, String> q, LocalDate first, LocalDate last) throws IOException {
        PrayerTimes times = new PrayerTimes(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")),
                Integer.parseInt(q.getOrDefault("method", "3")), Integer.parseInt(q.getOrDefault("school", "0")));
        List<Object> days = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            days.add(times.day(d, zone(q), Long.parseLong(q.getOrDefault("adjustment", "0"))));
        }
        json(exchange, 200, Map.of("code", 200, "status", "OK", "data", days));
    }

    /** The places of data/mosques.json within radius metres of location, nearest first. */
    private void nearby(HttpExchange exchange, Map<String, String> q) throws IOException {
        // No key parameter is read, so every request is answered, unlike the Places Nearby Search
        // service, which answers REQUEST_DENIED without a valid API key. A missing location here
        // throws and ends in handle as an HTTP 400 with BAD_REQUEST, where the service answers
        // HTTP 200 with status INVALID_REQUEST.
        String[] location = q.get("location").split(",");
        double lat = Double.parseDouble(location[0]), lng = Double.parseDouble(location[1]);
        // The radius is used as given with no upper bound, whereas the service caps it at 50,000
        // metres. Type and keyword parameters are not read, so every place in the file within
        // range is returned.
        double radius = Double.parseDouble(q.getOrDefault("radius", "5000"));
        List<Map<String, Object>> places;
        try (Reader in = Files.newBufferedReader(data.resolve("mosques.json"))) {
            places = GSON.fromJson(in, new TypeToken<List<Map<String, Object>>>() {}.getType());
        }
        // Results come nearest first, unlike the service's default ranking by prominence.
        places.sort(Comparator.comparingDouble(p -> metres(lat, lng, (Double) p.get("lat"), (Double) p.get("lng"))));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> place : places) {
            if (metres(lat, lng, (Double) place.get("lat"), (Double) place.get("lng")) <= radius) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("name", place.get("name"));
                result.put("vicinity", place.get("vicinity"));
                result.put("geometry", Map.of("location", Map.of("lat", place.get("lat"), "lng", place.get("lng"))));
                // Each result carries only these four fields, with the same fixed types for every
                // place and no place_id, which the service's results include.
                result.put("types", List.of("mosque", "place_of_worship"));
                results.add(result);
            }
        }
        // All matches go out in one answer with no next_page_token, while the service returns at
        // most 20 results per page.
        json(exchange, 200, Map.of("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    /** Great-circle distance in metres (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The zone asked for (timezonestring), else the whole-hour offset nearest the longitude. */
    private static ZoneId zone(Map<String, String> q) {
        if (q.containsKey("timezonestring")) {
            return ZoneId.of(q.get("timezonestring"));
        }
        return ZoneOffset.ofHours((int) Math.round(Double.parseDouble(q.getOrDefault("longitude", "0")) / 15));
    }

    private static boolean isPost(HttpExchange exchange) {
        return exchange.getRequestMethod().equals("POST");
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void success(HttpExchange exchange, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status_code", 200);
        body.put("message", "");
        body.put("errors", List.of());
        body.put("success", true);
        body.put("data", data);
        json(exchange, 200, body);
    }

    private static void json(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
