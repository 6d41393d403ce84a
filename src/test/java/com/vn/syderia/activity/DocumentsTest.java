package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vn.syderia.AppHost;
import com.syderia.smartfi.common.SecretKeyLib;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewSearchActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class DocumentsTest extends SignedInHome {
    Activity tab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        return AppHost.follow(home, 800);
    }

    @Test
    public void documentTabLeadsToAManualShownAsPdf() throws Exception {
        tab(R.id.nav_document);
        Activity motos = Walk.on(ListMotorcycleActivity.class, Walk.tap(home, home.adapter.getViewDocument(), 0));
        AppHost.screenshot(motos, "documents_motorcycles");
        Activity docs = Walk.on(ListContentActivity.class, Walk.tap(motos, 0));
        AppHost.screenshot(docs, "documents_list");
        // the first motorcycle by name is the Air Blade 125, with one manual
        RecyclerView rows = Walk.list(docs.getWindow().getDecorView());
        assertEquals(1, rows.getAdapter().getItemCount());

        // a manual opens as ViewListContent opens it
        Intent intent = new Intent(docs, ViewPdfActivity.class);
        intent.putExtra("key_id", "5003");
        intent.putExtra("key_title", "Air Blade 125 service manual");
        intent.putExtra("view_type", "DOCUMENT_MOTO_NEW");
        Activity pdf = AppHost.follow(AppHost.start(intent), 1500);
        AppHost.screenshot(pdf, "documents_pdf");
        assertEquals("Air Blade 125 service manual", ((TextView) pdf.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(pdf.isFinishing());
        assertTrue("the PDF view has no height", pdf.findViewById(R.id.pdfView).getHeight() > 0);
    }

    @Test
    public void aSearchMatchingNoManualShowsAnEmptyListAndStays() throws Exception {
        tab(R.id.nav_document);
        Activity motos = Walk.on(ListMotorcycleActivity.class, Walk.tap(home, home.adapter.getViewDocument(), 0));
        Activity docs = Walk.on(ListContentActivity.class, Walk.tap(motos, 0));
        RecyclerView rows = Walk.list(docs.getWindow().getDecorView());
        shadowOf(docs).clickMenuItem(R.id.action_list_search);
        ((ViewSearchActionBar) docs.findViewById(R.id.viewSearchActionBar)).edtSearch.setText("carburettor");
        AppHost.follow(docs, 800);
        assertEquals(0, rows.getAdapter().getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing()
                && text(dialog.getWindow().getDecorView()).contains(Common.getStringRs(docs, R.string.no_data)));
        assertFalse(docs.isFinishing());
    }

    @Test
    public void vipDiagramsStayRefusedForAUserWhoIsNotVip() throws Exception {
        tab(R.id.nav_document_vip);
        View page = home.adapter.getViewDocumentVip() != null ? home.adapter.getViewDocumentVip() : home.adapter.getViewDocumentVip0();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_vip).getVisibility());
        AppHost.screenshot(home, "vip_offer");

        // a VIP diagram opened as ViewListContent opens it: the server refuses, the app says so
        Intent intent = new Intent(home, ViewPdfActivity.class);
        intent.putExtra("key_id", "7002");
        intent.putExtra("key_title", "Exciter 150 wiring diagram");
        intent.putExtra("view_type", "DOCUMENT_VIP");
        Activity pdf = AppHost.follow(AppHost.start(intent), 1500);
        AppHost.screenshot(pdf, "vip_refused");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains(Common.getStringRs(pdf, R.string.expected_error)));
    }

    @Test
    public void vipUserGoesFromTheVipTabToACircuitDiagram() throws Exception {
        restartAsVip();
        server.setAesKey(new SecretKeyLib().getKey(home));
        tab(R.id.nav_document_vip);
        View page = home.adapter.getViewDocumentVip();
        assertEquals(View.GONE, page.findViewById(R.id.view_vip).getVisibility());
        Activity models = Walk.on(ListMotorcycleActivity.class, Walk.tap(home, page, 0));
        assertEquals("Honda", ((TextView) models.findViewById(R.id.toolbar_title)).getText().toString());
        Activity docs = Walk.on(ListContentVipActivity.class, Walk.tap(models, 0));
        assertEquals("Air Blade 125", ((TextView) docs.findViewById(R.id.toolbar_title)).getText().toString());
        Activity diagram = Walk.on(ViewImage2Activity.class, Walk.tap(docs, 0));
        com.vn.syderia.SignedIn.until(diagram, a -> ((ImageView) a.findViewById(R.id.imgView)).getDrawable() != null);
        AppHost.screenshot(diagram, "vip_diagram");
        assertEquals(View.GONE, diagram.findViewById(R.id.viewProgress).getVisibility());
        assertNotNull(((ImageView) diagram.findViewById(R.id.imgView)).getDrawable());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(' ').append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
