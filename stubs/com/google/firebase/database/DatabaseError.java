// Stand-in for the Firebase database, which no registry here serves: why a read failed.
package com.google.firebase.database;

public final class DatabaseError {
}
