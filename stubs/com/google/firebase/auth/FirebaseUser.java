// Stand-in for a Firebase user (firebase-auth is not served here).
package com.google.firebase.auth;

/**
 * Abstract in Firebase with uid and profile getters; empty here.
 */
public final class FirebaseUser {
    FirebaseUser() {
    }
}
