// Stand-in for Firebase sign-in, which no registry here serves: accounts kept in
// memory for as long as the process lives. Registering fails for an e-mail that is taken, signing in
// for an unknown e-mail or a wrong password.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each task comes back already finished, and failures carry an IllegalArgumentException, whereas
 * Firebase answers asynchronously with FirebaseAuthException subclasses; passwords of any length
 * are accepted, where Firebase rejects ones shorter than six characters.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.uid;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !user.password.equals(password)) {
            return failure("The e-mail or the password is wrong.");
        }
        return success(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return failure("The e-mail is already in use.");
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), password);
        accounts.put(email, user);
        return success(user);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> success(FirebaseUser user) {
        currentUser = user;
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult() { });
        return source.getTask();
    }

    private static Task<AuthResult> failure(String message) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setException(new IllegalArgumentException(message));
        return source.getTask();
    }
}
