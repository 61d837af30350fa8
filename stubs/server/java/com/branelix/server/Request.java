package com.branelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request as the app sends it: the target in proxy form (absolute URI) or as a plain path
 * with the Host header (HTTPS, in a tunnel), query parameters, and a body that is JSON
 * (JsonRequestInterceptor: every value a string, "x[]" fields as arrays; or a Gson @Body), an
 * urlencoded form (oauth/token) or multipart.
 */
final class Request {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    final String method;
    /** path without the leading slash, e.g. "api/user/file/upload" */
    final String path;
    /** scheme://host[:port] the client addressed, e.g. "https://ap.vendor.example" */
    final String origin;
    final String authorization;
    private final HttpUrl url;
    private JsonElement json;
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    /** the signed-in user of an api/ call, set by the server before the handler runs */
    Records.User user;

    /** A part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    Request(RecordedRequest recorded) {
        method = recorded.getMethod().toUpperCase(Locale.ROOT);
        // the request line's target: getPath() turns an absolute (proxy-form) target into "/"
        String[] line = recorded.getRequestLine().split(" ");
        String target = line.length >= 2 ? line[1] : null;
        HttpUrl parsed = null;
        if (target != null && (target.startsWith("http://") || target.startsWith("https://"))) {
            parsed = HttpUrl.parse(target);
        } else if (target != null) {
            String host = recorded.getHeader("Host");
            parsed = HttpUrl.parse((recorded.getTlsVersion() != null ? "https://" : "http://")
                    + (host == null || host.isEmpty() ? "localhost" : host)
                    + (target.startsWith("/") ? target : "/" + target));
        }
        if (parsed == null) {
            throw ApiError.bad("无法解析请求地址: " + target);
        }
        url = parsed;
        String p = url.encodedPath();
        path = p.startsWith("/") ? p.substring(1) : p;
        boolean defaultPort = url.port() == HttpUrl.defaultPort(url.scheme());
        origin = url.scheme() + "://" + url.host() + (defaultPort ? "" : ":" + url.port());
        authorization = recorded.getHeader("Authorization");
        readBody(recorded.getHeader("Content-Type"), recorded.getBody().readByteArray());
    }

    private void readBody(String contentType, byte[] body) {
        if (body.length == 0 || contentType == null) {
            return;
        }
        String type = contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/json")) {
            String text = new String(body, UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw ApiError.bad("JSON格式错误");
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = form.get(name);
                if (values == null) {
                    values = new ArrayList<>();
                    form.put(name, values);
                }
                values.add(value);
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = headerParam(contentType, "boundary");
            if (boundary == null) {
                throw ApiError.bad("multipart缺少boundary");
            }
            readMultipart(body, boundary);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a parameter such as boundary= or name= in a header value. */
    private static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(UTF_8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // the CRLF before the delimiter belongs to the delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            int gap = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(UTF_8), start);
                gap = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                Part part = new Part();
                for (String line : new String(body, start, headerEnd - start, UTF_8).split("\r?\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("Content-Disposition")) {
                        part.name = headerParam(value, "name");
                        part.fileName = headerParam(value, "filename");
                    } else if (name.equalsIgnoreCase("Content-Type")) {
                        part.contentType = value;
                    }
                }
                int dataStart = headerEnd + gap;
                part.bytes = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, part.bytes, 0, part.bytes.length);
                parts.add(part);
            }
            pos = next;
        }
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The JSON object body (a Gson @Body or the interceptor's object); empty when there is none. */
    JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /**
     * A parameter from the JSON body, the form or the query, in that order; null when absent or
     * JSON null. JSON numbers and booleans are given as their text.
     */
    String param(String name) {
        JsonElement e = json().get(name);
        if (e != null) {
            if (e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> values = form.get(name);
        if (values != null && !values.isEmpty()) {
            return values.get(values.size() - 1);
        }
        return url.queryParameter(name);
    }

    /** Like {@link #param} but null when blank. */
    String text(String name) {
        String v = param(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** A non-blank parameter, or the request is refused with msg. */
    String required(String name, String msg) {
        String v = text(name);
        if (v == null) {
            throw ApiError.bad(msg);
        }
        return v;
    }

    Double number(String name) {
        String v = text(name);
        if (v == null) {
            return null;
        }
        try {
            return Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误: " + name);
        }
    }

    Integer integer(String name) {
        Double d = number(name);
        return d == null ? null : (int) Math.round(d);
    }

    int integer(String name, int fallback) {
        Integer i = integer(name);
        return i == null ? fallback : i;
    }

    /**
     * An array parameter: a JSON array (the interceptor's "x[]" → "x"), or repeated form or
     * query fields named x or x[].
     */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = json().get(name);
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (JsonElement item : a) {
                if (!item.isJsonNull()) {
                    out.add(item.getAsString());
                }
            }
            return out;
        }
        if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString());
            return out;
        }
        for (String key : new String[]{name, name + "[]"}) {
            List<String> values = form.get(key);
            if (values != null) {
                out.addAll(values);
            }
            out.addAll(url.queryParameterValues(key));
        }
        out.removeAll(Collections.singleton(null));
        return out;
    }

    /** The multipart part of that name, or null. */
    Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return method + " " + path;
    }
}
