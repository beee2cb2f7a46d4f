/*
 * Stand-in for the app's back end, which cannot be had here: a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that serves the paths base.ApiManager declares, in the app's
 * own protocol. Request bodies arrive RSA-encrypted with the public key (or as plain JSON, query
 * parameters or multipart where ApiManager says so); answers go back as the envelope
 * {status, message, data} encrypted with the server's private key, so that
 * RSAUtils.decryptByPublicKey reads them. It makes its own 1024-bit key pair when it starts, and
 * its state lives in memory. The endpoints themselves are in the *Endpoints classes beside it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Key;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public class CreditServer {
    public static final String SUCCESS = "10000";

    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** An endpoint for a known user: the body's userId names one, else it answers 10004. */
    public abstract static class UserEndpoint implements Endpoint {
        @Override
        public Reply handle(Call call) throws Exception {
            User user = call.user();
            if (user == null) {
                return Reply.fail("10004", "用户不存在");
            }
            return handle(call, user);
        }

        public abstract Reply handle(Call call, User user) throws Exception;
    }

    /** One registered user; the endpoint classes keep what else they need keyed by userId. */
    public static class User {
        public final String userId;
        public final String phone;
        public final String inviteCode;
        public String referrer;
        public String registerId;
        public long lastLogin;
        /** Real-name certification (OCR), kept by the management endpoints, read by the others. */
        public boolean ocrDone;
        public String realName;
        public String idCard;
        /** The other certifications, kept by the management endpoints. */
        public boolean baseInfoDone;
        public boolean operatorDone;
        public boolean fundDone;
        public boolean cardBillDone;
        /** Agencies this user authorised (ids), added by addAuthorization, removed by relieveOrgAuth. */
        public final java.util.Set<String> authorizedOrgs = ConcurrentHashMap.newKeySet();
        /** The path of the uploaded avatar in files, or null. */
        public String headImg;
        /** What this user ordered (protection, diagnosis); only a payment service marks one paid. */
        public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(String userId, String phone, String inviteCode) {
            this.userId = userId;
            this.phone = phone;
            this.inviteCode = inviteCode;
        }
    }

    public static class Order {
        public final String orderNo;
        public final String kind;
        public final double amount;
        public final String riskIds;
        public final long createTime = System.currentTimeMillis();
        public volatile boolean paid;

        public Order(String orderNo, String kind, double amount, String riskIds) {
            this.orderNo = orderNo;
            this.kind = kind;
            this.amount = amount;
            this.riskIds = riskIds;
        }
    }

    /** What the app sent: the decrypted JSON body, the query, multipart parts. */
    public static class Call {
        public final String name;
        public final String method;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Map<String, byte[]> parts;
        final CreditServer server;

        Call(CreditServer server, String name, String method, Map<String, String> query, JsonObject body,
                Map<String, byte[]> parts) {
            this.server = server;
            this.name = name;
            this.method = method;
            this.query = query;
            this.body = body;
            this.parts = parts;
        }

        /** A body field as text, "" when absent or null. */
        public String str(String key) {
            JsonElement e = body == null ? null : body.get(key);
            if (e == null || e.isJsonNull()) {
                return query.containsKey(key) ? query.get(key) : "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The user the body's userId names, or null. */
        public User user() {
            return server.usersById.get(str("userId"));
        }
    }

    /** An answer: the envelope (encrypted) or plain JSON. */
    public static class Reply {
        final Map<String, Object> envelope = new LinkedHashMap<>();
        Object plain;
        boolean encrypted = true;
        byte[] bytes;
        String contentType;
        int code = 200;

        public static Reply ok(Object data) {
            Reply r = new Reply();
            r.envelope.put("status", SUCCESS);
            r.envelope.put("message", "success");
            if (data != null) {
                r.envelope.put("data", data);
            }
            return r;
        }

        public static Reply fail(String status, String message) {
            Reply r = new Reply();
            r.envelope.put("status", status);
            r.envelope.put("message", message);
            return r;
        }

        /** Plain JSON, not encrypted (the outside services' answers). */
        public static Reply plain(Object json) {
            Reply r = new Reply();
            r.plain = json;
            r.encrypted = false;
            return r;
        }

        public static Reply file(byte[] bytes, String contentType) {
            Reply r = new Reply();
            r.bytes = bytes;
            r.contentType = contentType;
            return r;
        }

        public static Reply httpError(int code, Object json) {
            Reply r = plain(json);
            r.code = code;
            return r;
        }

        /** A field beside status and message, for callers that read the envelope itself. */
        public Reply with(String key, Object value) {
            envelope.put(key, value);
            return this;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final Map<String, User> usersById = new ConcurrentHashMap<>();
    /** Files it serves by name: uploaded pictures, offer pictures, patches, packages. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final AccountEndpoints accounts;
    public final ScoreEndpoints score;
    public final ManagementEndpoints management;
    public final DataServiceEndpoints dataServices;
    public final CommonEndpoints common;
    public final ProtectionEndpoints protection;
    public final MeEndpoints me;
    public final SystemEndpoints system;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Requests being served now, so that a host can tell when the app's calls have been answered. */
    public final AtomicInteger inFlight = new AtomicInteger();
    private final KeyPair keys;
    private final HttpServer http;
    private int nextUserId = 10001;

    public CreditServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        accounts = new AccountEndpoints(this);
        score = new ScoreEndpoints(this);
        management = new ManagementEndpoints(this);
        dataServices = new DataServiceEndpoints(this);
        common = new CommonEndpoints(this);
        protection = new ProtectionEndpoints(this);
        me = new MeEndpoints(this);
        system = new SystemEndpoints(this);
    }

    public static void main(String[] args) throws Exception {
        CreditServer server = new CreditServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.echo = true;
        server.start();
        System.out.println("credit.server=" + server.baseUrl());
        System.out.println("credit.rsa.public=" + server.publicKey());
    }

    boolean echo;

    public void start() {
        http.start();
        log("server listening on " + baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public void register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public synchronized void log(String line) {
        log.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    /** The lines logged since the last call, as the SMS gateway and the other services print them. */
    public synchronized List<String> drainLog() {
        List<String> lines = new ArrayList<>(log);
        log.clear();
        return lines;
    }

    public synchronized User addUser(String phone) {
        String id = String.valueOf(nextUserId++);
        String code = Integer.toString(Integer.parseInt(id), 36).toUpperCase();
        while (code.length() < 4) {
            code = "0" + code;
        }
        User user = new User(id, phone, code.substring(code.length() - 4));
        usersByPhone.put(phone, user);
        usersById.put(id, user);
        return user;
    }

    public User userByInviteCode(String code) {
        for (User user : usersById.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Reply reply;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = new HashMap<>();
            JsonObject body = null;
            if (type != null && type.startsWith("multipart/")) {
                parts = parseMultipart(raw, type);
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement json = JsonParser.parseString(text.startsWith("{") || text.startsWith("[")
                            ? text : decrypt(text));
                    body = json.isJsonObject() ? json.getAsJsonObject() : null;
                }
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null && files.containsKey(name)) {
                log("served file " + name);
                reply = Reply.file(files.get(name), "application/octet-stream");
            } else if (endpoint == null) {
                log("404 " + path);
                reply = Reply.httpError(404, "no such path");
            } else {
                Call call = new Call(this, name, exchange.getRequestMethod(), query, body, parts);
                log("<- " + name + " " + (body == null ? query : body));
                reply = endpoint.handle(call);
            }
        } catch (Exception e) {
            log("500 " + path + " " + e);
            reply = Reply.httpError(500, "{\"detail\":\"" + e.getMessage() + "\"}");
        }
        byte[] out;
        String contentType = "text/plain; charset=UTF-8";
        if (reply.bytes != null) {
            out = reply.bytes;
            contentType = reply.contentType;
        } else if (!reply.encrypted) {
            String text = reply.plain instanceof String ? (String) reply.plain : gson.toJson(reply.plain);
            out = text.getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=UTF-8";
        } else {
            String text = gson.toJson(reply.envelope);
            log("-> " + name + " " + text);
            try {
                out = encrypt(text).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Decrypts what the app encrypted with the public key: Base64 of 128-byte PKCS#1 blocks. */
    String decrypt(String base64) throws Exception {
        return new String(crypt(Cipher.DECRYPT_MODE, keys.getPrivate(), Base64.getMimeDecoder().decode(base64), 128),
                StandardCharsets.UTF_8);
    }

    /** Encrypts with the private key in 117-byte blocks, as RSAUtils.decryptByPublicKey reads it. */
    String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(
                crypt(Cipher.ENCRYPT_MODE, keys.getPrivate(), text.getBytes(StandardCharsets.UTF_8), 117));
    }

    private static byte[] crypt(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** Splits a multipart/form-data body into its parts, by the name of each. */
    private static Map<String, byte[]> parseMultipart(byte[] raw, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
