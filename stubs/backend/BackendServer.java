/*
 * Replacement for the app's HTTP backend, which can't be had here: a plain JDK HTTP server on
 * 127.0.0.1 with the endpoints the app's Retrofit interfaces call. It keeps what each user sends,
 * keyed by the user in the Firebase ID token (an unsigned JWT from the Firebase Auth stand-in), and
 * device data keyed by device id, and answers from that and from the app's shipped Quran data
 * (src/main/assets). It echoes the Request-Id header as the
 * app's interceptor expects. Tests and the start command start and stop it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** Splash messages the server holds, per language: message and source. */
    private static final Map<String, String[][]> SPLASH_MESSAGES = Map.of(
            "en", new String[][]{
                    {"The best of you are those who learn the Quran and teach it.", "Sahih al-Bukhari 5027"},
                    {"Read the Quran, for it will come on the Day of Resurrection as an intercessor for its companions.", "Sahih Muslim 804"}},
            "id", new String[][]{
                    {"Sebaik-baik kalian adalah orang yang belajar Al-Qur'an dan mengajarkannya.", "HR. Bukhari 5027"},
                    {"Bacalah Al-Qur'an, karena ia akan datang pada hari kiamat sebagai pemberi syafaat bagi pembacanya.", "HR. Muslim 804"}});

    private static final Pattern SURAH_LIST = Pattern.compile("GET /assets/(list-surah-[a-z]+\\.json)");
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Weeks run from Monday 00:00 UTC; 1970-01-05 was a Monday. */
    private static final long FIRST_MONDAY = 4 * DAY;
    /** A new clue comes out on these days of the week. */
    private static final long[] CLUE_DAYS = {2, 4};
    /** How long a user waits after a wrong guess. */
    public static final long GUESS_WAIT = 60 * 60 * 1000L;
    private static final Map<String, String[]> CLUES = Map.of(
            "en", new String[]{"This surah has %d verses.", "This verse is on page %d of the mushaf."},
            "id", new String[]{"Surah ini terdiri dari %d ayat.", "Ayat ini ada di halaman %d mushaf."});
    private final HttpServer server;
    private final Path assets = Path.of("src/main/assets");
    /** Surah list file name to the list served, read from the shipped data on first request. */
    public final Map<String, JsonArray> surahLists = new HashMap<>();
    /** Device id to its device info, push token and linked user id. */
    public final Map<String, JsonObject> devices = new HashMap<>();
    /** User id to the user's name, email and settings. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Posted kudos, oldest first. */
    public final List<JsonObject> kudos = new ArrayList<>();
    /** User id to the recitations the user submitted. */
    public final Map<String, List<JsonObject>> recitations = new HashMap<>();
    /** User id to the week's guesses: surah, verse and result. */
    public final Map<String, List<JsonObject>> guesses = new HashMap<>();
    /** User id to when the user may guess again. */
    public final Map<String, Long> nextGuess = new HashMap<>();
    /** The time the server goes by; tests may move it. */
    public long now = -1;
    /** User id (or "device:" and the device id when signed out) to the quiz results sent. */
    public final Map<String, List<JsonObject>> quizResults = new HashMap<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /** The base URL the app's API_AUTHORITY_KEY flag is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** An error answer that the app's DefaultResponse and GetUserSettingsResponse carry. */
    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), query, request);
            }
        } catch (Failure failure) {
            status = failure.status;
            answer = message(null, failure.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = message(null, "bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        String requestId = exchange.getRequestHeaders().getFirst("Request-Id");
        if (requestId != null) {
            exchange.getResponseHeaders().set("Request-Id", requestId);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // One request a connection: the JDK server can miss a request on a kept-alive connection.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String call, Map<String, String> query, JsonObject request) throws Failure {
        Matcher surahList = SURAH_LIST.matcher(call);
        if (surahList.matches()) {
            String file = surahList.group(1);
            if (!surahLists.containsKey(file)) {
                try {
                    surahLists.put(file, JsonParser.parseString(Files.readString(assets.resolve(file))).getAsJsonArray());
                } catch (IOException e) {
                    throw new Failure(404, "no " + file);
                }
            }
            return surahLists.get(file);
        }
        switch (call) {
            case "POST /device-info": {
                JsonObject device = device(required(request, "deviceId"));
                device.add("phoneInfo", request.get("phoneInfo"));
                device.add("platformInfo", request.get("platformInfo"));
                return message("device info saved", null);
            }
            case "POST /register-fcm-token": {
                device(required(request, "deviceId")).addProperty("fcmToken", required(request, "fcmToken"));
                return message("token registered", null);
            }
            case "POST /link-device": {
                String userId = user(required(request, "firebaseToken"), true);
                device(required(request, "deviceId")).addProperty("userId", userId);
                return message("device linked", null);
            }
            case "POST /unlink-device": {
                JsonObject device = devices.get(required(request, "deviceId"));
                if (device == null || !device.has("userId")) {
                    throw new Failure(404, "device is not linked");
                }
                device.remove("userId");
                return message("device unlinked", null);
            }
            case "GET /get-user-settings": {
                JsonObject user = users.get(user(required(query, "userToken"), false));
                JsonObject answer = message("user settings", null);
                answer.add("userSettings", user.has("settings") ? user.get("settings") : defaultSettings());
                return answer;
            }
            case "POST /update-user-settings": {
                JsonObject settings = request.getAsJsonObject("userSettings");
                required(settings, "reminderFrequency");
                users.get(user(required(request, "userToken"), true)).add("settings", settings);
                return message("user settings updated", null);
            }
            case "GET /splash-message": {
                String[][] messages = SPLASH_MESSAGES.get(required(query, "language"));
                if (messages == null) {
                    throw new Failure(404, "no splash message in " + query.get("language"));
                }
                String[] today = messages[LocalDate.now().getDayOfYear() % messages.length];
                JsonObject answer = message(today[0], null);
                answer.addProperty("source", today[1]);
                return answer;
            }
            case "POST /send-kudos": {
                // The app sends the kudos text as "from" and the sender's ID token as "to".
                String message = required(request, "from");
                JsonObject sender = users.get(user(required(request, "to"), true));
                JsonObject posted = new JsonObject();
                posted.addProperty("sender", sender.has("name") ? sender.get("name").getAsString() : "");
                posted.addProperty("message", message);
                kudos.add(posted);
                return message("kudos sent", null);
            }
            case "GET /get-kudos": {
                required(query, "language");
                JsonArray answer = new JsonArray();
                for (int i = kudos.size() - 1; i >= 0; i--) {
                    answer.add(kudos.get(i));
                }
                return answer;
            }
            case "POST /submit-read-quran": {
                String userId = user(required(request, "userToken"), true);
                if (request.get("endTimestamp").getAsLong() < request.get("startTimestamp").getAsLong()) {
                    throw new Failure(400, "recitation ends before it starts");
                }
                request.remove("userToken");
                recitations.computeIfAbsent(userId, id -> new ArrayList<>()).add(request);
                return message("recitation saved", null);
            }
            case "GET /get-read-quran-history": {
                JsonArray answer = new JsonArray();
                for (JsonObject recitation : recitations.getOrDefault(user(required(query, "userToken"), true), List.of())) {
                    long start = recitation.get("startTimestamp").getAsLong();
                    if (start >= Long.parseLong(required(query, "fromTimestamp")) && start <= Long.parseLong(required(query, "untilTimestamp"))) {
                        answer.add(recitation);
                    }
                }
                JsonObject history = new JsonObject();
                history.add("readQuranHistory", answer);
                return history;
            }
            case "GET /get-last-read-quran": {
                JsonObject last = null;
                for (JsonObject recitation : recitations.getOrDefault(user(required(query, "userToken"), true), List.of())) {
                    if (last == null || recitation.get("endTimestamp").getAsLong() >= last.get("endTimestamp").getAsLong()) {
                        last = recitation;
                    }
                }
                JsonObject answer = new JsonObject();
                if (last != null) {
                    answer.add("lastQuranMark", last.get("endQuranMark"));
                }
                return answer;
            }
            case "POST /submit-quiz-result": {
                JsonObject result = request.getAsJsonObject("quizResult");
                if (result == null || !result.has("surahNumber")) {
                    throw new Failure(400, "missing quizResult");
                }
                String key = request.has("userToken") && !request.get("userToken").isJsonNull()
                        ? user(request.get("userToken").getAsString(), true) : "device:" + required(request, "deviceId");
                quizResults.computeIfAbsent(key, id -> new ArrayList<>()).add(result);
                return message("quiz result saved", null);
            }
            case "GET /get-quiz-history": {
                JsonArray answer = new JsonArray();
                for (JsonObject result : quizResults.getOrDefault(user(required(query, "userToken"), true), List.of())) {
                    long start = result.getAsJsonObject("timestamp").get("start").getAsLong();
                    if (start >= Long.parseLong(required(query, "fromTimestamp")) && start <= Long.parseLong(required(query, "untilTimestamp"))) {
                        answer.add(result);
                    }
                }
                JsonObject history = new JsonObject();
                history.add("quizResults", answer);
                return history;
            }
            case "GET /what-surah": {
                String userId = user(required(query, "userToken"), true);
                String[] clueTexts = CLUES.get(required(query, "language").toLowerCase());
                if (clueTexts == null) {
                    throw new Failure(404, "no clues in " + query.get("language"));
                }
                long week = (time() - FIRST_MONDAY) / (7 * DAY);
                long weekStart = FIRST_MONDAY + week * 7 * DAY;
                int[] verse = verseOfWeek(week);
                JsonObject data = new JsonObject();
                data.addProperty("week", week);
                data.addProperty("string", verseText(verse[0], verse[1]));
                JsonArray clues = new JsonArray();
                Long nextClue = null;
                int[] clueValues = {verseCount(verse[0]), page(verse[0], verse[1])};
                for (int i = 0; i < CLUE_DAYS.length; i++) {
                    if (time() >= weekStart + CLUE_DAYS[i] * DAY) {
                        clues.add(String.format(clueTexts[i], clueValues[i]));
                    } else if (nextClue == null) {
                        nextClue = weekStart + CLUE_DAYS[i] * DAY;
                    }
                }
                data.add("clues", clues);
                JsonArray submissions = new JsonArray();
                for (JsonObject guess : guesses.getOrDefault(userId, List.of())) {
                    if (guess.get("week").getAsLong() == week) {
                        submissions.add(guess.get("submission"));
                    }
                }
                data.add("submissions", submissions);
                JsonObject answer = new JsonObject();
                answer.add("whatSurahData", data);
                answer.addProperty("nextVerseTimestamp", weekStart + 7 * DAY);
                answer.addProperty("nextClueTimestamp", nextClue);
                answer.addProperty("nextSubmissionTimestamp", nextGuess.get(userId) != null && nextGuess.get(userId) > time() ? nextGuess.get(userId) : null);
                return answer;
            }
            case "POST /what-surah-submission": {
                String userId = user(required(request, "userToken"), true);
                long week = (time() - FIRST_MONDAY) / (7 * DAY);
                if (request.get("week").getAsLong() != week) {
                    throw new Failure(400, "week " + request.get("week") + " is over");
                }
                if (nextGuess.getOrDefault(userId, 0L) > time()) {
                    throw new Failure(429, "wait before guessing again");
                }
                int[] verse = verseOfWeek(week);
                JsonObject result = new JsonObject();
                boolean surahCorrect = Integer.parseInt(required(request, "surah")) == verse[0];
                result.addProperty("surahCorrect", surahCorrect);
                result.addProperty("verseCorrect", surahCorrect && request.has("verse") && !request.get("verse").isJsonNull()
                        && request.get("verse").getAsInt() == verse[1]);
                if (!result.get("verseCorrect").getAsBoolean()) {
                    nextGuess.put(userId, time() + GUESS_WAIT);
                }
                JsonObject submission = new JsonObject();
                submission.add("surah", request.get("surah"));
                submission.add("verse", request.get("verse"));
                submission.add("result", result);
                JsonObject guess = new JsonObject();
                guess.addProperty("week", week);
                guess.add("submission", submission);
                guesses.computeIfAbsent(userId, id -> new ArrayList<>()).add(guess);
                JsonObject answer = new JsonObject();
                answer.add("whatSurahSubmissionResult", result);
                answer.addProperty("nextSubmissionTimestamp", nextGuess.getOrDefault(userId, time()));
                return answer;
            }
            default:
                throw new Failure(404, "no endpoint " + call);
        }
    }

    private long time() {
        return now >= 0 ? now : System.currentTimeMillis();
    }

    private <T> T quran(String sql, Object[] values, ResultSetReader<T> reader) throws Failure {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + assets.resolve("quran.ar.uthmani.v2.db"));
             java.sql.PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            try (ResultSet rows = statement.executeQuery()) {
                return reader.read(rows);
            }
        } catch (SQLException e) {
            throw new Failure(500, "no Quran text: " + e.getMessage());
        }
    }

    private interface ResultSetReader<T> {
        T read(ResultSet rows) throws SQLException;
    }

    /** The week's verse, surah and verse number: one of the shipped verses in turn. */
    private int[] verseOfWeek(long week) throws Failure {
        int count = quran("SELECT COUNT(*) FROM arabic_text", new Object[0], rows -> rows.getInt(1));
        return quran("SELECT sura, ayah FROM arabic_text ORDER BY sura, ayah LIMIT 1 OFFSET ?",
                new Object[]{(int) (week % count)}, rows -> new int[]{rows.getInt(1), rows.getInt(2)});
    }

    private String verseText(int surah, int verse) throws Failure {
        return quran("SELECT text FROM arabic_text WHERE sura = ? AND ayah = ?", new Object[]{surah, verse}, rows -> rows.getString(1));
    }

    private int verseCount(int surah) throws Failure {
        return quran("SELECT COUNT(*) FROM arabic_text WHERE sura = ?", new Object[]{surah}, rows -> rows.getInt(1));
    }

    /** The page of the verse, from the shipped page table. */
    private int page(int surah, int verse) throws Failure {
        try {
            List<String> pages = Files.readAllLines(assets.resolve("quran_page"));
            for (int page = 1; page <= pages.size(); page++) {
                String[] range = pages.get(page - 1).split(" ");
                String[] last = range[1].split(":");
                int lastSurah = Integer.parseInt(last[0]);
                if (surah < lastSurah || surah == lastSurah && verse <= Integer.parseInt(last[1])) {
                    return page;
                }
            }
        } catch (IOException e) {
            throw new Failure(500, "no page table");
        }
        throw new Failure(500, "no page for " + surah + ":" + verse);
    }

    private JsonObject device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> new JsonObject());
    }

    /**
     * The user id in a Firebase ID token. A user who sends data becomes known; reading asks for a
     * known user.
     */
    private String user(String idToken, boolean register) throws Failure {
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(401, "invalid ID token");
        }
        if (!claims.has("user_id")) {
            throw new Failure(401, "invalid ID token");
        }
        String userId = claims.get("user_id").getAsString();
        if (!users.containsKey(userId)) {
            if (!register) {
                throw new Failure(404, "unknown user");
            }
            JsonObject user = new JsonObject();
            for (String claim : new String[]{"name", "email"}) {
                if (claims.has(claim) && !claims.get(claim).isJsonNull()) {
                    user.add(claim, claims.get(claim));
                }
            }
            users.put(userId, user);
        }
        return userId;
    }

    private static JsonObject defaultSettings() {
        JsonObject settings = new JsonObject();
        settings.addProperty("reminderFrequency", "NEVER");
        settings.addProperty("autoNext", false);
        return settings;
    }

    private static JsonObject message(String message, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message == null ? error : message);
        if (error != null) {
            answer.addProperty("error", error);
        }
        return answer;
    }

    private static String required(JsonObject object, String name) throws Failure {
        if (object == null || !object.has(name) || object.get(name).isJsonNull() || object.get(name).getAsString().isBlank()) {
            throw new Failure(400, "missing " + name);
        }
        return object.get(name).getAsString();
    }

    private static String required(Map<String, String> query, String name) throws Failure {
        String value = query.get(name);
        if (value == null || value.isBlank()) {
            throw new Failure(400, "missing " + name);
        }
        return value;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
