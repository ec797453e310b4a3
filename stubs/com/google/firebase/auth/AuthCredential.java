// Stand-in for a Firebase credential (firebase-auth is not served here): the Google ID token it carries.
package com.google.firebase.auth;

/**
 * Abstract in Firebase, with provider getters; here just the token.
 */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
