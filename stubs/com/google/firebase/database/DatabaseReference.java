// Stand-in for the Firebase database, which no registry here serves: a path in the tree.
// Values are stored under their full path and read back on the main thread, as the real one answers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public final class DatabaseReference {
    private final Map<String, Object> tree;
    private final String path;

    DatabaseReference(Map<String, Object> tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(tree, path + "/" + name);
    }

    public void setValue(Object value) {
        tree.put(path, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = tree.get(path);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
    }
}
