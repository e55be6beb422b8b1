/*
 * Stand-in for the two servers this app talks to and that are not part of it: the app's backend
 * (consult-astrology/save, payments/save) and the astrology API behind DorrotecApiService. JDK only.
 *
 *   java stubs/StubServer.java PORT
 *
 * then point the app at it with -Dsamvat.api.url=http://127.0.0.1:PORT/api/ . Tests start it in
 * their own process with StubServer.start(0).
 *
 * The backend stores each posted consultation and purchase and answers with the stored record; a
 * purchase is unpaid unless setPaid(true) was called. Each astrology endpoint answers a model
 * computed from the posted birth details (a simple sun-sign scheme, not real astronomy), or 400
 * with a message when details are missing.
 */


import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
  private static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
      "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
  private static final String[] LORDS = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus",
      "Mars", "Jupiter", "Saturn", "Saturn", "Jupiter"};
  private static final List<String> PLANETS = Arrays.asList("Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn");
  private static final String[] GEMS = {"Ruby", "Pearl", "Red Coral", "Emerald", "Yellow Sapphire", "Diamond", "Blue Sapphire"};
  private static final String[] FINGERS = {"Ring", "Little", "Ring", "Little", "Index", "Middle", "Middle"};
  private static final String[] METALS = {"Gold", "Silver", "Copper", "Gold", "Gold", "Silver", "Iron"};
  private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
  private static final int[] MUKHI = {1, 2, 3, 4, 5, 6, 7};
  private static final String[] BIRTH_KEYS = {"day", "month", "year", "hour", "min", "lat", "lon", "tzone"};
  private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)");

  private final HttpServer server;
  private final List<Map<String, Object>> consultations = new ArrayList<>();
  private final List<Map<String, Object>> purchases = new ArrayList<>();
  private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
  private volatile boolean paid;

  private StubServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/", this::handle);
    server.start();
  }

  public static StubServer start(int port) throws IOException {
    return new StubServer(port);
  }

  public static void main(String[] args) throws IOException {
    StubServer stub = start(Integer.parseInt(args[0]));
    System.out.println("stand-in listening on http://127.0.0.1:" + stub.port() + "/api/");
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** Whether the purchases recorded from now on are paid. */
  public void setPaid(boolean paid) {
    this.paid = paid;
  }

  /** How many requests the endpoint (its path after /api/) has answered. */
  public int requestCount(String endpoint) {
    AtomicInteger count = requests.get(endpoint);
    return count == null ? 0 : count.get();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
    requests.computeIfAbsent(endpoint, k -> new AtomicInteger()).incrementAndGet();
    Map<String, String> body = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    Object answer;
    try {
      answer = answer(endpoint, body);
    } catch (IllegalArgumentException e) {
      send(exchange, 400, Map.of("message", e.getMessage()));
      return;
    }
    if (answer == null) {
      send(exchange, 404, Map.of("message", "No endpoint " + endpoint));
    } else {
      send(exchange, 200, answer);
    }
  }

  private Object answer(String endpoint, Map<String, String> body) {
    switch (endpoint) {
      case "consult-astrology/save":
        return saveConsultation(body);
      case "payments/save":
        return savePurchase(body);
      default:
    }
    if (endpoint.startsWith("match_") || endpoint.equals("papasamyam")) {
      return match(endpoint, new Birth(body, "m_"), new Birth(body, "f_"), "true".equals(body.get("is_gun")));
    }
    return single(endpoint, new Birth(body, ""));
  }

  private synchronized Map<String, Object> saveConsultation(Map<String, String> body) {
    require(body, "name", "question");
    Map<String, Object> record = new LinkedHashMap<>();
    record.put("id", consultations.size() + 1);
    record.put("name", body.get("name"));
    record.put("phone", body.get("phone"));
    record.put("question", body.get("question"));
    consultations.add(record);
    return record;
  }

  private synchronized Map<String, Object> savePurchase(Map<String, String> body) {
    require(body, "productId", "amount");
    Map<String, Object> record = new LinkedHashMap<>();
    record.put("id", purchases.size() + 1);
    record.put("productId", body.get("productId"));
    record.put("amount", Double.parseDouble(body.get("amount")));
    record.put("paid", paid);
    purchases.add(record);
    return record;
  }

  private Object single(String endpoint, Birth b) {
    int lord = PLANETS.indexOf(LORDS[b.sun]);
    switch (endpoint) {
      case "gem_suggestion":
        return Map.of("name", GEMS[lord], "finger", FINGERS[lord], "metal", METALS[lord]);
      case "pooja_suggestion":
        return Map.of("suggestions", List.of(PLANETS.get(lord) + " pooja on " + DAYS[lord],
            "Recite the " + PLANETS.get(lord) + " mantra 108 times"));
      case "rudraksha_suggestion":
        return Map.of("name", MUKHI[lord] + " Mukhi Rudraksha",
            "detail", "For " + SIGNS[b.sun] + ", ruled by " + PLANETS.get(lord) + "; wear it on " + DAYS[lord]);
      case "sadhesati_suggestion":
        return Map.of("moonSign", SIGNS[b.moon], "remedies",
            List.of("Worship Shani on Saturdays", "Donate black sesame for the " + SIGNS[b.moon] + " moon"));
      case "kalsarpa_details":
        boolean kalsarpa = (b.day + b.month + b.year) % 2 == 0;
        return Map.of("present", kalsarpa, "report", kalsarpa ? "Kalsarpa yoga is present" : "No kalsarpa yoga");
      case "manglik":
        return Map.of("present", b.manglik() >= 50, "percentage", (double) b.manglik());
      case "pitra_dosha":
        boolean pitra = b.year % 3 == 0;
        return Map.of("present", pitra, "conclusion", pitra ? "Pitra dosha is present" : "No pitra dosha");
      case "sadhesati_life":
        List<String> periods = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
          int start = b.year + 3 + ((11 - b.moon) * 30 / 12 + 30 * k) % 90;
          periods.add(start + "-" + (start + 7));
        }
        return Map.of("periods", periods);
      case "sadhesati_current":
        return Map.of("moonSign", SIGNS[b.moon], "undergoing", b.moon % 3 == 0);
      case "ascendant_report":
        String ascendant = SIGNS[(b.sun + b.hour / 2) % 12];
        return Map.of("ascendant", ascendant,
            "report", String.format("Born at %02d:%02d with %s rising", b.hour, b.min, ascendant));
      case "numero_table":
        int radical = digitRoot(b.day);
        return Map.of("radicalNumber", radical, "destinyNumber", digitRoot(b.day + b.month + b.year),
            "luckyDay", DAYS[radical % 7]);
      default:
        return null;
    }
  }

  private Object match(String endpoint, Birth male, Birth female, boolean gun) {
    int distance = Math.abs(male.sun - female.sun);
    distance = Math.min(distance, 12 - distance);
    double guna = 36 - 3 * distance;
    String verdict = guna >= 27 ? "a very good match" : guna >= 18 ? "a good match" : "not recommended";
    switch (endpoint) {
      case "match_ashtakoot":
        return Map.of("received", guna, "total", 36.0, "conclusion", SIGNS[male.sun] + " and " + SIGNS[female.sun] + ": " + verdict);
      case "match_percentage":
        return Map.of("percentage", Math.round(guna * 1000 / 36) / 10.0);
      case "match_birth_details":
        return Map.of("maleMoonSign", SIGNS[male.moon], "femaleMoonSign", SIGNS[female.moon]);
      case "match_astro_details":
        return Map.of("maleSign", SIGNS[male.sun], "femaleSign", SIGNS[female.sun]);
      case "match_dashkoot":
        return Map.of("received", 10.0 - distance, "total", 10.0);
      case "match_manglik":
        return Map.of("male", male.manglik() >= 50, "female", female.manglik() >= 50);
      case "match_obstruction":
        return Map.of("present", distance == 6);
      case "match_simple_report":
        return Map.of("points", guna, "conclusion", "The match is " + verdict);
      case "papasamyam":
        return gun ? Map.of("malePoints", guna / 2, "femalePoints", guna / 2)
            : Map.of("malePoints", male.manglik() / 10.0, "femalePoints", female.manglik() / 10.0);
      case "match_making_details":
        return Map.of("conclusion", "Guna milan " + guna + " of 36: " + verdict);
      case "match_detailed_report":
        return Map.of("conclusion", "Ashtakoot " + guna + " of 36, dashkoot " + (10 - distance) + " of 10: " + verdict);
      case "match_partner_report":
        return Map.of("report", "A " + SIGNS[female.sun] + " partner for a " + SIGNS[male.sun] + " is " + verdict);
      default:
        return null;
    }
  }

  /** The birth details under a key prefix; missing ones are refused. */
  private static final class Birth {
    final int day;
    final int month;
    final int year;
    final int hour;
    final int min;
    final int sun;
    final int moon;

    Birth(Map<String, String> body, String prefix) {
      List<String> missing = new ArrayList<>();
      for (String key : BIRTH_KEYS) {
        if (body.get(prefix + key) == null) {
          missing.add(prefix + key);
        }
      }
      if (!missing.isEmpty()) {
        throw new IllegalArgumentException("Birth details are missing: " + String.join(", ", missing));
      }
      day = number(body, prefix + "day");
      month = number(body, prefix + "month");
      year = number(body, prefix + "year");
      hour = number(body, prefix + "hour");
      min = number(body, prefix + "min");
      // Aries from 21 March: the sun sign by date, and a moon sign moved on by the day.
      sun = (month + 8 + (day >= 21 ? 1 : 0)) % 12;
      moon = (sun + day) % 12;
    }

    int manglik() {
      return (day * 7 + month * 3 + hour) % 100;
    }

    private static int number(Map<String, String> body, String key) {
      return (int) Double.parseDouble(body.get(key));
    }
  }

  private static int digitRoot(int n) {
    return 1 + (n - 1) % 9;
  }

  private static void require(Map<String, String> body, String... keys) {
    for (String key : keys) {
      if (body.get(key) == null || body.get(key).isEmpty()) {
        throw new IllegalArgumentException(key + " is required");
      }
    }
  }

  /** The fields of a flat JSON object, each as text; null values are left out. */
  private static Map<String, String> parse(String json) {
    Map<String, String> fields = new LinkedHashMap<>();
    Matcher m = FIELD.matcher(json);
    while (m.find()) {
      String value = m.group(3) != null ? m.group(3).replace("\\\"", "\"").replace("\\\\", "\\") : m.group(2);
      if (!"null".equals(value) || m.group(3) != null) {
        fields.put(m.group(1), value);
      }
    }
    return fields;
  }

  private static String json(Object value) {
    if (value instanceof Map) {
      StringBuilder out = new StringBuilder("{");
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
      }
      return out.append('}').toString();
    }
    if (value instanceof List) {
      StringBuilder out = new StringBuilder("[");
      for (Object item : (List<?>) value) {
        out.append(out.length() > 1 ? "," : "").append(json(item));
      }
      return out.append(']').toString();
    }
    if (value instanceof String) {
      return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
    return String.valueOf(value);
  }

  private static void send(HttpExchange exchange, int status, Object body) throws IOException {
    byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
