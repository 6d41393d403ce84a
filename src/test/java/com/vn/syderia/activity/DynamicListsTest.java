package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syderia.allmoto.activity.TestActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Dynamic lists: the maker's documents list, pin-type lists, the config-driven DynamicListActivity and the Kotlin TestActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class DynamicListsTest extends SignedInHome {
    Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(home, type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return AppHost.follow(AppHost.start(intent), 1500);
    }

    @Test
    public void makersDocumentListOpensAModelsDocuments() throws Exception {
        // as HomeActivity.openHomeMenuActivity opens its documents category
        Activity list = open(ListDynamicActivity.class, "type", "SYDERIA_DOCUMENT", "name", "DOCUMENTS");
        AppHost.screenshot(list, "dynamic_documents");
        assertEquals(1, Walk.list(list.getWindow().getDecorView()).getAdapter().getItemCount());
        Activity docs = Walk.on(ListContentActivity.class, Walk.tap(list, 0));
        assertEquals("Raider 150", ((TextView) docs.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void pinTypesOpenThePinPagesAndAModelWithoutPagesShowsNoData() throws Exception {
        // as ViewListSearch opens a SEARCH_FUNCTION_NEW lookup
        Activity types = open(ListDynamicActivity.class, "type", "LIST_PIN_TYPE", "id", "101", "name", "Pin functions");
        AppHost.screenshot(types, "dynamic_pin_types");
        Activity pages = Walk.on(SearchFunctionActivity.class, Walk.tap(types, 0));
        AppHost.screenshot(pages, "dynamic_pin_pages");
        WebView web = pages.findViewById(R.id.webView);
        assertEquals("https://www.example.com/pins/101/ecm?view=mobile&page=1", shadowOf(web).getLastLoadedUrl());

        // a single pin type opens directly; with no pages the code's no-data dialog closes the screen
        Activity none = open(ListDynamicActivity.class, "type", "LIST_PIN_TYPE", "id", "102", "name", "Pin functions");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(none instanceof SearchFunctionActivity);
        assertTrue(dialog.isShowing());
        assertTrue(DocumentsTest.text(dialog.getWindow().getDecorView()).contains(Common.getStringRs(none, R.string.no_data)));
    }

    @Test
    public void configuredListLoadsFiltersByLetterAndOpensTheNextLevel() throws Exception {
        JSONObject models = new JSONObject().put("function", "LIST").put("data_type", "API").put("data", "Ajax_list_ten_xe_tra_cuu")
                .put("data_param", "hang_xe_id").put("data_param_key", "id").put("view_type", "1").put("show_tabbar", "YES");
        JSONObject brands = new JSONObject().put("title", "Manufacturers").put("data_type", "API").put("data", "Ajax_list_hang_xe")
                .put("view_type", "1").put("show_tabbar", "YES").put("content", models);
        DynamicListActivity list = (DynamicListActivity) open(DynamicListActivity.class, "content", brands.toString());
        AppHost.screenshot(list, "dynamic_config_brands");
        assertEquals(3, Walk.list(list.getWindow().getDecorView()).getAdapter().getItemCount());
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(25)); // "Y"
        AppHost.follow(list, 300);
        assertEquals(1, Walk.list(list.getWindow().getDecorView()).getAdapter().getItemCount());
        tabs.selectTab(tabs.getTabAt(0));
        AppHost.follow(list, 300);
        Activity honda = Walk.on(DynamicListActivity.class, Walk.tap(list, 0));
        AppHost.screenshot(honda, "dynamic_config_models");
        assertEquals("Honda", ((TextView) honda.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, Walk.list(honda.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void kotlinTestScreenListsTheMakersModels() throws Exception {
        Activity test = open(TestActivity.class, "name", "Test", "type_doc", "DOCUMENT");
        AppHost.screenshot(test, "dynamic_kotlin_test");
        assertEquals(1, Walk.list(test.getWindow().getDecorView()).getAdapter().getItemCount());
        Activity docs = Walk.on(ListContentActivity.class, Walk.tap(test, 0));
        assertEquals("Raider 150", ((TextView) docs.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
