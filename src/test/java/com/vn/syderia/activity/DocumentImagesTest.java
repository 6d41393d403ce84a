package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.syderia.smartfi.common.SecretKeyLib;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Image documents: served encrypted with the app's data key (its SecretKeyLib), decrypted and shown by ViewImageView2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class DocumentImagesTest extends SignedInHome {
    @Before
    public void shareKey() {
        // the server and the app share the data key, as the real server shares the app's
        server.setAesKey(new SecretKeyLib().getKey(home));
    }

    /** Opens an image document as ViewListContent opens it. */
    Activity image(String id, String view, String title) {
        return AppHost.follow(AppHost.start(new Intent(home, ViewImage2Activity.class)
                .putExtra("key_view", view).putExtra("key_id", id).putExtra("key_title", title)), 2000);
    }

    @Test
    public void imageDocumentIsDecryptedShownAndRotates() throws Exception {
        Activity shown = image("5002", "document_new", "Wave Alpha 110 parts diagram");
        AppHost.screenshot(shown, "document_image");
        assertEquals(View.GONE, shown.findViewById(R.id.viewProgress).getVisibility());
        ImageView img = shown.findViewById(R.id.imgView);
        assertNotNull(img.getDrawable());
        shadowOf(shown).clickMenuItem(R.id.action_rotate);
        AppHost.follow(shown, 300);
        assertTrue(((ViewImage2Activity) shown).rotate);
    }

    @Test
    public void vipImageIsRefusedWithTheServersWarning() throws Exception {
        Activity shown = image("7001", "vip", "Air Blade 125 wiring diagram");
        AppHost.screenshot(shown, "document_image_vip_refused");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(DocumentsTest.text(dialog.getWindow().getDecorView()).contains("This document is for VIP members."));
        assertEquals(null, ((ImageView) shown.findViewById(R.id.imgView)).getDrawable());
    }

    @Test
    public void anImageThatCannotBeFetchedEndsTheWaitWithAnError() throws Exception {
        server.stop();   // the network fails: no response at all
        Activity shown = image("5002", "document_new", "Wave Alpha 110 parts diagram");
        assertEquals(View.GONE, shown.findViewById(R.id.viewProgress).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(DocumentsTest.text(dialog.getWindow().getDecorView()).contains(Common.getStringRs(shown, R.string.expected_error)));
    }

    @Test
    public void plainImageScreenShowsTheImageAtItsAddress() throws Exception {
        Activity shown = AppHost.follow(AppHost.start(new Intent(home, ViewImageActivity.class).putExtra("key_title", "Honda")
                .putExtra("key_url", Network.BaseUrl + "/assets/uploads/files/admin/hang_xe/honda.png")), 1500);
        AppHost.screenshot(shown, "image_plain");
        assertNotNull(((ImageView) shown.findViewById(R.id.imgView)).getDrawable());
    }
}
