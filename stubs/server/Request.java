/*
 * Backend stand-in: one request read into a single map of keys, whatever the app sent: query
 * string, form fields (a ccbParam field is decrypted with the app's AESUtils and its JSON keys
 * taken in), a JSON body (top-level keys; objects and lists as JSON text) or multipart parts
 * (each file is stored and its key holds the stored path, comma-joined when a field repeats).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.zaldenix.rent.util.AESUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private final String mMethod;
    private final String mPath;
    private final Map<String, String> mFields = new LinkedHashMap<>();
    private final Map<String, String> mKeys = new LinkedHashMap<>();
    private final Map<String, List<Upload>> mFiles = new LinkedHashMap<>();

    private Request(String method, String path) {
        mMethod = method;
        mPath = path;
    }

    public String method() {
        return mMethod;
    }

    /** Without the leading "/". */
    public String path() {
        return mPath;
    }

    public String get(String key) {
        return mKeys.get(key);
    }

    public Map<String, String> keys() {
        return mKeys;
    }

    /** The query and form fields as sent (ccbParam still encrypted). */
    public Map<String, String> fields() {
        return mFields;
    }

    public List<Upload> files(String field) {
        List<Upload> files = mFiles.get(field);
        return files == null ? Collections.emptyList() : files;
    }

    static Request read(HttpExchange exchange, Store store) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), Routes.trim(exchange.getRequestURI().getPath()));
        request.readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            request.readMultipart(body, exchange.getRequestHeaders().getFirst("Content-Type"), store);
        } else if (type.startsWith("application/json")) {
            request.readJson(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        request.mKeys.putAll(request.mFields);
        String ccbParam = request.mFields.get("ccbParam");
        if (ccbParam != null) {
            String json = AESUtils.deCode(ccbParam);
            if (json != null) {
                request.mKeys.remove("ccbParam");
                request.readJson(JsonParser.parseString(json).getAsJsonObject());
            }
        }
        return request;
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            mFields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readJson(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            mKeys.put(entry.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    private void readMultipart(byte[] body, String contentType, Store store) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + blank.length, next - 2);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher fileName = FILE_NAME.matcher(headers);
                if (fileName.find()) {
                    Matcher type = TYPE.matcher(headers);
                    Upload upload = new Upload(fileName.group(1), type.find() ? type.group(1).trim() : null,
                            content, store.putFile(fileName.group(1), content));
                    mFiles.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(upload);
                    String before = mKeys.get(name.group(1));
                    mKeys.put(name.group(1), before == null ? upload.path : before + "," + upload.path);
                } else {
                    mFields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        /** Where the stored copy is served, e.g. "files/upload1_a.jpg". */
        public final String path;

        Upload(String fileName, String contentType, byte[] bytes, String path) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.path = path;
        }
    }
}
