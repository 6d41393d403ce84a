package com.vn.syderia;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * The manifest's application as the host starts it: on a device, Firebase's init provider starts
 * Firebase before Application.onCreate; Robolectric starts no content providers, so this does.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        // likewise Picasso's provider, which gives Picasso.get() its context
        Robolectric.setupContentProvider(PicassoProvider.class);
        super.onCreate();
    }
}
