/*
 * Stand-in for the app's backend (data/api/BackendService, https://api.service.example), which
 * can't be had. A small HTTP server on 127.0.0.1 that keeps real state in memory: users with
 * passwords and tokens, each user's reports keyed by VIN, credits, e-mail confirmation, sellers,
 * uploaded OBD data, notifications, devices, feedbacks, products, charges and promotion codes.
 * What only a third party has (specs beyond the VIN, reviews, histories, ownership costs, a
 * seller listing, market price) is whatever the caller seeded for the VIN, else empty. Billing is
 * a stand-in: a charge is refused unless the caller set charges to pay, and so is a card token
 * from the stand-in for Stripe's token service (POST /v1/tokens, where the host points stripe-java).
 */
package tw.alnonia.ai.host.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.Edmunds;
import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.api.model.VinAudit;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter REPORT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter NOTIFICATION_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private static final String[] HISTORY_LISTS = {"titles", "jsi", "checks", "thefts", "lie", "sales"};
    private static final String[] HISTORY_COUNTS = {"title_count", "jsi_count", "check_count", "theft_count", "lie_count", "sale_count"};

    private static final class Account {
        long id;
        String email;
        String password;
        String firstName;
        String gender;
        String confirmedAt;
        String referralCode;
        int reportQuota;
        final List<String> oauthConnections = new ArrayList<>();
        final Set<String> redeemedCodes = new HashSet<>();
        final Map<String, Report> reports = new LinkedHashMap<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<String> mails = new ArrayList<>();
        final List<String> feedbacks = new ArrayList<>();
        final List<String> gcmDevices = new ArrayList<>();
        final List<JsonObject> charges = new ArrayList<>();
    }

    private static final class Report {
        JsonObject json;
        JsonObject seller;
        JsonObject dtcRecord;
        JsonObject obdTest;
        final List<JsonObject> obdRecords = new ArrayList<>();
    }

    private static final class Product {
        JsonObject json;
        int credits;
    }

    /** Ends a request early with an error status and body. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final JsonObject body;

        Refusal(int status, JsonObject body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String[]> facebookAccounts = new HashMap<>();
    private final Map<String, JsonObject> thirdParty = new HashMap<>();
    private final Map<String, String> samples = new LinkedHashMap<>();
    private final Map<Long, Product> products = new LinkedHashMap<>();
    private final Map<String, Integer> promotionCodes = new HashMap<>();
    private boolean chargesPay;
    private Account lastCaller;
    private int latestAndroidVersion;
    private long nextId = 1;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            final BackendServer server = new BackendServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in", e);
        }
    }

    /** Base URL, e.g. "http://127.0.0.1:41234", to put where the app's endpoint is set. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** After stop(): serves again at the same address, with the state it had. */
    public void restart() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url()).getPort()), 0);
            http.createContext("/", this::handle);
            http.start();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot restart the backend stand-in", e);
        }
    }

    // ---------------------------------------------------------------- seeding and inspection

    /** Adds a user with an unconfirmed e-mail and no credits; returns the user id. */
    public synchronized long addUser(String email, String password, String firstName) {
        if (accounts.containsKey(key(email))) {
            throw new IllegalArgumentException("User exists: " + email);
        }
        return createAccount(email, password, firstName).id;
    }

    /** Confirms the user's e-mail, as the link in the confirmation mail would. */
    public synchronized void confirmEmail(String email) {
        account(email).confirmedAt = now(REPORT_TIME);
    }

    public synchronized void giveCredits(String email, int credits) {
        account(email).reportQuota += credits;
    }

    public synchronized int credits(String email) {
        return account(email).reportQuota;
    }

    /** Makes Facebook vouch for this access token as the given person. */
    public synchronized void addFacebookAccount(String accessToken, String email, String firstName) {
        facebookAccounts.put(accessToken, new String[]{email, firstName});
    }

    /** Invalidates every token the user holds, so the next user call answers 401. */
    public synchronized void revokeTokens(String email) {
        tokens.values().removeIf(a -> a == account(email));
    }

    /** Creates a report for the user as POST /v2/reports does; returns its JSON. */
    public synchronized String addReport(String email, String vin) {
        return GSON.toJson(createReport(account(email), vin));
    }

    /** The user's report as the server holds it, or null. */
    public synchronized String report(String email, String vin) {
        Report report = account(email).reports.get(vin.toUpperCase(Locale.US));
        return report == null ? null : GSON.toJson(report.json);
    }

    /** What test drives uploaded for the user's car: its trouble codes, monitor test and sensor rounds. */
    public synchronized String uploads(String email, String vin) {
        Report report = report(account(email), vin);
        JsonObject json = new JsonObject();
        json.add("obd_code", report.dtcRecord);
        json.add("obd_test", report.obdTest);
        json.add("records", GSON.toJsonTree(report.obdRecords));
        return GSON.toJson(json);
    }

    /** Stores the trouble codes read on a test drive of the user's car, as POST /v2/obd_codes does. */
    public synchronized void addObdCodes(String email, String vin, String... codes) {
        JsonArray list = new JsonArray();
        for (String code : codes) {
            list.add(one("code", code));
        }
        storeDtcRecord(account(email), report(account(email), vin), one("obd_code", one("codes", list)));
    }

    /** Spec values beyond what the VIN decodes (model, style, trim, made_in, engine). */
    public synchronized void seedSpec(String vin, Attributes spec) {
        seed(vin, "spec", spec);
    }

    public synchronized void seedMarketPrice(String vin, float price) {
        seed(vin, "market_price", price);
    }

    public synchronized void seedReviews(String vin, Edmunds reviews) {
        seed(vin, "reviews", reviews);
    }

    /** The counts served are the sizes of the lists in raw. */
    public synchronized void seedHistory(String vin, VinAudit history) {
        seed(vin, "history", history);
    }

    public synchronized void seedCosts(String vin, OwnershipCost costs) {
        seed(vin, "costs", costs);
    }

    /** The seller listed for the car, served until the user stores one of their own. */
    public synchronized void seedSeller(String vin, Seller seller) {
        seed(vin, "seller", seller);
    }

    /** Serves GET /v2/samples/{vin}: the VIN's decoded facts plus what was seeded for it. */
    public synchronized void addSample(String vin) {
        samples.put(decodeOrRefuse(vin).vin, now(REPORT_TIME));
    }

    /** Adds an active product worth the given credits per unit; returns its id. */
    public synchronized long addProduct(String name, String description, float price, int credits, int obdType) {
        Product product = new Product();
        product.json = new JsonObject();
        product.json.addProperty("id", nextId++);
        product.json.addProperty("name", name);
        product.json.addProperty("description", description);
        product.json.addProperty("price", price);
        product.json.addProperty("is_active", true);
        product.json.addProperty("obd_type", obdType);
        product.credits = credits;
        products.put(product.json.get("id").getAsLong(), product);
        return product.json.get("id").getAsLong();
    }

    public synchronized void addPromotionCode(String code, int credits) {
        promotionCodes.put(code, credits);
    }

    /** Posts a notification for the user; action is e.g. "page#Add#addCarByVin". Returns its id. */
    public synchronized long postNotification(String email, String message, String action) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId++);
        notification.addProperty("message", message);
        notification.addProperty("action", action);
        notification.addProperty("read", false);
        notification.addProperty("created_at", now(NOTIFICATION_TIME));
        account(email).notifications.add(notification);
        return notification.get("id").getAsLong();
    }

    /** Posts a notification for the user whose token the app sent last (the signed-in one); returns the user's id. */
    public synchronized long postToSignedIn(String message) {
        if (lastCaller == null) {
            throw new IllegalStateException("Nobody has signed in");
        }
        postNotification(lastCaller.email, message, null);
        return lastCaller.id;
    }

    /** Whether POST /v1/tokens and POST /v2/charges pay (true) or are declined (false, the default). */
    public synchronized void setChargesPay(boolean pay) {
        chargesPay = pay;
    }

    /** The version code GET /versions reports; 0 (the default) never asks for an update. */
    public synchronized void setLatestAndroidVersion(int versionCode) {
        latestAndroidVersion = versionCode;
    }

    /** Mails sent to the user, in order: "confirm" or "reset". */
    public synchronized List<String> mails(String email) {
        return new ArrayList<>(account(email).mails);
    }

    public synchronized List<String> feedbacks(String email) {
        return new ArrayList<>(account(email).feedbacks);
    }

    public synchronized List<String> gcmDevices(String email) {
        return new ArrayList<>(account(email).gcmDevices);
    }

    /** Whether the user's notification of that id is read. */
    public synchronized boolean notificationRead(String email, long id) {
        for (JsonObject notification : account(email).notifications) {
            if (notification.get("id").getAsLong() == id) {
                return notification.get("read").getAsBoolean();
            }
        }
        throw new IllegalArgumentException("No notification " + id);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            String request = read(exchange.getRequestBody());
            synchronized (this) {
                JsonElement reply = route(exchange.getRequestMethod(), exchange.getRequestURI(),
                        exchange.getRequestHeaders().getFirst("Authentication-Token"), request);
                status = 200;
                // Void answers carry no body: the client's Gson cannot build a java.lang.Void.
                body = reply == null ? null : GSON.toJson(reply);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = GSON.toJson(refusal.body);
        } catch (IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            // A JSON value of the wrong shape, e.g. a string where an object belongs.
            status = 400;
            body = GSON.toJson(message("Malformed request: " + e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(message(e.toString()));
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, URI uri, String token, String request) {
        List<String> segments = new ArrayList<>();
        for (String segment : uri.getPath().split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        Map<String, String> query = query(uri.getRawQuery());
        String arg = segments.size() == 3 ? segments.get(2) : null;
        String endpoint = method + " /" + String.join("/", segments.subList(0, Math.min(2, segments.size())))
                + (arg != null ? "/{}" : "") + (segments.size() > 3 ? "/..." : "");

        switch (endpoint) {
            case "POST /auth/register": return register(object(request));
            case "POST /auth/login": return login(object(request));
            case "POST /auth/reset": return mail(object(request), "reset");
            case "POST /auth/confirm": return mail(object(request), "confirm");
            case "POST /v2/connections": return socialLogin(object(request));
            case "GET /versions": return one("android", latestAndroidVersion);
            // Stripe's token service answers 401 unless the request carries a valid API key, but
            // this stub reads no key header and builds a token from the form alone.
            case "POST /v1/tokens": return cardToken(query(request));
            default: break;
        }
        if (!endpoint.startsWith(method + " /v2/")) {
            throw new Refusal(404, message("No such endpoint: " + endpoint));
        }
        Account me = tokens.get(token);
        if (me == null) {
            throw new Refusal(401, message("Invalid authentication token"));
        }
        lastCaller = me;
        switch (endpoint) {
            case "GET /v2/user": return user(me);
            case "PUT /v2/user": return updateUser(me, object(request));
            case "GET /v2/reports": return one("reports", reports(me));
            case "GET /v2/reports/{}": return report(me, arg).json;
            case "POST /v2/reports": return createReport(me, string(object(request), "vin"));
            case "PATCH /v2/reports/{}": return patchReport(me, report(me, arg), array(request));
            case "GET /v2/basic_spec/{}": return spec(decodeOrRefuse(arg));
            case "GET /v2/histories/{}": return history(unlocked(report(me, arg)).json.get("vin").getAsString());
            case "GET /v2/reviews/{}": return reviews(decodeOrRefuse(arg).vin);
            case "GET /v2/costs/{}": return seeded(unlocked(report(me, arg)).json.get("vin").getAsString(), "costs");
            case "GET /v2/sellers/{}": return seller(report(me, arg));
            case "PUT /v2/sellers/{}": return report(me, arg).seller = object(request);
            case "GET /v2/obd_codes/{}": return uploaded(report(me, arg).dtcRecord, "OBD codes");
            case "POST /v2/obd_codes": return storeDtcRecord(me, null, object(request));
            case "PUT /v2/obd_codes/{}": return storeDtcRecord(me, report(me, arg), object(request));
            case "GET /v2/obd_tests/{}": return uploaded(report(me, arg).obdTest, "OBD test");
            case "PUT /v2/obd_tests/{}": return storeObdTest(report(me, arg), object(request));
            case "POST /v2/obd_records": return storeObdRecords(me, object(request));
            case "GET /v2/obd_records": return averages(report(me, query.get("vin")));
            case "PUT /v2/obd_vin/{}": return storeObdVin(report(me, arg), object(request));
            case "GET /v2/samples/{}": return sample(arg);
            case "GET /v2/notifications": return notifications(me, query);
            case "PATCH /v2/notifications/{}": return readNotification(me, arg, array(request));
            case "POST /v2/gcmdevices": return registerDevice(me, object(request));
            case "POST /v2/feedbacks": return feedback(me, object(request));
            case "GET /v2/products": return one("products", productList());
            case "POST /v2/charges": return charge(me, object(request));
            case "POST /v2/redemption": return redeem(me, object(request));
            default: throw new Refusal(404, message("No such endpoint: " + endpoint));
        }
    }

    // ---------------------------------------------------------------- users

    private Account createAccount(String email, String password, String firstName) {
        Account account = new Account();
        account.id = nextId++;
        account.email = email;
        account.password = password;
        account.firstName = firstName;
        do {
            account.referralCode = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
        } while (referralCodeTaken(account.referralCode));
        accounts.put(key(email), account);
        return account;
    }

    private boolean referralCodeTaken(String code) {
        for (Account account : accounts.values()) {
            if (code.equals(account.referralCode)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject register(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        String confirmation = string(body, "passwordConfirm");
        JsonObject errors = new JsonObject();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("email", list("is invalid"));
        } else if (accounts.containsKey(key(email))) {
            errors.add("email", list("has already been taken"));
        }
        if (password == null || password.length() < 6) {
            errors.add("password", list("is too short (minimum is 6 characters)"));
        }
        if (confirmation != null && !confirmation.equals(password)) {
            errors.add("passwordConfirm", list("doesn't match Password"));
        }
        if (errors.size() > 0) {
            throw new Refusal(400, one("errors", errors));
        }
        Account account = createAccount(email, password, null);
        account.mails.add("confirm");
        return authResponse(account);
    }

    private JsonObject login(JsonObject body) {
        Account account = accounts.get(key(string(body, "email")));
        if (account == null || account.password == null || !account.password.equals(string(body, "password"))) {
            throw new Refusal(400, one("errors", one("password", list("is invalid"))));
        }
        return authResponse(account);
    }

    private JsonObject socialLogin(JsonObject body) {
        String[] person = "facebook".equals(string(body, "provider"))
                ? facebookAccounts.get(string(body, "access_token")) : null;
        if (person == null) {
            throw new Refusal(400, one("errors", one("email", list("could not be verified"))));
        }
        Account account = accounts.get(key(person[0]));
        if (account == null) {
            account = createAccount(person[0], null, person[1]);
            // The provider has verified the address.
            account.confirmedAt = now(REPORT_TIME);
        }
        if (!account.oauthConnections.contains("facebook")) {
            account.oauthConnections.add("facebook");
        }
        return authResponse(account);
    }

    private JsonObject authResponse(Account account) {
        String token = randomString("0123456789abcdef", 40);
        tokens.put(token, account);
        return one("user", one("authentication_token", token));
    }

    private JsonElement mail(JsonObject body, String kind) {
        Account account = accounts.get(key(string(body, "email")));
        if (account == null) {
            throw new Refusal(400, one("errors", one("email", list("not found"))));
        }
        account.mails.add(kind);
        return null;
    }

    private JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("email", account.email);
        user.addProperty("confirmed_at", account.confirmedAt);
        user.addProperty("first_name", account.firstName);
        user.addProperty("referral_code", account.referralCode);
        user.add("oauth_connections", GSON.toJsonTree(account.oauthConnections));
        user.addProperty("report_quota", account.reportQuota);
        return user;
    }

    private JsonObject updateUser(Account account, JsonObject body) {
        if (body.has("first_name")) {
            account.firstName = string(body, "first_name");
        }
        if (body.has("gender")) {
            account.gender = string(body, "gender");
        }
        return user(account);
    }

    // ---------------------------------------------------------------- reports

    private JsonArray reports(Account account) {
        JsonArray reports = new JsonArray();
        for (Report report : account.reports.values()) {
            reports.add(report.json);
        }
        return reports;
    }

    private JsonObject createReport(Account account, String vin) {
        Vins.Vin decoded = decodeOrRefuse(vin);
        Report existing = account.reports.get(decoded.vin);
        if (existing != null) {
            return existing.json;
        }
        JsonObject spec = spec(decoded);
        JsonObject json = new JsonObject();
        json.addProperty("vin", decoded.vin);
        json.addProperty("year", decoded.year);
        json.addProperty("make", decoded.make);
        // The VIN tells no model or trim: unless seeded they are empty, not absent, as the
        // report title joins them.
        json.addProperty("model", spec.has("model") ? spec.get("model").getAsString() : "");
        json.addProperty("trim", spec.has("trim") ? spec.get("trim").getAsString() : "");
        json.addProperty("mileage", 0);
        json.addProperty("issue_count", 0);
        json.addProperty("archived", false);
        json.addProperty("tested", false);
        json.addProperty("unlocked", false);
        json.addProperty("potential_vin_fraud", false);
        json.addProperty("seller_price", 0);
        json.addProperty("market_price", marketPrice(decoded.vin));
        json.addProperty("user_id", account.id);
        json.addProperty("created_at", now(REPORT_TIME));
        json.addProperty("updated_at", json.get("created_at").getAsString());
        json.addProperty("encoded_id", randomString("abcdefghijklmnopqrstuvwxyz0123456789", 12));
        Report report = new Report();
        report.json = json;
        account.reports.put(decoded.vin, report);
        return json;
    }

    /** The user's report by VIN or by encoded_id. */
    private Report report(Account account, String id) {
        if (id != null) {
            Report report = account.reports.get(id.toUpperCase(Locale.US));
            if (report != null) {
                return report;
            }
            for (Report candidate : account.reports.values()) {
                if (id.equals(candidate.json.get("encoded_id").getAsString())) {
                    return candidate;
                }
            }
        }
        throw new Refusal(404, message("Report not found: " + id));
    }

    private Report unlocked(Report report) {
        if (!report.json.get("unlocked").getAsBoolean()) {
            throw new Refusal(403, message("The report is locked"));
        }
        return report;
    }

    /** Applies all replaces or none. Unlocking is the paywall: it needs a confirmed e-mail and a credit. */
    private JsonObject patchReport(Account account, Report report, JsonArray patches) {
        JsonObject json = report.json.deepCopy();
        int quota = account.reportQuota;
        for (JsonElement element : patches) {
            JsonObject patch = element.getAsJsonObject();
            String path = string(patch, "path");
            String value = string(patch, "value");
            if (!"replace".equals(string(patch, "op")) || value == null) {
                throw new Refusal(400, message("Unsupported patch: " + patch));
            }
            try {
                switch (path) {
                    case "/archived":
                    case "/tested":
                        json.addProperty(path.substring(1), bool(value));
                        break;
                    case "/unlocked":
                        if (bool(value) && !json.get("unlocked").getAsBoolean()) {
                            if (account.confirmedAt == null) {
                                throw new Refusal(400, message("Please confirm your e-mail address first"));
                            }
                            if (quota <= 0) {
                                throw new Refusal(400, message("No credits left"));
                            }
                            quota--;
                        }
                        json.addProperty("unlocked", bool(value));
                        break;
                    case "/mileage":
                        json.addProperty("mileage", Integer.parseInt(value));
                        break;
                    case "/zipcode":
                        json.addProperty("zipcode", value);
                        break;
                    case "/seller_price":
                        json.addProperty("seller_price", Float.parseFloat(value));
                        break;
                    default:
                        throw new Refusal(400, message("Unsupported patch: " + patch));
                }
            } catch (NumberFormatException e) {
                throw new Refusal(400, message("Invalid value: " + patch));
            }
        }
        json.addProperty("updated_at", now(REPORT_TIME));
        report.json = json;
        account.reportQuota = quota;
        return json;
    }

    // ---------------------------------------------------------------- per-VIN data

    private Vins.Vin decodeOrRefuse(String vin) {
        Vins.Vin decoded = Vins.decode(vin);
        if (decoded == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "vin_not_found");
            error.addProperty("vin", vin);
            error.addProperty("message", "Cannot find VIN " + vin);
            throw new Refusal(404, error);
        }
        return decoded;
    }

    private void seed(String vin, String part, Object value) {
        String key = decodeOrRefuse(vin).vin;
        if (!thirdParty.containsKey(key)) {
            thirdParty.put(key, new JsonObject());
        }
        thirdParty.get(key).add(part, GSON.toJsonTree(value));
    }

    /** What was seeded for this part of the VIN, as a fresh copy; {} when nothing was. */
    private JsonObject seeded(String vin, String part) {
        JsonObject parts = thirdParty.get(vin);
        JsonElement value = parts == null ? null : parts.get(part);
        return value != null && value.isJsonObject() ? value.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private float marketPrice(String vin) {
        JsonObject parts = thirdParty.get(vin);
        return parts != null && parts.has("market_price") ? parts.get("market_price").getAsFloat() : 0;
    }

    /** The decoded VIN, year and maker, plus the seeded spec values. */
    private JsonObject spec(Vins.Vin decoded) {
        JsonObject spec = seeded(decoded.vin, "spec");
        spec.addProperty("vin", decoded.vin);
        spec.addProperty("year", String.valueOf(decoded.year));
        spec.addProperty("make", decoded.make);
        return spec;
    }

    /** The seeded history with every list present and each count equal to its list's size. */
    private JsonObject history(String vin) {
        JsonObject history = seeded(vin, "history");
        JsonObject raw = history.has("raw") && history.get("raw").isJsonObject()
                ? history.getAsJsonObject("raw") : new JsonObject();
        for (int i = 0; i < HISTORY_LISTS.length; i++) {
            if (!raw.has(HISTORY_LISTS[i]) || !raw.get(HISTORY_LISTS[i]).isJsonArray()) {
                raw.add(HISTORY_LISTS[i], new JsonArray());
            }
            history.addProperty(HISTORY_COUNTS[i], raw.getAsJsonArray(HISTORY_LISTS[i]).size());
        }
        if (!raw.has("specs")) {
            // The history's own specs: what the VIN and the seeded spec tell.
            JsonObject spec = spec(Vins.decode(vin));
            JsonObject specs = new JsonObject();
            String[][] names = {{"vin", "VIN"}, {"year", "Year"}, {"make", "Make"}, {"model", "Model"},
                    {"style", "Style"}, {"trim", "Trim"}, {"made_in", "Made In"}, {"engine", "Engine"}};
            for (String[] name : names) {
                specs.add(name[1], spec.get(name[0]));
            }
            raw.add("specs", specs);
        }
        history.add("raw", raw);
        return history;
    }

    /** The seeded reviews; the review and grade parts are always present, maybe without lists. */
    private JsonObject reviews(String vin) {
        JsonObject reviews = seeded(vin, "reviews");
        for (String part : new String[]{"raw_review", "raw_grade"}) {
            if (!reviews.has(part) || !reviews.get(part).isJsonObject()) {
                reviews.add(part, new JsonObject());
            }
        }
        return reviews;
    }

    private JsonObject seller(Report report) {
        return report.seller != null ? report.seller : seeded(report.json.get("vin").getAsString(), "seller");
    }

    private JsonObject sample(String vin) {
        Vins.Vin decoded = decodeOrRefuse(vin);
        if (!samples.containsKey(decoded.vin)) {
            throw new Refusal(404, message("No sample report for " + decoded.vin));
        }
        JsonObject spec = spec(decoded);
        JsonObject sample = new JsonObject();
        sample.addProperty("vin", decoded.vin);
        sample.addProperty("year", decoded.year);
        sample.addProperty("make", decoded.make);
        sample.addProperty("model", spec.has("model") ? spec.get("model").getAsString() : "");
        sample.addProperty("trim", spec.has("trim") ? spec.get("trim").getAsString() : "");
        sample.addProperty("market_price", marketPrice(decoded.vin));
        // A demo shows the whole report.
        sample.addProperty("unlocked", true);
        sample.addProperty("created_at", samples.get(decoded.vin));
        sample.addProperty("updated_at", samples.get(decoded.vin));
        sample.add("costs", seeded(decoded.vin, "costs"));
        sample.add("history", history(decoded.vin));
        sample.add("reviews", reviews(decoded.vin));
        sample.add("sellers", seeded(decoded.vin, "seller"));
        return sample;
    }

    // ---------------------------------------------------------------- OBD uploads

    /** Not found until uploaded: the app then keeps what it holds locally. */
    private static JsonObject uploaded(JsonObject stored, String what) {
        if (stored == null) {
            throw new Refusal(404, message("No " + what + " uploaded for this report"));
        }
        return stored;
    }

    /** The report a record belongs to: the path's, else its car_profile_id, else its vin. */
    private Report owner(Account account, Report path, JsonObject record) {
        if (path != null) {
            return path;
        }
        String id = string(record, "car_profile_id");
        return report(account, id != null ? id : string(record, "vin"));
    }

    /** Keeps the latest DTC record of the car; its code count is the report's issue_count. */
    private JsonObject storeDtcRecord(Account account, Report path, JsonObject body) {
        if (!body.has("obd_code") || !body.get("obd_code").isJsonObject()) {
            throw new Refusal(400, message("obd_code is required"));
        }
        JsonObject record = body.getAsJsonObject("obd_code").deepCopy();
        Report report = owner(account, path, record);
        if (!record.has("codes") || !record.get("codes").isJsonArray()) {
            record.add("codes", new JsonArray());
        }
        record.addProperty("vin", report.json.get("vin").getAsString());
        record.addProperty("encoded_id", report.json.get("encoded_id").getAsString());
        report.dtcRecord = record;
        report.json.addProperty("issue_count", record.getAsJsonArray("codes").size());
        report.json.addProperty("updated_at", now(REPORT_TIME));
        return record;
    }

    /** Keeps the latest monitor test and marks the report tested; answers the monitor count. */
    private JsonElement storeObdTest(Report report, JsonObject test) {
        JsonObject stored = test.deepCopy();
        stored.addProperty("vin", report.json.get("vin").getAsString());
        report.obdTest = stored;
        report.json.addProperty("tested", true);
        report.json.addProperty("updated_at", now(REPORT_TIME));
        return new JsonPrimitive(stored.has("monitors") && stored.get("monitors").isJsonArray()
                ? stored.getAsJsonArray("monitors").size() : 0);
    }

    /** Appends sensor rounds to their reports; answers how many were stored. */
    private JsonElement storeObdRecords(Account account, JsonObject body) {
        if (!body.has("records") || !body.get("records").isJsonArray()) {
            throw new Refusal(400, message("records is required"));
        }
        List<Report> owners = new ArrayList<>();
        JsonArray records = body.getAsJsonArray("records");
        for (JsonElement record : records) {
            owners.add(owner(account, null, record.getAsJsonObject()));
        }
        for (int i = 0; i < records.size(); i++) {
            owners.get(i).obdRecords.add(records.get(i).getAsJsonObject().deepCopy());
        }
        return new JsonPrimitive(records.size());
    }

    /** The mean of every sensor over all stored rounds of the car, by sensor name. */
    private JsonObject averages(Report report) {
        if (report.obdRecords.isEmpty()) {
            throw new Refusal(404, message("No OBD records uploaded for this report"));
        }
        Map<String, double[]> sums = new TreeMap<>();
        for (JsonObject record : report.obdRecords) {
            JsonElement data = record.get("data");
            if (data == null || !data.isJsonArray()) {
                continue;
            }
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject sample = element.getAsJsonObject();
                String name = string(sample, "name");
                JsonElement value = sample.get("value");
                if (name == null || value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                    continue;
                }
                if (!sums.containsKey(name)) {
                    sums.put(name, new double[2]);
                }
                sums.get(name)[0] += value.getAsDouble();
                sums.get(name)[1]++;
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, double[]> entry : sums.entrySet()) {
            JsonObject average = new JsonObject();
            average.addProperty("name", entry.getKey());
            average.addProperty("value", entry.getValue()[0] / entry.getValue()[1]);
            data.add(average);
        }
        JsonObject avg = one("vin", report.json.get("vin").getAsString());
        avg.add("data", data);
        return avg;
    }

    private JsonObject storeObdVin(Report report, JsonObject body) {
        String obdVin = string(body, "obd_vin");
        if (obdVin == null || obdVin.trim().isEmpty()) {
            throw new Refusal(400, message("obd_vin is required"));
        }
        report.json.addProperty("obd_vin", obdVin);
        report.json.addProperty("potential_vin_fraud", !obdVin.trim().equalsIgnoreCase(report.json.get("vin").getAsString()));
        report.json.addProperty("updated_at", now(REPORT_TIME));
        return report.json;
    }

    // ---------------------------------------------------------------- notifications, devices, feedback

    /** Newest first; cursor keeps newer ids, or with reverse=true older ids; then paged. */
    private JsonObject notifications(Account account, Map<String, String> query) {
        int pageNum = (int) number(query, "page_num", 1);
        int pageSize = (int) number(query, "page_size", 10);
        Long cursor = query.containsKey("cursor") ? number(query, "cursor", 0) : null;
        boolean older = "true".equals(query.get("reverse"));
        if (pageNum < 1 || pageSize < 1) {
            throw new Refusal(400, message("page_num and page_size must be positive"));
        }
        List<JsonObject> matching = new ArrayList<>();
        for (int i = account.notifications.size() - 1; i >= 0; i--) {
            JsonObject notification = account.notifications.get(i);
            long id = notification.get("id").getAsLong();
            if (cursor == null || (older ? id < cursor : id > cursor)) {
                matching.add(notification);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            items.add(matching.get(i));
        }
        return one("items", items);
    }

    private JsonObject readNotification(Account account, String id, JsonArray patches) {
        for (JsonObject notification : account.notifications) {
            if (notification.get("id").getAsString().equals(id)) {
                for (JsonElement element : patches) {
                    JsonObject patch = element.getAsJsonObject();
                    if (!"replace".equals(string(patch, "op")) || !"/read".equals(string(patch, "path"))
                            || string(patch, "value") == null) {
                        throw new Refusal(400, message("Unsupported patch: " + patch));
                    }
                    notification.addProperty("read", bool(string(patch, "value")));
                }
                return notification;
            }
        }
        throw new Refusal(404, message("Notification not found: " + id));
    }

    private JsonObject registerDevice(Account account, JsonObject body) {
        String regId = string(body, "reg_id");
        if (regId == null || regId.isEmpty()) {
            throw new Refusal(400, message("reg_id is required"));
        }
        if (!account.gcmDevices.contains(regId)) {
            account.gcmDevices.add(regId);
        }
        return one("registration_id", regId);
    }

    private JsonElement feedback(Account account, JsonObject body) {
        account.feedbacks.add(string(body, "feedback"));
        return new JsonPrimitive(nextId++);
    }

    // ---------------------------------------------------------------- credits

    private JsonArray productList() {
        JsonArray list = new JsonArray();
        for (Product product : products.values()) {
            list.add(product.json);
        }
        return list;
    }

    /** Billing stand-in: declined unless set to pay; a paid charge adds the product's credits. */
    private JsonObject charge(Account account, JsonObject body) {
        String productId = string(body, "product_id");
        Product product = productId == null || !productId.matches("\\d{1,18}") ? null : products.get(Long.parseLong(productId));
        String quantityText = string(body, "quantity");
        int quantity = quantityText == null ? 1 : quantityText.matches("\\d{1,6}") ? Integer.parseInt(quantityText) : 0;
        if (product == null || !product.json.get("is_active").getAsBoolean() || quantity < 1) {
            throw new Refusal(400, message("Unknown product or quantity"));
        }
        String token = string(body, "stripe_token");
        if (token == null || token.isEmpty()) {
            throw new Refusal(400, message("A card token is required"));
        }
        if (product.json.get("obd_type").getAsInt() > 0) {
            for (String field : new String[]{"name", "address", "city", "state", "zip", "country"}) {
                String value = string(body, field);
                if (value == null || value.trim().isEmpty()) {
                    throw new Refusal(400, message("Shipping " + field + " is required"));
                }
            }
        }
        if (!chargesPay) {
            throw new Refusal(402, message("Your card was declined."));
        }
        account.reportQuota += product.credits * quantity;
        account.charges.add(body);
        return new JsonObject();
    }

    /** Stripe's token service: a form-encoded card becomes a token, or is declined (402, card_error). */
    private JsonObject cardToken(Map<String, String> form) {
        String number = form.get("card[number]");
        // Stripe also rejects a card number that fails the Luhn check (code incorrect_number) and
        // an expiry date in the past. This stub accepts any run of 12 to 19 digits with no
        // checksum or expiry check. It also declines every card, whatever its number, while
        // charges are not set to pay.
        if (!chargesPay || number == null || !number.matches("\\d{12,19}")) {
            JsonObject error = message("Your card was declined.");
            error.addProperty("type", "card_error");
            error.addProperty("code", "card_declined");
            throw new Refusal(402, one("error", error));
        }
        JsonObject card = one("object", "card");
        card.addProperty("id", "card_" + randomString("0123456789abcdef", 24));
        card.addProperty("last4", number.substring(number.length() - 4));
        // Stripe gives exp_month and exp_year as integers, but this stub copies the form's text,
        // so they come out as JSON strings, or as null when the form lacks them.
        card.addProperty("exp_month", form.get("card[exp_month]"));
        card.addProperty("exp_year", form.get("card[exp_year]"));
        // Stripe's token also carries the object "token", the type "card" and client_ip, and its
        // card object carries brand, funding and other fields. This stub leaves all of those out.
        JsonObject token = one("id", "tok_" + randomString("0123456789abcdef", 24));
        token.addProperty("livemode", false);
        token.addProperty("created", System.currentTimeMillis() / 1000);
        token.addProperty("used", false);
        token.add("card", card);
        return token;
    }

    private JsonObject redeem(Account account, JsonObject body) {
        String code = string(body, "code");
        Integer credits = code == null ? null : promotionCodes.get(code);
        if (credits == null) {
            throw new Refusal(400, message("Invalid promotion code"));
        }
        if (!account.redeemedCodes.add(code)) {
            throw new Refusal(400, message("You have already redeemed this code"));
        }
        account.reportQuota += credits;
        return user(account);
    }

    // ---------------------------------------------------------------- helpers

    private Account account(String email) {
        Account account = accounts.get(key(email));
        if (account == null) {
            throw new IllegalArgumentException("No such user: " + email);
        }
        return account;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.US);
    }

    private String randomString(String alphabet, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    private static String now(DateTimeFormatter format) {
        return LocalDateTime.now(ZoneOffset.UTC).format(format);
    }

    private static JsonObject one(String name, Object value) {
        JsonObject object = new JsonObject();
        object.add(name, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return object;
    }

    private static JsonObject message(String message) {
        return one("message", message);
    }

    private static JsonArray list(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    /** A member as a string (numbers and booleans too), or null when absent or null. */
    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static boolean bool(String value) {
        if (!"true".equals(value) && !"false".equals(value)) {
            throw new Refusal(400, message("Not a boolean: " + value));
        }
        return Boolean.parseBoolean(value);
    }

    private static long number(Map<String, String> query, String name, long absent) {
        try {
            return query.containsKey(name) ? Long.parseLong(query.get(name)) : absent;
        } catch (NumberFormatException e) {
            throw new Refusal(400, message("Not a number: " + name));
        }
    }

    private static JsonElement parse(String body) {
        try {
            JsonElement json = new JsonParser().parse(body);
            return json == null ? JsonNull.INSTANCE : json;
        } catch (RuntimeException e) {
            throw new Refusal(400, message("Malformed JSON"));
        }
    }

    private static JsonObject object(String body) {
        JsonElement json = parse(body);
        if (!json.isJsonObject()) {
            throw new Refusal(400, message("A JSON object is required"));
        }
        return json.getAsJsonObject();
    }

    private static JsonArray array(String body) {
        JsonElement json = parse(body);
        if (!json.isJsonArray()) {
            throw new Refusal(400, message("A JSON array is required"));
        }
        return json.getAsJsonArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
