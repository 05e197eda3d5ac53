// Stand-in for the Firebase Realtime Database, which no registry here serves: one tree of values
// in memory, shared by the whole app, so that what one screen saves another reads back.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(values, "");
    }
}
