// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no served registry has
// (the sign-in host). Signing in here is local, not Google: no server checks the token.
// A Google ID token or a custom token is a JWT; the signed-in user is read from its claims
// ("sub"/"uid", "email", "phone_number") without checking its signature, and kept in memory until
// signOut. A token that is not a readable JWT fails the sign-in.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthCredential) {
            String idToken = ((GoogleAuthCredential) credential).getIdToken();
            return signInWithClaims(readClaims(idToken), "sub", GoogleAuthProvider.PROVIDER_ID);
        }
        if (credential instanceof PhoneAuthCredential) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "Phone sign-in is not available in this build."));
        }
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is malformed or has expired."));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signInWithClaims(readClaims(token), "uid", "custom");
    }

    private Task<AuthResult> signInWithClaims(JSONObject claims, String uidClaim, String providerId) {
        String uid = claims == null ? "" : claims.optString(uidClaim, "");
        if (uid.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The token format is incorrect."));
        }
        // a custom token carries the account's fields in its "claims" object
        JSONObject extra = claims.optJSONObject("claims");
        String email = claims.optString("email", extra == null ? "" : extra.optString("email", ""));
        String phone = claims.optString("phone_number", extra == null ? "" : extra.optString("phone_number", ""));
        FirebaseUser user = new FirebaseUser(uid, email.isEmpty() ? null : email,
                phone.isEmpty() ? null : phone, providerId);
        synchronized (this) {
            currentUser = user;
        }
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    /** The payload (second part) of a JWT as JSON, or null if the token is not one. */
    private static JSONObject readClaims(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
