// Stand-in for the Firebase database, which no registry here serves: one tree in memory,
// for as long as the process lives.
package com.google.firebase.database;

import java.util.HashMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final DatabaseReference root = new DatabaseReference(new HashMap<>(), "");

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
