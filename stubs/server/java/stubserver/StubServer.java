// Stands in for the site's server (API, line files, object store, update check, pages, images, UDP line probe, IP lookup) on 127.0.0.1.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Run as a process: {@code java stubserver.StubServer PORT}. In a test: {@code StubServer.start(0)},
 * then point the app at it with {@code -Dds.server=http://127.0.0.1:PORT/} and {@link #stop()} at the end.
 */
public class StubServer {
    /** UdpClient sends the channel tag to this port of each line host and waits for a BaseUrlBean JSON. */
    public static final int UDP_PORT = 6000;

    private final HttpServer http;
    private final DatagramSocket udp;
    private final Store store;
    private final String base;
    private final List<String> linePrefixes = new ArrayList<>();
    private final Map<String, Long> lineDelays = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> uploads = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public static void main(String[] args) {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("stub server on " + server.base());
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = readData().replace("{base}", base).replace("{host}", base.substring(0, base.length() - 1))
                .replace("{today}", Store.now().substring(0, 10))
                .replace("{yesterday}", Store.time(System.currentTimeMillis() - 86400000L).substring(0, 10));
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        data.addProperty("base", base);
        for (JsonElement line : data.getAsJsonArray("lines")) {
            String prefix = line.getAsString().substring(base.length());
            if (!prefix.isEmpty()) linePrefixes.add(prefix);
        }
        store = new Store(data);
        http.createContext("/", this::handle);
        // requests are answered in parallel, as a real server does, so one slow line does not hold up the others
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), UDP_PORT));
            final DatagramSocket s = socket;
            Thread t = new Thread(() -> udpLoop(s), "stub-udp");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            System.err.println("stub server: UDP port " + UDP_PORT + " busy, no UDP line probe (" + e + ")");
        }
        udp = socket;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
        if (udp != null) udp.close();
    }

    /** Members, wallets, orders, records and agent applications, for tests to look at or set up. */
    public Store store() {
        return store;
    }

    /** The data file after its placeholders were filled; replies read it live, so a test may change it. */
    public JsonObject data() {
        return store.data;
    }

    /** The Android version the update check offers; "1" (the app's versionCode) means no update. */
    public void setLatestVersion(String version) {
        store.data.getAsJsonObject("version").getAsJsonObject("Android").addProperty("version", version);
    }

    /** The code drawn in the last member/getVarcode image. */
    public String lastCaptcha() {
        return store.lastCaptcha;
    }

    /** Makes the speed check (GET siteconfig/index) of one line answer ms later: "" is the first line, "l2/" and "l3/" the others. */
    public void setLineDelay(String linePrefix, long ms) {
        lineDelays.put(linePrefix, ms);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "METHOD /path" of every request so far. */
    public List<String> requests() {
        return requests;
    }

    /** Uploaded log files: "user/file name" -> text. */
    public Map<String, String> uploads() {
        return uploads;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            requests.add(ex.getRequestMethod() + " " + raw);
            String path = URLDecoder.decode(raw, "UTF-8").replaceFirst("^/+", "");
            String line = "";
            for (String prefix : linePrefixes) {
                if (path.startsWith(prefix)) {
                    line = prefix;
                    path = path.substring(prefix.length());
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            // an uploaded log is plain text (it may start with "{"), not request parameters
            Map<String, String> p = path.startsWith("logs/") ? Collections.<String, String>emptyMap() : params(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
            if (path.startsWith("logs/") && !"GET".equals(ex.getRequestMethod())) {
                uploads.put(path.substring(5), new String(body, StandardCharsets.UTF_8));
                send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("siteconfig/index")) {
                pause(lineDelays.getOrDefault(line, 0L));
                send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("(lines/)?line_[^/]+\\.json")) {
                json(ex, 200, lineFile());
            } else if (path.matches("download/[^/]+/check_[^/]+\\.json")) {
                json(ex, 200, store.data.get("version"));
            } else if (path.endsWith(".apk")) {
                // Every .apk path gets a short text naming that path, sent with the package
                // content type, rather than an installable package as a real download would give.
                send(ex, 200, "application/vnd.android.package-archive", ("stub apk " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif)")) {
                // Every image path gets the same framed grey placeholder, whatever picture the
                // real server would hold at that address.
                send(ex, 200, "image/png", placeholderPng());
            } else if (path.equals("service/getIpInfo.php")) {
                json(ex, 200, new JsonParser().parse("{\"code\":0,\"data\":{\"ip\":\"127.0.0.1\",\"country\":\"本机\",\"region\":\"\",\"city\":\"\",\"isp\":\"stub\"}}"));
            } else if (path.endsWith(".html") || path.equals("member/ptGame") || path.startsWith("game/") || path.startsWith("pay/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path, p).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply = store.handle(path, p);
                if (reply == null) {
                    System.err.println("stub server: no route for " + ex.getRequestMethod() + " " + raw);
                    json(ex, 404, Store.reply(404, "stub server: no route " + path, null));
                } else {
                    json(ex, 200, reply);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Store.reply(500, "stub server: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** Query string, then the body: a JSON object of strings (ApiClient's form-typed JSON) or a form. */
    static Map<String, String> params(String query, String body) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(query, p);
        String b = body.trim();
        if (b.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(b).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(b, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** BaseUrlBean: the lines (all on this server), the DNS list and the download base of the update check. */
    private JsonObject lineFile() {
        JsonObject f = new JsonObject();
        f.addProperty("code", Store.OK);
        f.addProperty("message", "");
        f.addProperty("download", base + "download/");
        f.add("dnsList", store.data.get("dnsList"));
        f.add("baseUrl", store.data.get("lines"));
        return f;
    }

    private String page(String path, Map<String, String> p) {
        String title;
        if (path.startsWith("game/")) title = "游戏页面 " + path.substring(5).replace(".html", "") + " " + Store.empty(p.get("gameCode"));
        else if (path.equals("member/ptGame")) title = "游戏页面 pt " + Store.empty(p.get("gameCode"));
        else if (path.startsWith("pay/")) title = "支付页面 订单 " + path.substring(4).replace(".html", "");
        else if (path.equals("m/hongbao.html")) title = "红包活动";
        else if (path.startsWith("page/kefu")) title = "在线客服";
        else title = "页面 " + path;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>stub server: " + path + "</p></body></html>";
    }

    private static void json(HttpExchange ex, int status, JsonElement reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String readData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) in = new FileInputStream("stubs/server/data/stub-data.json");
        try (InputStream i = in) {
            return new String(readAll(i), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- UDP line probe

    private void udpLoop(DatagramSocket socket) {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                requests.add("UDP " + new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8));
                byte[] out = Store.GSON.toJson(lineFile()).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) System.err.println("stub server: UDP " + e);
            }
        }
    }

    // ---------------------------------------------------------------- images

    /** Digits 0-9 in a 3x5 pixel font, rows top to bottom. */
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The captcha image: the code's digits drawn 4x large, dark on light. */
    static byte[] digitsPng(String code) {
        int scale = 4, w = (code.length() * 4 + 1) * scale, h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEEEEE);
        for (int c = 0; c < code.length(); c++) {
            String glyph = FONT[code.charAt(c) - '0'];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) != '1') continue;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        px[((1 + i / 3) * scale + dy) * w + (1 + c * 4 + i % 3) * scale + dx] = 0x333333;
                    }
                }
            }
        }
        return png(w, h, px);
    }

    private static byte[] placeholder;

    /** One plain grey image with a darker frame, served for every image URL. */
    static synchronized byte[] placeholderPng() {
        if (placeholder == null) {
            int w = 120, h = 80;
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) px[y * w + x] = x < 2 || y < 2 || x >= w - 2 || y >= h - 2 ? 0x999999 : 0xCCCCCC;
            }
            placeholder = png(w, h, px);
        }
        return placeholder;
    }

    /** An 8-bit RGB PNG of 0xRRGGBB pixels. */
    static byte[] png(int w, int h, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px[y * w + x];
                    raw.write(c >> 16 & 255);
                    raw.write(c >> 8 & 255);
                    raw.write(c & 255);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w);
            i.writeInt(h);
            i.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
