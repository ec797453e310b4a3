// Stand-in for Firebase's sign-in result (firebase-auth is not served here).
package com.google.firebase.auth;

/**
 * Firebase's interface has getUser and more; this one is empty.
 */
public interface AuthResult {
}
