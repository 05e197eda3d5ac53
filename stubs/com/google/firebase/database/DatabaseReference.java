// Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase,
// which holds each value under its full path ("/a/b").
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {

    private final Map<String, Object> values;
    private final String path;

    DatabaseReference(Map<String, Object> values, String path) {
        this.values = values;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(values, path + "/" + pathString);
    }

    public void setValue(Object value) {
        values.keySet().removeIf(key -> key.startsWith(path + "/"));
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Calls back at once, before returning; Firebase delivers the value later, on the main
        // thread.
        listener.onDataChange(new DataSnapshot(values.get(path)));
    }
}
