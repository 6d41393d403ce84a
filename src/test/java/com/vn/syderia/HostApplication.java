package com.vn.syderia;

import com.google.firebase.FirebaseApp;

/**
 * The manifest's application as the host starts it: on a device, Firebase's init provider starts
 * Firebase before Application.onCreate; Robolectric starts no content providers, so this does.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
