// Local stand-in server (stubs/server) for every backend the app names: HTTP(S) plumbing and the
// AES envelope; the endpoints are in Api.java.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local stand-in for every server the app names (see Api for the endpoints). Usage:
 * StubServer workDir dataDir, with workDir made by setup.sh. Listens on 127.0.0.1:443 (HTTPS for
 * api.example, recipe-api.example and service.switch.example, told apart by the Host header) and
 * 127.0.0.1:8080 (HTTP for update.example). The API answers of api.example and recipe-api.example
 * travel in the AES envelope of FH_CipherUtilWithPHP, with the app's own keys; the switch and
 * update hosts speak plain JSON. Exits quietly when another StubServer already holds the ports.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String MARK = "StubServer";

    private final Api api;
    private final Path www;

    StubServer(Path workDir, Path dataDir) throws IOException {
        api = new Api(workDir, dataDir);
        www = dataDir.resolve("www");
    }

    public static void main(String[] args) throws Exception {
        Path work = Paths.get(args[0]);
        StubServer stub = new StubServer(work, Paths.get(args[1]));
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        } catch (BindException e) {
            if (otherStubRunning()) {
                return;
            }
            throw e;
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(work.resolve("server.p12"))));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", stub::handle);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        System.out.println(MARK + " listening on 127.0.0.1:443 and 127.0.0.1:8080");
    }

    private static boolean otherStubRunning() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/stubserver").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return MARK.equals(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return false;
        }
    }

    private static SSLContext sslContext(Path keyStore) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/stubserver")) {
                send(ex, 200, "text/plain", MARK.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (ex.getRequestMethod().equals("GET") && host.equals("api.example")) {
                Path file = www.resolve(path.substring(1)).normalize();
                if (file.startsWith(www) && Files.isRegularFile(file)) {
                    send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (host.equals("api.example") || host.equals("recipe-api.example")) {
                byte[] key = Base64.getDecoder().decode(host.equals("api.example")
                        ? cn.vellavex.net.http.retrofit.encrypt.FH_CipherUtilWithPHP.base64Key
                        : com.ly.recipe.encrypt.FH_CipherUtilWithPHP.base64Key);
                String plain = open(form(new String(body, StandardCharsets.UTF_8), "APIDATA"), key);
                JsonObject answer = plain == null ? Api.fail(400, "bad APIDATA")
                        : host.equals("api.example") ? api.main(path, JsonParser.parseString(plain).getAsJsonObject())
                        : api.recipe(path, JsonParser.parseString(plain).getAsJsonObject());
                send(ex, 200, "text/plain", seal(GSON.toJson(answer), key).getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("service.switch.example")) {
                JsonElement req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                JsonObject answer = api.storeSwitch(path, req.isJsonObject() ? req.getAsJsonObject() : new JsonObject());
                send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("update.example") && path.startsWith("/apk/")) {
                byte[] apk = api.apk(path.substring(5));
                send(ex, apk == null ? 404 : 200, "application/vnd.android.package-archive", apk == null ? new byte[0] : apk);
            } else if (host.equals("update.example")) {
                String q = ex.getRequestMethod().equals("GET") ? ex.getRequestURI().getRawQuery()
                        : new String(body, StandardCharsets.UTF_8);
                JsonObject answer = api.update(path, formToJson(q));
                send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("unknown host " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain square whose colour comes from the picture's path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String form(String query, String name) {
        JsonElement v = formToJson(query).get(name);
        return v == null ? null : v.getAsString();
    }

    static JsonObject formToJson(String query) {
        JsonObject o = new JsonObject();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    // ---- the AES envelope of FH_CipherUtilWithPHP: URL-safe Base64 of {"iv","value","mac"}

    static String seal(String json, byte[] key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        JsonObject m = new JsonObject();
        m.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        m.addProperty("value", Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        m.addProperty("mac", mac(m.get("iv").getAsString() + m.get("value").getAsString(), key));
        return Base64.getUrlEncoder().encodeToString(GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** The plain text, or null when the envelope is malformed or its MAC is wrong. */
    static String open(String data, byte[] key) {
        try {
            JsonObject m = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(data),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String iv = m.get("iv").getAsString();
            String value = m.get("value").getAsString();
            if (!MessageDigest.isEqual(mac(iv + value, key).getBytes(StandardCharsets.US_ASCII),
                    m.get("mac").getAsString().getBytes(StandardCharsets.US_ASCII))) {
                return null;
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(iv)));
            return new String(c.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String mac(String text, byte[] key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.US_ASCII))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
