// Stand-in for Firebase's Google provider (firebase-auth is not served here).
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is dropped here; Firebase keeps both.
        return new AuthCredential(idToken);
    }
}
