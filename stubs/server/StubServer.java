// A stand-in for the app's backend: the HTTP side (parsing, routing, files, pages) of the replacement server.
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement server on the JDK's HttpServer. Start it with {@link #start(int)} (0 = a free
 * port) or from the command line with the port as the first argument.
 */
public class StubServer {
    public final Store store;
    final HttpServer http;
    final ExecutorService pool;
    final String base;
    final Api api;
    final WeChat wechat = new WeChat();

    /** A request: its normalised path, query and form fields merged, and uploaded file parts. */
    static class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        boolean multipart;

        Req(String path) {
            this.path = path;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(seedFile(), base);
        api = new Api(store, base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static File seedFile() {
        String p = System.getProperty("stub.seed");
        if (p != null) return new File(p);
        File f = new File("stubs/server/seed.json");
        return f.exists() || System.getProperty("basedir") == null ? f : new File(System.getProperty("basedir"), f.getPath());
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            // from the raw target: URI would read "//dgr/x" as host "dgr"
            String raw = ex.getRequestURI().toString().replaceAll("[?#].*", "");
            String path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith("images/") && !path.contains("..")) {
                File f = new File(store.dir, path);
                send(ex, f.isFile() ? Files.readAllBytes(f.toPath()) : null, path);
            } else if (path.startsWith("uploads/")) {
                send(ex, store.files.get(path), path);
            } else if (path.startsWith("h5/")) {
                JsonElement page = store.seed.getAsJsonObject("pages").get(path.substring(3));
                send(ex, page == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                        + page.getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8), ".html");
            } else {
                Req r = read(ex, path);
                JsonElement reply;
                synchronized (store) {
                    reply = path.startsWith("sns/") ? wechat.handle(r, base) : api.call(r);
                }
                byte[] b = reply.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Sends bytes (404 when null), honouring a single "Range: bytes=a-b" header. */
    static void send(HttpExchange ex, byte[] b, String name) throws IOException {
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type(name));
        h.set("Accept-Ranges", "bytes");
        int from = 0, to = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range);
        if (m.find() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) from = Math.max(0, b.length - Integer.parseInt(m.group(2)));
            else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        int n = to - from + 1;
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || n == 0 ? -1 : n);
        if (!head) ex.getResponseBody().write(b, from, n);
    }

    static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    static Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        String target = ex.getRequestURI().toString();
        form(r, target.contains("?") ? target.substring(target.indexOf('?') + 1).replaceAll("#.*", "") : null);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        if (ct != null && ct.toLowerCase().startsWith("multipart/") && m.find()) {
            r.multipart = true;
            multipart(r, body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                r.p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IllegalArgumentException ignored) {
                // a malformed %-escape: skip the field
            }
        }
    }

    static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body on the boundary; parts with a filename become files, the others fields. */
    static void multipart(Req r, byte[] b, byte[] dash) {
        int pos = indexOf(b, dash, 0);
        while (pos >= 0) {
            int start = pos + dash.length + 2;
            int next = indexOf(b, dash, start);
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
            Matcher n = NAME.matcher(h), f = FILENAME.matcher(h);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                Part p = new Part();
                p.name = name;
                p.filename = f.group(1);
                p.data = data;
                r.files.add(p);
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = from; i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
