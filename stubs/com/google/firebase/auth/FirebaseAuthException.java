// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no served registry has
// (the sign-in host). Signing in here is local, not Google: no server checks the token.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
