/*
 * Stand-in for the app's backend, which can't be had. A small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1 only. It holds real state, loaded from the plain
 * data file stubs/server/data.json, and computes every answer from that state and the request:
 * Api holds the service endpoints, this class the transport, the avatar upload and the files
 * (generated placeholder images, a two-page PDF, a small video and the apk).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

public final class StandInServer {
    static final String SVC = "/MySchedule/MyScheduleService.svc/";
    static final String AVATAR = "/DataCollection/DataCollectionService.svc/UpdateUserPicI";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    /** "http://127.0.0.1:<port>", the prefix of every URL the answers hand out. */
    static String base = "";
    /** The whole state: the data file's tables, changed in place by the requests. */
    static JsonObject db;
    /** Uploaded avatars by path, e.g. "/Images/User/zhangsan_1.jpg". */
    static final Map<String, byte[]> uploads = new HashMap<>();

    private StandInServer() {
    }

    /** Starts the server once on a free port and points the app at it through "yishion.server". */
    public static synchronized String start() {
        if (server == null) {
            if (db == null) {
                reset();
            }
            server = listen(0);
        }
        System.setProperty("yishion.server", base);
        return base;
    }

    /** Reloads all state from the data file (system property standin.data, or stubs/server/data.json). */
    public static synchronized void reset() {
        String path = System.getProperty("standin.data", "stubs/server/data.json");
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        dated(db);
        uploads.clear();
    }

    public static void main(String[] args) {
        reset();
        server = listen(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println(base);
        // The server's own thread keeps the process alive.
    }

    private static HttpServer listen(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", StandInServer::handle);
            s.start();
            base = "http://127.0.0.1:" + s.getAddress().getPort();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns each seed object's "Days" (days from today) into its CreateDate. */
    private static void dated(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                dated(c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement days = o.remove("Days");
            if (days != null) {
                o.addProperty("CreateDate", LocalDate.now().plusDays(days.getAsInt()) + " 10:00");
            }
            for (Entry<String, JsonElement> c : o.entrySet()) {
                dated(c.getValue());
            }
        }
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            byte[] in = readAll(x.getRequestBody());
            String p = x.getRequestURI().getPath();
            String type = "application/json; charset=utf-8";
            byte[] out;
            synchronized (StandInServer.class) {
                if (p.startsWith(SVC)) {
                    out = json(Api.call(p.substring(SVC.length()), parse(in)));
                } else if (p.equals(AVATAR)) {
                    out = json(Api.avatar(in));
                } else if (p.equals("/iphone/BusinessSchool/YSBusinessSchool.json")) {
                    out = json(Api.o("verCode", Api.s(db, "verCode")));
                } else if (p.equals("/iphone/BusinessSchool/YSBusinessSchool.apk")) {
                    type = "application/vnd.android.package-archive";
                    out = new byte[22]; // an empty zip: just the end-of-central-directory record
                    out[0] = 'P';
                    out[1] = 'K';
                    out[2] = 5;
                    out[3] = 6;
                } else if (p.startsWith("/Images/")) {
                    type = "image/jpeg";
                    out = uploads.containsKey(p) ? uploads.get(p) : jpeg(p);
                } else if (p.startsWith("/Files/") && p.endsWith(".pdf")) {
                    type = "application/pdf";
                    out = pdf(p.substring(7));
                } else if (p.startsWith("/Files/") && p.endsWith(".mp4")) {
                    type = "video/mp4";
                    // an mp4 file-type box and nothing else: nothing decodes it under Robolectric
                    out = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
                } else if (p.startsWith("/Pages/")) {
                    type = "text/html; charset=utf-8";
                    out = ("<html><body><h1>" + p.substring(7) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                } else {
                    out = null;
                }
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) {
                x.getResponseBody().write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            x.sendResponseHeaders(500, -1);
        } finally {
            x.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    /** The request body as JSON; null when it is empty or not JSON. */
    private static JsonElement parse(byte[] in) {
        try {
            return GSON.fromJson(new String(in, StandardCharsets.UTF_8), JsonElement.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] json(JsonElement e) {
        return e == null ? null : GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    /** A plain placeholder: a solid colour picked from the path, so each picture looks different. */
    private static byte[] jpeg(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | path.hashCode() & 0xbfbfbf;
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** A small valid PDF with two pages of text. */
    private static byte[] pdf(String name) {
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>");
        for (int page = 1; page <= 2; page++) {
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (page + 4)
                    + " 0 R /Resources << /Font << /F1 7 0 R >> >> >>");
        }
        for (int page = 1; page <= 2; page++) {
            String text = "BT /F1 24 Tf 72 760 Td (" + name + " - page " + page + " of 2) Tj ET";
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
