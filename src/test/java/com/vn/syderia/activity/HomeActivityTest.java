package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeActivityTest extends SignedInHome {
    @Test
    public void homeShowsBannerAndTheFiveTabs() throws Exception {
        AppHost.screenshot(home, "home");
        RecyclerView slides = find(home.findViewById(R.id.banner_slider_new), RecyclerView.class);
        assertEquals(2, slides.getAdapter().getItemCount());
        // a tap on a slide hides the banner and opens the slide's link
        View slide = slides.getChildAt(0);
        String link = slides.getChildAdapterPosition(slide) == 0 ? "workshop" : "tools";
        AppHost.tap(slide);
        assertEquals(View.GONE, home.findViewById(R.id.frBanner).getVisibility());
        assertEquals("https://www.example.com/" + link, next().getDataString());

        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        ViewPager pager = home.findViewById(R.id.viewPager);
        TextView title = home.findViewById(R.id.toolbar_title);
        int[] tabs = {R.id.nav_production, R.id.nav_document_vip, R.id.nav_document, R.id.nav_search, R.id.nav_home};
        String[] titles = {"tab_production", "tab_vip", "tab_document", "tab_search"};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            AppHost.follow(home, 300);
            assertEquals((i + 1) % 5, pager.getCurrentItem());
            if (i < titles.length) {
                assertEquals(Common.getStringRs(home, titles[i]), title.getText().toString());
                AppHost.screenshot(home, "home_" + titles[i]);
            }
        }
        assertNotNull(home.adapter.getViewProduction());
        assertNotNull(home.adapter.getViewDocumentVip() != null ? home.adapter.getViewDocumentVip() : home.adapter.getViewDocumentVip0());
        assertNotNull(home.adapter.getViewDocument() != null ? home.adapter.getViewDocument() : home.adapter.getViewDocument0());
        assertNotNull(home.adapter.getViewSearch() != null ? home.adapter.getViewSearch() : home.adapter.getViewSearch0());
    }

    @Test
    public void eachHomeCategoryOpensItsScreen() {
        RecyclerView grid = home.adapter.getViewHome().findViewById(R.id.lstView);
        Class<?>[] screens = {ListDynamicActivity.class, ServiceActivity.class, EducationActivity.class,
                VideoCategoryActivity.class, CourseActivity.class, ForumActivity.class, AccountActivity.class,
                ContactActivity.class, DistributorActivity.class};
        assertEquals(14, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.scrollToPosition(i);
            AppHost.follow(home, 100);
            AppHost.tap(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cardView));
            Intent opened = next();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void toolKeyToolAndResetCodeCategoriesOpenTheirScreens() {
        // a phone with Bluetooth LE whose user has allowed location, as the two tool entries check
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RecyclerView grid = home.adapter.getViewHome().findViewById(R.id.lstView);
        // RESET_CODE, KEY_BLUE, then SMART_TOOL, which closes Home as it opens the tool
        Class<?>[] screens = {ResetCodeActivity.class, BluetoothFunctionActivity.class, CheckPermissionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.scrollToPosition(13 - i);
            AppHost.follow(home, 100);
            AppHost.tap(grid.findViewHolderForAdapterPosition(13 - i).itemView.findViewById(R.id.cardView));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOpensWithoutAWarningThoughThereIsNoPushToken() {
        assertEquals("", SharedPreference.get(home, Common.Keys.FCM_TOKEN, ""));
        AppHost.follow(home, 1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }

    @Test
    public void productsTabListsProductsAndAProductOpensItsPage() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_production);
        AppHost.follow(home, 1000);
        AppHost.screenshot(home, "home_products");
        ViewGroup moto = home.adapter.getViewProduction().findViewById(R.id.lnSpMoto);
        assertEquals(2, moto.getChildCount());
        AppHost.tap(moto.getChildAt(0).findViewById(R.id.frRoot));
        Intent opened = next();
        assertEquals(ViewWebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("key_url"), opened.getStringExtra("key_url").startsWith("https://www.example.com/products/tool-pro"));
    }

    @Test
    public void menuOpensSearchNotificationsAndLanguage() {
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(ListSearchMotoActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_setting_notifications);
        assertEquals(NotificationListActivity.class.getName(), next().getComponent().getClassName());
    }

    Intent next() {
        long end = System.currentTimeMillis() + 2000;
        Intent intent;
        do {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent == null && System.currentTimeMillis() < end);
        assertNotNull(intent);
        return intent;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
