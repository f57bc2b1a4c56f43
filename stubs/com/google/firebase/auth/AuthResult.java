// Stand-in for Firebase sign-in, which no registry here serves: the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
