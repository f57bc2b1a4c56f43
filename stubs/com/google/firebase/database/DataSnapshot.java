// Stand-in for the Firebase database, which no registry here serves: the value read at a path.
package com.google.firebase.database;

import androidx.annotation.Nullable;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    @Nullable
    public Object getValue() {
        return value;
    }
}
