// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no served registry has
// (the sign-in host). Signing in here is local, not Google: no server checks the token.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
