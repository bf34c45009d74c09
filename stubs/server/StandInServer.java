// Stand-in for the app's HTTP API server, which can't be had: serves every endpoint the app calls from in-memory data seeded from seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用 HTTP 接口服务端的替身（原服务端无法获得）：JDK HttpServer + fastjson，数据在内存中，由一个种子文件初始化。
 * 接口在 /api/front 下；上传文件由 /oss/ 提供，崩溃报告 /error，统计上报 /api/android/track，补丁 /v2/tinker，
 * 版本信息 /api/android/version（安装包 /download/）。
 */
public final class StandInServer {

    static final String API = "/api/front";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Api api;

    private StandInServer(HttpServer http, ExecutorService executor, Api api) {
        this.http = http;
        this.executor = executor;
        this.api = api;
    }

    /** port 为 0 时取空闲端口；种子文件取系统属性 server.seed，默认 stubs/server/seed.json */
    public static StandInServer start(int port) {
        try {
            Path seed = Path.of(System.getProperty("server.seed", "stubs/server/seed.json"));
            Api api = new Api(JSON.parseObject(Files.readString(seed)));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, executor, api);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** app.baseUrl */
    public String baseUrl() {
        return root() + API;
    }

    /** app.uploadUrl */
    public String uploadUrl() {
        return baseUrl() + "/user/upload/image";
    }

    /** app.imageHost：相对路径前拼接的地址 */
    public String imageHost() {
        return root() + "/oss/";
    }

    /** app.crashUrl */
    public String crashUrl() {
        return root() + "/error";
    }

    /** app.trackUrl */
    public String trackUrl() {
        return root() + "/api/android/track";
    }

    /** app.patchUrl：调用方只在有补丁版本时拼接 &ver= */
    public String patchUrl() {
        return root() + "/v2/tinker?app_name=com.selrevan.ycjy&id=1.0";
    }

    /** app.updateUrl：最新版本信息（AppUpdater 的 JSON，无外层包装） */
    public String updateUrl() {
        return root() + "/api/android/version";
    }

    /** 发布新版本：安装包由 /download/ 提供，版本信息由 updateUrl 返回 */
    public void putUpdate(String versionName, int versionCode, int importance, String des, byte[] apk) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("versionName", versionName);
        o.put("versionCode", versionCode);
        o.put("importance", importance);
        o.put("des", des);
        o.put("size", apk.length);
        o.put("url", root() + "/download/app-" + versionCode + ".apk");
        update = o;
        updatePackage = apk;
    }

    private volatile JSONObject update;
    private volatile byte[] updatePackage;

    /** 最近一次发给该手机号的验证码（不发短信，只打印并记录） */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            return api.lastSms.get(phone);
        }
    }

    /** 放一个补丁：ver 参数与 version 不同的检查请求会下载到它 */
    public void putPatch(String version, byte[] patch) {
        synchronized (api) {
            api.patchVersion = version;
            api.patch = patch;
        }
    }

    /** 审核用户资料：approved 为 false 时记录拒绝原因 */
    public void audit(String uid, boolean approved, String cause) {
        synchronized (api) {
            api.audit(uid, approved, cause);
        }
    }

    public List<String> crashReports() {
        synchronized (api) {
            return new ArrayList<>(api.crashes);
        }
    }

    public List<Map<String, String>> trackReports() {
        synchronized (api) {
            return new ArrayList<>(api.tracks);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = read(ex);
            String path = r.path;
            if (path.startsWith(API + "/")) {
                synchronized (api) {
                    json(ex, api.call(path.substring(API.length()), r));
                }
            } else if (path.startsWith("/oss/") && r.method.equals("GET")) {
                byte[] data;
                String type;
                synchronized (api) {
                    data = api.files.get(path.substring(5));
                    type = api.fileTypes.get(path.substring(5));
                }
                if (data == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, type == null ? "application/octet-stream" : type, data);
            } else if (path.equals("/error") && r.method.equals("POST")) {
                synchronized (api) {
                    api.crashes.add(r.fields.isEmpty() ? r.text : JSON.toJSONString(r.fields));
                }
                json(ex, Api.envelope(200, "操作成功", null));
            } else if (path.equals("/api/android/track") && r.method.equals("POST")) {
                Map<String, String> track = new LinkedHashMap<>(r.fields);
                r.files.forEach((k, f) -> track.put(k, f.name() + " (" + f.data().length + " bytes)"));
                synchronized (api) {
                    api.tracks.add(track);
                }
                json(ex, Api.envelope(200, "操作成功", null));
            } else if (path.equals("/api/android/version")) {
                JSONObject u = update;
                json(ex, u != null ? u : JSON.parseObject("{\"importance\":1,\"versionCode\":0}"));
            } else if (path.startsWith("/download/") && update != null && path.equals(update.getString("url").substring(root().length()))) {
                send(ex, 200, "application/vnd.android.package-archive", updatePackage);
            } else if (path.equals("/v2/tinker")) {
                byte[] patch;
                synchronized (api) {
                    patch = api.patch != null && !api.patchVersion.equals(r.get("ver")) ? api.patch : null;
                }
                if (patch == null) json(ex, 404, Api.envelope(404, "暂无补丁", null));
                else send(ex, 200, "application/octet-stream", patch);
            } else {
                json(ex, 404, Api.envelope(404, "接口不存在", null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Api.envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, JSONObject body) throws IOException {
        json(ex, 200, body);
    }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException {
        String text = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
        send(ex, status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                ex.getRequestHeaders().getFirst("Authori-zation"));
        parseQuery(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String header = ex.getRequestHeaders().getFirst("Content-Type");
        String type = header == null ? "" : header.toLowerCase();
        r.text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, header.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseQuery(r.text, form);
            form.forEach((k, v) -> r.fields.put(k, v.get(0)));
        } else if (r.text.trim().startsWith("{")) {
            try {
                r.json = JSON.parseObject(r.text);
            } catch (RuntimeException e) {
                r.badJson = true;
            }
        }
        return r;
    }

    private static void parseQuery(String raw, Map<String, List<String>> out) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    // 按字节切分：ISO-8859-1 与字节一一对应
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = headerParam(head, "name");
            if (name == null) continue;
            String fileName = headerParam(head, "filename");
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                r.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                String type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                r.files.put(name, new Request.Part(new String(fileName.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8), type, bytes));
            }
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** 请求的各种参数：JSON 体、表单字段、查询串 */
    static final class Request {
        final String method;
        final String path;
        final String token;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JSONObject json;
        boolean badJson;
        String text;

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        /** 空串与 "null" 视为未传 */
        String get(String name) {
            String v = null;
            if (json != null && json.containsKey(name)) v = json.getString(name);
            else if (fields.containsKey(name)) v = fields.get(name);
            else if (query.containsKey(name)) v = query.get(name).get(0);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                if (!v.isEmpty()) out.add(v);
            }
            return out;
        }

        int integer(String name, int def) {
            try {
                String v = get(name);
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        record Part(String name, String type, byte[] data) {
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Stand-in server at " + s.root() + ", start the app with:");
        System.out.println("-Dapp.baseUrl=" + s.baseUrl() + " -Dapp.uploadUrl=" + s.uploadUrl()
                + " -Dapp.imageHost=" + s.imageHost() + " -Dapp.crashUrl=" + s.crashUrl()
                + " -Dapp.trackUrl=" + s.trackUrl() + " -Dapp.patchUrl=" + s.patchUrl() + " -Dapp.updateUrl=" + s.updateUrl());
    }
}
