// Stand-in for Firebase sign-in, which no registry here serves: a signed-up player.
package com.google.firebase.auth;

public final class FirebaseUser {
    final String uid;
    final String password;

    FirebaseUser(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }
}
