/*
 * Stand-in for the Firebase Realtime Database client: a path into the JSON document that
 * FirebaseDatabase names. Each listener gets the node read from the file, on the main thread,
 * unless it is removed first.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {

    private static final Map<String, Set<ValueEventListener>> listening = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // The path is joined without checking its characters, whereas Firebase throws on paths
        // that contain ., #, $, [ or ].
        return new DatabaseReference(path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        listeners().add(listener);
        try {
            // The file is read once, during this call, and the listener gets a single callback;
            // Firebase would call it again after every later change.
            final DataSnapshot snapshot = read();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners().contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            });
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners().contains(listener)) {
                        listener.onCancelled(error);
                    }
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners().remove(listener);
    }

    private Set<ValueEventListener> listeners() {
        if (!listening.containsKey(path)) {
            listening.put(path, new HashSet<ValueEventListener>());
        }
        return listening.get(path);
    }

    private DataSnapshot read() throws IOException, JSONException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            throw new FileNotFoundException(FirebaseDatabase.FILE_PROPERTY + " is not set");
        }
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        String key = null;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
                key = segment;
            }
        }
        return new DataSnapshot(key, node);
    }
}
