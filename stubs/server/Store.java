/*
 * Backend stand-in: the data every endpoint works on, kept in memory so that a change is seen by
 * the next request. Seeded from the data folder: each <table>.json holds a JSON array of rows,
 * and files/ holds the files served for download (uploads are added to them).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private int mUploads;

    /** server/data on the class path if it is there as a folder, otherwise stubs/server/data. */
    static File dataDir() {
        URL url = Store.class.getResource("/server/data");
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                return new File(url.toURI());
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return new File("stubs/server/data");
    }

    static Store seed(File dir) {
        Store store = new Store();
        try {
            File[] tables = dir.listFiles((d, name) -> name.endsWith(".json"));
            if (tables == null) {
                throw new IOException("no data folder: " + dir.getAbsolutePath());
            }
            for (File file : tables) {
                List<JsonObject> rows = store.table(file.getName().replace(".json", ""));
                for (JsonElement row : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            File[] files = new File(dir, "files").listFiles();
            if (files != null) {
                for (File file : files) {
                    store.mFiles.put(file.getName(), Files.readAllBytes(file.toPath()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return store;
    }

    /** The rows of a table, live: adding, removing or changing a row changes the store. */
    public List<JsonObject> table(String name) {
        return mTables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public byte[] file(String name) {
        return mFiles.get(name);
    }

    /** Keeps an uploaded file and answers the path it is served at. */
    public String putFile(String fileName, byte[] bytes) {
        String name = "upload" + (++mUploads) + "_" + new File(fileName).getName();
        mFiles.put(name, bytes);
        return Downloads.PREFIX + name;
    }
}
