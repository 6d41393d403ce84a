// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no served
// registry has (the remote DB host). The app only turns on disk persistence, which is kept as a setting;
// as in the library, it can no longer change once the instance has been used by something else.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public synchronized boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }
}
