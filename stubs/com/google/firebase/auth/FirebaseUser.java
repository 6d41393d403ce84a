// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no served registry has
// (the sign-in host). Signing in here is local, not Google: no server checks the token.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String phoneNumber;
    private final String providerId;

    FirebaseUser(String uid, String email, String phoneNumber, String providerId) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProviderId() {
        return providerId;
    }
}
