package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** The search jobs: search tab and keyword search to a model's lookup menu, then error codes, pin functions and connectors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SearchTest extends SignedInHome {
    void searchTab() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_search);
        AppHost.follow(home, 800);
    }

    /** The lookup menu of the Wave Alpha 110 (Honda), opened as ListSearchMotoActivity opens it. */
    Activity lookups() {
        return AppHost.follow(AppHost.start(new Intent(home, ListContentSearchActivity.class).putExtra("hang_xe_id", "1")
                .putExtra("new_view", "YES").putExtra("loai_xe_id", "101").putExtra("loai_xe_id_new", "101")
                .putExtra("loai_xe_name", "Wave Alpha 110")), 1000);
    }

    @Test
    public void searchTabLeadsToTheLookupsOfAModel() throws Exception {
        searchTab();
        AppHost.screenshot(home, "search_tab");
        Activity models = Walk.on(ListMotorcycleActivity.class, Walk.tap(home, home.adapter.getViewSearch(), 0));
        AppHost.screenshot(models, "search_models");
        Activity menu = Walk.on(ListContentSearchActivity.class, Walk.tap(models, 0));
        AppHost.screenshot(menu, "search_lookups");
        // the first Honda model by name is the Air Blade 125: error codes and pin functions
        assertEquals("Air Blade 125", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, Walk.list(menu.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void keywordSearchFindsAModelAndNothingForAnUnknownName() throws Exception {
        searchTab();
        shadowOf(home).clickMenuItem(R.id.action_search);
        ListSearchMotoActivity search = Walk.on(ListSearchMotoActivity.class, AppHost.follow(home, 500));
        EditText box = search.findViewById(R.id.edt_search);
        box.setText("zzz");
        AppHost.follow(search, 1200);
        assertEquals(0, search.arrayList.size());
        box.setText("wave");
        AppHost.follow(search, 1200);
        AppHost.screenshot(search, "search_keyword");
        // from the search tab the mode is SEARCH: the model opens its lookups directly
        Activity menu = Walk.on(ListContentSearchActivity.class, Walk.tap(search, 0));
        assertEquals("Wave Alpha 110", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(5, Walk.list(menu.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void keywordSearchFromTheVipTabFindsTheModelsWithCircuitDiagrams() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_document_vip);
        AppHost.follow(home, 800);
        shadowOf(home).clickMenuItem(R.id.action_search);
        ListSearchMotoActivity search = Walk.on(ListSearchMotoActivity.class, AppHost.follow(home, 500));
        ((EditText) search.findViewById(R.id.edt_search)).setText("e");
        AppHost.follow(search, 1200);
        AppHost.screenshot(search, "search_vip");
        // of the models with an "e", the Air Blade 125 and the Exciter 150 have circuit diagrams
        assertEquals(2, search.arrayList.size());
        Activity diagrams = Walk.on(ListContentVipActivity.class, Walk.tap(search, 0));
        assertEquals("Air Blade 125", ((TextView) diagrams.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(1, Walk.list(diagrams.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void errorCodeLookupShowsTheCodeAndSaysWhenThereIsNone() throws Exception {
        Activity error = Walk.on(SearchErrorActivity.class, Walk.tap(lookups(), 0));
        ((EditText) error.findViewById(R.id.edtErrorCode)).setText("P0122");
        AppHost.tap(error.findViewById(R.id.imgOdo));
        AppHost.follow(error, 1200);
        AppHost.screenshot(error, "search_error_code");
        assertTrue(text(error, R.id.tvContent).contains("Throttle position sensor"));
        assertTrue(text(error, R.id.tvDescription).contains("TP sensor wiring"));

        ((EditText) error.findViewById(R.id.edtErrorCode)).setText("P9999");
        AppHost.tap(error.findViewById(R.id.imgOdo));
        AppHost.follow(error, 1200);
        // the app draws its own toast view
        assertTrue(DocumentsTest.text(ShadowToast.getLatestToast().getView()).contains("No information for code p9999."));
        assertEquals("", text(error, R.id.tvContent));
    }

    @Test
    public void pinFunctionsShowTheFirstPinAndNoDataForATypeTheModelLacks() throws Exception {
        Activity pins = Walk.on(SearchFunctionActivity.class, Walk.tap(lookups(), 1));
        AppHost.screenshot(pins, "search_pins");
        assertEquals("ECM", text(pins, R.id.tvType));
        assertTrue(text(pins, R.id.tvContent).contains("Ignition coil output"));
        // the Wave Alpha has ECM and ODO pins but no SCU: the code's no-data view
        AppHost.tap(pins.findViewById(R.id.btnAction2));
        AppHost.follow(pins, 300);
        assertEquals(Common.getStringRs(pins, R.string.no_data), text(pins, R.id.tvSlot));
        AppHost.tap(pins.findViewById(R.id.btnAction1));
        AppHost.follow(pins, 1200);
        assertTrue(text(pins, R.id.tvContent).contains("Speed sensor signal"));
    }

    @Test
    public void connectorDiagramsOpenInTheirThreeScreens() throws Exception {
        Activity menu = lookups();
        Activity connect = Walk.on(SearchConnectActivity.class, Walk.tap(menu, 2));
        AppHost.screenshot(connect, "search_connect");
        assertEquals("Meter 4P", ((TextView) connect.findViewById(R.id.btnAction1)).getText().toString());
        assertEquals("Keihin 38770", ((TextView) connect.findViewById(R.id.btnAction3)).getText().toString());

        Activity odo = Walk.on(SearchConnectV2Activity.class, Walk.tap(menu, 3));
        AppHost.screenshot(odo, "search_connect_v2");
        assertEquals(View.VISIBLE, odo.findViewById(R.id.lnButtonAction).getVisibility());

        Activity key = Walk.on(SearchConnectNewActivity.class, Walk.tap(menu, 4));
        AppHost.screenshot(key, "search_connect_new");
        assertEquals("Key unit", ((TextView) key.findViewById(R.id.btnAction1)).getText().toString());
        assertEquals(View.GONE, key.findViewById(R.id.btnAction3).getVisibility());
    }

    @Test
    public void connectorImageThatCannotBeFetchedShowsTheErrorImageNotTheLastOne() throws Exception {
        // with show_origin_photo on, the picture's bytes are fetched and decoded by the app
        JSONObject config = new JSONObject(SharedPreferenceSecure.get(home, Common.Keys.ALLMOTO_CONFIG, "{}"));
        SharedPreferenceSecure.set(home, Common.Keys.ALLMOTO_CONFIG, config.put("show_origin_photo", "yes").toString());
        Activity connect = Walk.on(SearchConnectActivity.class, Walk.tap(lookups(), 2));
        ImageView img = connect.findViewById(R.id.imgView);
        Bitmap first = ((BitmapDrawable) img.getDrawable()).getBitmap();
        Bitmap noData = BitmapFactory.decodeResource(connect.getResources(), R.mipmap.no_data);
        assertTrue(first.getWidth() != noData.getWidth());
        server.stop();
        AppHost.tap(connect.findViewById(R.id.btnAction3));
        AppHost.follow(connect, 1500);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(noData.getWidth(), shown.getWidth());
        assertEquals(noData.getHeight(), shown.getHeight());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
