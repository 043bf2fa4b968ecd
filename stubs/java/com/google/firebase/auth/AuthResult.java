// Stand-in for Firebase Auth (not served by the registry): called members only.
package com.google.firebase.auth;

public interface AuthResult {
}
