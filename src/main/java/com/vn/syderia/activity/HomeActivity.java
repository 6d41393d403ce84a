/*
 * The app's main screen. It hosts a five-page ViewPager that is kept in step with a bottom
 * navigation bar, a toolbar whose title follows the page, a banner slider built from stored
 * config, and an options menu. It also holds launchers for many other screens. A navigation tap
 * moves the pager, and the pager's page listener calls showView, which is the one place where tab
 * selection, toolbar text, search visibility, the auth check and the page refresh meet; intent
 * extras reach showView directly. The billing flows keep their helper in the inAppPurchase field
 * and feed results into static flags on Common, which removeAds and the pages read.
 */
package com.vn.syderia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProductDetails;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.adapter.BannerSliderAdapter;
import com.vn.syderia.adapter.CustomMainPagerAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.InAppPurchase;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.PurchaseResponse;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

import ss.com.bannerslider.Slider;

@Layout(R.layout.activity_main_2)
public class HomeActivity extends BaseActivity {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.frToolbar)
    FrameLayout frToolbar;
    @BindView(R.id.banner_slider_new)
    Slider banner_slider;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_title_app)
    TextView toolbar_title_app;
    @BindView(R.id.lnMainContent)
    LinearLayout lnMainContent;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.btnCloseBanner)
    Button btnCloseBanner;

    /**
     * Billing helper for the flow in progress. checkPurchase and purchaseRemoveAds each replace
     * it, and their callbacks read this field rather than a captured copy.
     */
    InAppPurchase inAppPurchase;
    /**
     * Pager adapter that owns the page views. Every page refresh, screenCheck and removeAds call
     * goes through its getters, each of which may return null until that page exists.
     */
    public CustomMainPagerAdapter adapter;

    /**
     * Index of the page that showView last applied. It starts at 0 to match the pager's first
     * page, so a first showView(0) does nothing, and onCreated sets it to -1 to force the tab
     * given in the intent extras.
     */
    int currentPosView = 0;
    /**
     * Menu kept from onCreateOptionsMenu so that showView and onResume can change items later. It
     * is null until the menu is created, which is why both of them check it first.
     */
    Menu menu;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view holds focus hides the soft keyboard. The event is still passed on
        // to super, so the touch reaches its target as usual.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager msm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            msm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onNewBackPressed() {
        // The start flag is cleared before finishAffinity closes this activity and the ones below
        // it in the same task.
        Common.isStartApp = false;
        finishAffinity();
    }

    @Override
    public void onCreated() {
        // Both notification flags are cleared before redirecting, so that coming back to this
        // screen later does not redirect again. finish and return skip the rest of setup, because
        // this activity is closing.
        setupNavigationView();
        Common.updateDeviceInfo(context);
        Utils.saveAppLanguage(context);
        DebugLog.loge("openFromNotification: "+Common.openFromNotification);
        if (Common.openFromNotification){
            Common.openFromNotification = false;
            if (Common.openChatFromNotification){
                Common.openChatFromNotification = false;
                startActivity(new Intent(context, ChatSupportActivity.class));
                finish();
                return;
            }
            Intent intent = new Intent(context, NotificationListActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // On tablets the app title is centred in the toolbar.
        if (Utils.isTablet(context)) {
            toolbar_title_app.setGravity(Gravity.CENTER);
        }
        // The banner is set up before the pager, using the saved config JSON.
        initBanner(false);

        // The tab titles are replaced with strings from Common.getStringRs, so they follow the
        // language chosen in the app rather than the layout's defaults.
        bottom_navigation.getMenu().findItem(R.id.nav_home).setTitle(Common.getStringRs(context, R.string.tab_home));
        bottom_navigation.getMenu().findItem(R.id.nav_production).setTitle(Common.getStringRs(context, R.string.tab_production));
        bottom_navigation.getMenu().findItem(R.id.nav_document_vip).setTitle(Common.getStringRs(context, R.string.tab_vip));
        bottom_navigation.getMenu().findItem(R.id.nav_document).setTitle(Common.getStringRs(context, R.string.tab_document));
        bottom_navigation.getMenu().findItem(R.id.nav_search).setTitle(Common.getStringRs(context, R.string.tab_search));

        // Maps each navigation item to a pager index from 0 to 4. Returning true marks the item as
        // selected, and an unknown id returns false and leaves the selection alone. The pager
        // change then reaches showView through onPageSelected.
        bottom_navigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.nav_production:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.nav_document_vip:
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.nav_document:
                    viewPager.setCurrentItem(3);
                    return true;
                case R.id.nav_search:
                    viewPager.setCurrentItem(4);
                    return true;
            }
            return false;
        });
        // The adapter is created and attached before the page listener, so page selections can
        // already find the page views.
        adapter = new CustomMainPagerAdapter(context);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page goes through showView with resume true, so the page is
                // refreshed and the toolbar updated.
                DebugLog.loge(position);
                showView(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the toolbar for the home page, which is the pager's first page.
        checkMenu(0);

        // An empty config string skips the check. Only the exact value "yes" starts a purchase
        // check, run with show_empty false.
        String json = Common.check_app_config(context, "check_subscriptions");
        DebugLog.loge(json);
        if (!json.isEmpty()){
            JSONObject o = JsonUtils.parseJsonObject(json);
            String check_subscriptions = JsonUtils.getStringInJsonObj(o, "check_subscriptions");
            if (check_subscriptions.equals("yes")){
                checkPurchase(false);
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so it is only
        // requested there. Its result is ignored by onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCheck.checkAndRequestPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        }


        /// show view
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Setting -1 makes the following showView differ from currentPosView even for tab 0.
            // If tab_selected is missing or empty, no showView runs and the value stays -1.
            currentPosView = -1;
            String tab_selected = extras.getString("tab_selected");
            if (tab_selected == null){
                tab_selected = "";
            }


            if (!tab_selected.isEmpty()) {
                // Maps the extra to a page index, for example "VIP" to 2 and "SEARCH" to 4. Any
                // other non-empty text opens the home page.
                switch (tab_selected) {
                    case "VIP":
                        showView(2, true);
                        break;
                    case "SEARCH":
                        showView(4, true);
                        break;
                    case "PRODUCTION":
                        showView(1, true);
                        break;
                    case "DOCUMENT":
                        showView(3, true);
                        break;
                    default:
                        showView(0, true);
                        break;
                }
            }
        }
        // Reads the smart_tool_devices array from the secure config and only logs it.
        JSONObject o = JsonUtils.parseJsonObject(SharedPreferenceSecure.get(context, Common.Keys.ALLMOTO_CONFIG, ""));
        JSONArray a = JsonUtils.parseJsonArray(JsonUtils.getStringInJsonObj(o, "smart_tool_devices"));
        DebugLog.loge(a);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so later changes, such as search visibility and the notification badge,
        // can reach it.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // setOptionalIconsVisible on the support MenuBuilder shows the icons next to overflow
        // items. A failure is logged and the menu is still shown.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            try {
                m.setOptionalIconsVisible(true);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // The sign-out, test and test-app-install items appear only when Utils.isDebuggable() is
        // true. The voice item is always hidden.
        menu.findItem(R.id.action_setting_notifications).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_sign_out).setVisible(Utils.isDebuggable());
        menu.findItem(R.id.action_test).setVisible(Utils.isDebuggable());
        menu.findItem(R.id.action_install_test_app).setVisible(Utils.isDebuggable());
        menu.findItem(R.id.action_voice).setVisible(false);

        // Picks the plain bell icon when the unread count is 0 and the badged one otherwise.
        // onResume repeats this choice, because the count can change while this screen is away.
        if (Common.unreadNotification==0){
            menu.findItem(R.id.action_setting_notifications).setIcon(UtilLibs.getDrawable(context, R.drawable.icon_notify_actionbar));
        }else {
            menu.findItem(R.id.action_setting_notifications).setIcon(UtilLibs.getDrawable(context, R.drawable.icon_notify_new_actionbar));
        }


        menu.findItem(R.id.action_setting_language).setTitle(Common.getStringRs(context, "language_settings"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Most items start another screen and finish this one. Search keeps this activity open so
        // the user returns to the same tab.
        switch (item.getItemId()) {
            case R.id.action_setting_language:
                startActivity(new Intent(context, LanguageSettingsActivity.class));
                finish();
                return true;
            case R.id.action_sign_out:
                // Sign-out clears the stored auth data and sets the skip-splash flag before
                // opening login. NEW_TASK with CLEAR_TASK removes every activity in the task,
                // including this one.
                Common.mDatabase(context).authSignOut();
                SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
                SharedPreference.setBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, true);

                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
                finish();
                return true;
            case R.id.action_setting_notifications:
                Intent intent2 = new Intent(context, NotificationListActivity.class);
                startActivity(intent2);
                finish();
                return true;
            case R.id.action_install_test_app:
                installAppTest();
                return true;
            case R.id.action_voice:

                return true;
            case R.id.action_search:
                DebugLog.loge(currentPosView);
                // Saves the current tab index as text under HOME_CURRENT_POS. The value is -1 if
                // the screen was opened with extras that selected no tab.
                SharedPreference.set(context, Common.Keys.HOME_CURRENT_POS, String.valueOf(currentPosView));
                Intent intent3 = new Intent(context, ListSearchMotoActivity.class);
                startActivity(intent3);
                return true;
            case R.id.action_test:
                // The font scale is reset to 1.0, then the screen is restarted by starting a new
                // HomeActivity and finishing this one.
                Utils.adjustFontScale(context, 1.0f);
                Intent i = new Intent(context, HomeActivity.class);
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void screenChange() {
        // Layout changes apply only to tablets. Landscape uses 12dp side margins and 8dp padding,
        // portrait uses 8dp and 5dp. At a density of 2.0, for example, 12dp gives 24 pixels, and
        // the int cast drops any fraction.
        if (Utils.isTablet(context)) {
            if (isLandscape()) {
                int left_right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.context.getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.context.getResources().getDisplayMetrics());

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The divider's height of 10 is in raw pixels, not dp.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10);
                params.setMargins(left_right, 0, left_right, 0);
                params1.setMargins(left_right, 0, left_right, 0);

                lnMainContent.setLayoutParams(params);
                viewLine1.setLayoutParams(params1);

                lnMainContent.setPadding(padding, padding, padding, padding);
            } else {
                int left_right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.context.getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.context.getResources().getDisplayMetrics());

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10);
                params.setMargins(left_right, 0, left_right, 0);
                params1.setMargins(left_right, 0, left_right, 0);

                lnMainContent.setLayoutParams(params);
                viewLine1.setLayoutParams(params1);

                lnMainContent.setPadding(padding, padding, padding, padding);
            }
        }

        // Every page view that already exists re-checks its own layout after the screen change.
        // Pages not yet created are skipped.
        if (adapter != null) {
            if (adapter.getViewDocumentVip() != null) {
                adapter.getViewDocumentVip().screenCheck();
            }
            if (adapter.getViewDocument() != null) {
                adapter.getViewDocument().screenCheck();
            }
            if (adapter.getViewSearch() != null) {
                adapter.getViewSearch().screenCheck();
            }

            if (adapter.getViewDocument0() != null) {
                adapter.getViewDocument0().screenCheck();
            }
            if (adapter.getViewDocumentVip0() != null) {
                adapter.getViewDocumentVip0().screenCheck();
            }
            if (adapter.getViewSearch0() != null) {
                adapter.getViewSearch0().screenCheck();
            }
        }
    }

    /**
     * Applies a page: it selects the matching navigation item, then, only when the index differs
     * from currentPosView, updates the toolbar, search visibility and auth, and refreshes the
     * page. Indexes outside 0 to 4 select no item.
     */
    public void showView(int currentPos, boolean resume) {
        if (currentPos == 0) {
            bottom_navigation.setSelectedItemId(R.id.nav_home);
        } else if (currentPos == 1) {
            bottom_navigation.setSelectedItemId(R.id.nav_production);
        } else if (currentPos == 2) {
            bottom_navigation.setSelectedItemId(R.id.nav_document_vip);
        } else if (currentPos == 3) {
            bottom_navigation.setSelectedItemId(R.id.nav_document);
        } else if (currentPos == 4) {
            bottom_navigation.setSelectedItemId(R.id.nav_search);
        }
        DebugLog.loge(currentPosView+"_"+currentPos);

        // The equality check is what ends the loop between the navigation listener and
        // onPageSelected. If setSelectedItemId re-enters through them, the inner call does the
        // work and sets currentPosView, and the outer call then returns here.
        if (currentPosView==currentPos){
            return;
        }

        currentPosView = currentPos;
        checkMenu(currentPos);
        if (menu!=null) {
            // && binds tighter than ||, so search is hidden on page 1, and on page 2 only when the
            // user is neither VIP nor on trial. For example, page 2 with a VIP user shows it, and
            // page 0 always shows it.
            menu.findItem(R.id.action_search).setVisible(!(currentPos == 1 || currentPos==2 && !(Common.isUserVip || Common.isUserTrial)));
        }

        // The auth check runs on every real tab change.
        Network.checkAuth(this);

        if (adapter!=null){
            // The home page is refreshed whatever resume is. The other pages refresh only when
            // resume is true.
            if (currentPos == 0 && adapter.getViewHome() != null) {
                adapter.getViewHome().onResume();
            } else if (currentPos == 1) {
                if (resume){
                    if (adapter.getViewProduction() != null) {
                        adapter.getViewProduction().onResume();
                    }
                }
            } else if (currentPos == 2) {
                // Page 2 holds either the VIP document views or the video view, depending on
                // Common.showVip. The VIP views also re-check VIP status.
                if (Common.showVip){
                    if (resume){
                        if (adapter.getViewDocumentVip() != null) {
                            adapter.getViewDocumentVip().onResume();
                            adapter.getViewDocumentVip().checkUserVip();
                        }
                    }
                    if (resume){
                        if (adapter.getViewDocumentVip0() != null) {
                            adapter.getViewDocumentVip0().onResume();
                            adapter.getViewDocumentVip0().checkUserVip();
                        }
                    }
                }else {
                    if (resume){
                        if (adapter.getViewVideo() != null) {
                            adapter.getViewVideo().onResume();
                        }
                    }
                }
            } else if (currentPos == 3) {
                // Pages 3 and 4 each have two views, the plain one and the one whose getter ends
                // in 0. Each existing view is refreshed.
                if (resume){
                    if (adapter.getViewDocument() != null) {
                        adapter.getViewDocument().onResume();
                    }
                }
                if (resume){
                    if (adapter.getViewDocument0() != null) {
                        adapter.getViewDocument0().onResume();
                    }
                }
            } else if (currentPos == 4) {
                if (resume){
                    if (adapter.getViewSearch() != null) {
                        adapter.getViewSearch().onResume();
                    }
                }
                if (resume){
                    if (adapter.getViewSearch0() != null) {
                        adapter.getViewSearch0().onResume();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The close text is set again here so it follows the current app language after returning
        // from other screens.
        if (btnCloseBanner!=null){
            btnCloseBanner.setText(Common.getStringRs(context, R.string.str_close));
        }

        Common.isStartApp = false;
        // On the VIP page, both VIP views refresh and re-check the status themselves. On any other
        // page the status is checked through Common, with removeAds as the callback.
        if (currentPosView == 2){
            if (adapter!=null) {
                if (adapter.getViewDocumentVip() != null) {
                    adapter.getViewDocumentVip().onResume();
                    adapter.getViewDocumentVip().checkUserVip();
                }
                if (adapter.getViewDocumentVip0() != null) {
                    adapter.getViewDocumentVip0().onResume();
                    adapter.getViewDocumentVip0().checkUserVip();
                }
            }
        }else {
            Common.checkUserVip(context, this::removeAds);
        }

        if (menu!=null){
            if (Common.unreadNotification==0){
                menu.findItem(R.id.action_setting_notifications).setIcon(UtilLibs.getDrawable(context, R.drawable.icon_notify_actionbar));
            }else {
                menu.findItem(R.id.action_setting_notifications).setIcon(UtilLibs.getDrawable(context, R.drawable.icon_notify_new_actionbar));
            }
        }
    }


    /**
     * Sets the toolbar for a page index. Index 0 shows the app name, with "DEV_" removed and
     * upper-cased, so "DEV_Demo" becomes "DEMO". Indexes 1 to 4 show the tab name. Any other index
     * changes neither title, but the toolbar frame is still made visible.
     */
    public void checkMenu(int i){
        if (i == 0) {
            toolbar_title.setText(Common.getStringRs(context, R.string.menu_home).toUpperCase());
            toolbar_title_app.setText(Common.getStringRs(context, R.string.app_name).replaceAll("DEV_", "").trim().toUpperCase());
        }else if (i == 1) {
            toolbar_title.setText(Common.getStringRs(context, R.string.tab_production));
        }else if (i == 2) {
            toolbar_title.setText(Common.getStringRs(context, R.string.tab_vip));
        }else if (i == 3) {
            toolbar_title.setText(Common.getStringRs(context, R.string.tab_document));
        }else if (i == 4) {
            toolbar_title.setText(Common.getStringRs(context, R.string.tab_search));
        }
        if (i == 0) {
            toolbar_title_app.setVisibility(View.VISIBLE);
            toolbar_title.setVisibility(View.GONE);
        }else if (i >= 1 && i <= 4) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title_app.setVisibility(View.GONE);
        }
        frToolbar.setVisibility(View.VISIBLE);
    }

    public void playVideo(JSONObject jsonObjectItem) {
        // The item's name and link_video are passed to the player as the extras video_name and
        // video_url.
        String name = Utils.getStringFromJSONObject(context, jsonObjectItem, "name");
        String link_video = Utils.getStringFromJSONObject(context, jsonObjectItem, "link_video");
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_name", name);
        bundle.putString("video_url", link_video);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * All three document types open the same list screen and differ only in the "type" extra: "1"
     * for DOCUMENT_MOTO, "2" for SEARCH and "3" for DOCUMENT_VIP. Any other type starts nothing.
     */
    public void openListContentActivity(JSONObject jsonObjectItem, Common.TypeDocument typeDocument) {
        String hangXeID = Utils.getStringFromJSONObject(context, jsonObjectItem, "id");
        String hangXeName = Utils.getStringFromJSONObject(context, jsonObjectItem, "name");
        if (typeDocument.equals(Common.TypeDocument.DOCUMENT_MOTO)) {
            Intent intent = new Intent(context, ListMotorcycleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("hang_xe_id", hangXeID);
            bundle.putString("hang_xe_name", hangXeName);
            bundle.putString("type", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (typeDocument.equals(Common.TypeDocument.SEARCH)) {
            Intent intent = new Intent(context, ListMotorcycleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("hang_xe_id", hangXeID);
            bundle.putString("hang_xe_name", hangXeName);
            bundle.putString("type", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (typeDocument.equals(Common.TypeDocument.DOCUMENT_VIP)) {
            Intent intent = new Intent(context, ListMotorcycleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("hang_xe_id", Utils.getStringFromJSONObject(context, jsonObjectItem, "id"));
            bundle.putString("hang_xe_name", Utils.getStringFromJSONObject(context, jsonObjectItem, "name"));
            bundle.putString("type", "3");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens the same list screen as openListContentActivity, with type "4".
     */
    public void openListOtoContentActivity(JSONObject jsonObjectItem) {
        String hangXeID = Utils.getStringFromJSONObject(context, jsonObjectItem, "id");
        String hangXeName = Utils.getStringFromJSONObject(context, jsonObjectItem, "name");
        Intent intent = new Intent(context, ListMotorcycleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("hang_xe_id", hangXeID);
        bundle.putString("hang_xe_name", hangXeName);
        bundle.putString("type", "4");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Dispatches on the item's "function" text. The comparison is case-sensitive, except for
     * "Policy", which ignores case. Most branches pass the item's name, upper-cased, as
     * activity_title. Text that matches no branch falls through to opening the item's website.
     */
    public void openHomeMenuActivity(JSONObject jsonObjectItem) {
        String menuFunction = Utils.getStringFromJSONObject(context, jsonObjectItem, "function");
        if (menuFunction.equals("SYDERIA_DOCUMENT")) {
            Intent intent = new Intent(context, ListDynamicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "SYDERIA_DOCUMENT");
            bundle.putString("name", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("RESET_CODE")) {
            Intent intent = new Intent(context, ResetCodeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("ACCOUNT")) {
            Intent intent = new Intent(context, AccountActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("CONTACT")) {
            Intent intent = new Intent(context, ContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equalsIgnoreCase("Policy")) {
            Intent intent = new Intent(context, PolicyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("DISTRIBUTOR")) {
            // In debuggable builds the distributor entry opens the forum screen instead.
            Intent intent = new Intent(context, DistributorActivity.class);
            if (Utils.isDebuggable()){
                intent = new Intent(context, ForumActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("FORUM")) {
            Intent intent = new Intent(context, ForumActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("EDUCATION")) {
            Intent intent = new Intent(context, EducationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("SERVICE")) {
            Intent intent = new Intent(context, ServiceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("KEY_BLUE")) {
            // The title is kept in a field because checkPermissionForBluetooth may run again later
            // from onRequestPermissionsResult, after this call has returned.
            title_bluetooth = Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase();

            checkPermissionForBluetooth();
        }else if (menuFunction.equals("SMART_TOOL")) {
            // Without Bluetooth LE, the user only sees a not-supported dialog. With it, the
            // permission screen is opened and this activity finishes.
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, "info"),
                        Common.getStringRs(context, "popup_not_support"),
                        Common.getStringRs(context, R.string.ok),
                        "",
                        (isOk, item) -> {
                            if (isOk) {
                                DebugLog.loge(item);
                            }
                        }
                );
            }else {
                startActivity(new Intent(context, CheckPermissionActivity.class));
                finish();
            }
        }else if (menuFunction.equals("VIDEO")) {
            Intent intent = new Intent(context, VideoCategoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("COURSE")) {
            Intent intent = new Intent(context, CourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (menuFunction.equals("REQUEST_SUPPORT")) {
            Common.showSendRequestSupport(context);
        }else if (menuFunction.equals("REMOVE_ADS")) {
            // The dialog hands back the choice as a value. Three known values start the monthly
            // purchase, the yearly purchase or a restore. Any other value is sent to the server as
            // an activation code.
            DialogUtils.showDialogRemoveAds(context,
                    Utils.getStringFromJSONObject(context, jsonObjectItem, "name").toUpperCase(),
                    (ok, value) -> {
                        if (ok) {
                            if (String.valueOf(value).equals("allmoto_purchase_monthly")) {
                                // The enum constant's name is used as the product id, for example
                                // REMOVE_ADS_MONTH_SUB.name() gives "REMOVE_ADS_MONTH_SUB".
                                purchaseRemoveAds(Common.Keys.REMOVE_ADS_MONTH_SUB.name());
                            } else if (String.valueOf(value).equals("allmoto_purchase_yearly")) {
                                purchaseRemoveAds(Common.Keys.REMOVE_ADS_SUB.name());
                            } else if (String.valueOf(value).equals("allmoto_restore_purchase")) {
                                checkPurchase(true);
                            } else {
                                // any other value is treated as an activation code
                                String codeActive = String.valueOf(value);
                                DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
                                Network.get(context, Network.activeVip(codeActive, "remove_ads"), (success, result1) -> {
                                    // The progress dialog is closed before the result is read, on
                                    // both success and failure.
                                    DialogUtils.dismissCurrentDialog();
                                    if (success) {
                                        JSONObject o = JsonUtils.parseJsonObject(result1);
                                        String errCode = JsonUtils.getStringInJsonObj(o, "errCode");
                                        // Only errCode "0" sets the flags and saves remove_ads and
                                        // remove_ads_date from data_update. Setting
                                        // isUserActiveCode lets the following removeAds call act.
                                        if (errCode.equals("0")) {
                                            Common.showAds = false;
                                            Common.isUserActiveCode = true;
                                            JSONObject oDataUpdate = JsonUtils.getJSONObjectFromJSONObject(o, "data_update");
                                            JSONObject oUpdate = new JSONObject();
                                            JsonUtils.putObject(oUpdate, "remove_ads", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads"));
                                            JsonUtils.putObject(oUpdate, "remove_ads_date", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads_date"));
                                            Common.updateUserInfo(context, oUpdate);
                                            removeAds();
                                        }

                                        // The server's msg is shown for any response that arrived,
                                        // whether or not the code was accepted. A failed request
                                        // shows the generic error instead.
                                        DialogUtils.showInfoBottomSheetDialog(context,
                                                Common.getStringRs(context, R.string.info),
                                                Utils.getStringFromJSONObject(context, o, "msg"),
                                                "OK", "", "",
                                                (isOk, item, itemIndex) -> {
                                                    DebugLog.loge(item);
                                                });
                                    } else {
                                        DialogUtils.showInfoBottomSheetDialog(context,
                                                Common.getStringRs(context, R.string.info),
                                                Common.getStringRs(context, R.string.expected_error),
                                                "OK", "", "",
                                                (isOk, item, itemIndex) -> {
                                                    DebugLog.loge(item);
                                                });
                                    }
                                });
                            }
                        }
                    }
            );
        }else {
            // Blank or whitespace-only website text shows the coming-soon toast. Otherwise the URL
            // opens in the web view screen, titled with the app name.
            String web_site = Utils.getStringFromJSONObject(context, jsonObjectItem, "website");
            if (web_site.trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.comming_soon_message));
            } else {
                Intent intent = new Intent(context, ViewWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key_title", Common.getStringRs(context, R.string.app_name));
                bundle.putString("key_url", web_site);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Checks existing purchases. show_empty is passed on to InAppPurchase.checkPurchase. The
     * progress dialog shown here closes when the product list arrives, and the check runs only if
     * that list is not empty.
     */
    public void checkPurchase(boolean show_empty) {
        inAppPurchase = null;
        DialogUtils.showProgressDialog(this, Common.getStringRs(context, R.string.loading));
        inAppPurchase = new InAppPurchase(context, new PurchaseResponse() {
            @Override
            public void onFetchProductList(List<ProductDetails> productDetails) {
                DialogUtils.dismissCurrentDialog();
                if (!productDetails.isEmpty() && inAppPurchase != null) {
                    inAppPurchase.checkPurchase(show_empty);
                }
            }

            @Override
            public void onPurchaseResult(int item, List<String> productId_purchase_sku, String response, boolean checkQueue) {
                // An empty SKU list returns at once, so the queue handling below is also skipped
                // for that result.
                if (productId_purchase_sku.isEmpty()) {
                    return;
                }
                DebugLog.loge(productId_purchase_sku.get(0));
                // Only item 0 with a response whose success field is "true" changes state, and
                // only the first SKU in the list is looked at.
                if (item == 0) {
                    if (!response.isEmpty()) {
                        JSONObject o = JsonUtils.parseJsonObject(response);
                        String success = JsonUtils.getStringInJsonObj(o, "success");
                        if (success.equals("true")) {
                            // The circuit subscription, matched ignoring case, sets VIP.
                            // expired_vip and user_vip from data_update are saved, the ad flag is
                            // cleared, and both VIP views are refreshed.
                            if (productId_purchase_sku.get(0).equalsIgnoreCase("view_circuit_sub")) {
                                JSONObject oDataUpdate = JsonUtils.getJSONObjectFromJSONObject(o, "data_update");
                                JSONObject oUpdate = new JSONObject();
                                JsonUtils.putObject(oUpdate, "user_vip", JsonUtils.getStringInJsonObj(oDataUpdate, "user_vip"));
                                JsonUtils.putObject(oUpdate, "expired_vip", JsonUtils.getStringInJsonObj(oDataUpdate, "expired_vip"));
                                Common.updateUserInfo(context, oUpdate);

                                Common.isUserVip = true;
                                Common.showAds = false;

                                // View calls are posted with runOnUiThread so they run on the main
                                // thread.
                                runOnUiThread(() -> {
                                    removeAds();
                                    if (adapter.getViewDocumentVip() != null) {
                                        adapter.getViewDocumentVip().onResume();
                                    }
                                    if (adapter.getViewDocumentVip0() != null) {
                                        adapter.getViewDocumentVip0().onResume();
                                    }
                                });
                            } else if (productId_purchase_sku.get(0).startsWith("remove_ads")) {
                                Common.showAds = false;
                                JSONObject oDataUpdate = JsonUtils.getJSONObjectFromJSONObject(o, "data_update");
                                JSONObject oUpdate = new JSONObject();
                                JsonUtils.putObject(oUpdate, "remove_ads", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads"));
                                JsonUtils.putObject(oUpdate, "remove_ads_date", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads_date"));
                                Common.updateUserInfo(context, oUpdate);

                                runOnUiThread(HomeActivity.this::removeAds);

                            }
                        }
                    }
                }
                // When checkQueuePurchase() reports true, checkQueuePurchase(true) is called.
                // Otherwise a success info sheet is shown on the main thread.
                if (checkQueue) {
                    if (inAppPurchase.checkQueuePurchase()) {
                        inAppPurchase.checkQueuePurchase(true);
                    } else {
                        runOnUiThread(() -> DialogUtils.showInfoBottomSheetDialog(
                                        context,
                                        Common.getStringRs(context, R.string.tab_info),
                                        Common.getStringRs(context, R.string.update_success_title),
                                        (isOk, item1, itemIndex) -> {
                                            DebugLog.loge(isOk);
                                        }
                                )
                        );
                    }
                }
            }
        });
    }


    /**
     * Buys the given product once the product list has loaded. No progress dialog is shown here.
     */
    void purchaseRemoveAds(final String sku) {
        inAppPurchase = null;

        inAppPurchase = new InAppPurchase(context, new PurchaseResponse() {
            @Override
            public void onFetchProductList(List<ProductDetails> productDetails) {
                if (!productDetails.isEmpty() && inAppPurchase != null) {
                    inAppPurchase.purchase(HomeActivity.this, sku);
                }
            }

            @Override
            public void onPurchaseResult(int item, List<String> productId_purchase_sku, String response, boolean checkQueue) {
                // The success handling matches the remove_ads branch of checkPurchase, but
                // removeAds is called directly rather than through runOnUiThread.
                if (item == 0) {
                    if (!response.isEmpty()) {
                        JSONObject o = JsonUtils.parseJsonObject(response);
                        String success = JsonUtils.getStringInJsonObj(o, "success");
                        if (success.equals("true")) {
                            Common.showAds = false;

                            JSONObject oDataUpdate = JsonUtils.getJSONObjectFromJSONObject(o, "data_update");
                            JSONObject oUpdate = new JSONObject();
                            JsonUtils.putObject(oUpdate, "remove_ads", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads"));
                            JsonUtils.putObject(oUpdate, "remove_ads_date", JsonUtils.getStringInJsonObj(oDataUpdate, "remove_ads_date"));
                            Common.updateUserInfo(context, oUpdate);
                            removeAds();
                        }
                    }
                }
                // The helper is released once no further queued purchase is processed.
                if (checkQueue) {
                    if (inAppPurchase.checkQueuePurchase()) {
                        inAppPurchase.checkQueuePurchase(true);
                    }else inAppPurchase = null;
                } else inAppPurchase = null;
            }
        });
    }

    /**
     * Acts only while isUserActiveCode is set, and clears it before checking showAds, so one call
     * uses up the flag even when ads stay on. It then removes ads from each existing home,
     * document and search view, including the views whose getters end in 0.
     */
    public void removeAds() {
        if (!Common.isUserActiveCode) {
            return;
        }

        Common.isUserActiveCode = false;
        if (Common.showAds) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getViewHome() != null) {
            adapter.getViewHome().removeAds();
        }
        if (adapter.getViewDocument() != null) {
            adapter.getViewDocument().removeAds();
        }
        if (adapter.getViewSearch() != null) {
            adapter.getViewSearch().removeAds();
        }

        if (adapter.getViewDocument0() != null) {
            adapter.getViewDocument0().removeAds();
        }
        if (adapter.getViewSearch0() != null) {
            adapter.getViewSearch0().removeAds();
        }
    }

    /**
     * Passes the item's id_danh_muc_video as category_id and its name, unchanged in case, as the
     * title.
     */
    public void openListVideoActivity(JSONObject jsonObjectItem) {
        String categoryId = Utils.getStringFromJSONObject(context, jsonObjectItem, "id_danh_muc_video");
        Intent intent = new Intent(context, ListVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putString("activity_title", Utils.getStringFromJSONObject(context, jsonObjectItem, "name"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Title for the Bluetooth screen, set by the KEY_BLUE menu entry before the permission flow
     * starts.
     */
    String title_bluetooth = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean is_check_permission_notification = false;
        // Any result that includes POST_NOTIFICATIONS is left alone here, whatever its request
        // code.
        for (String permission : permissions) {
            DebugLog.loge(permission);
            if (permission.equals(Manifest.permission.POST_NOTIFICATIONS)){
                is_check_permission_notification = true;
            }
        }
        if (is_check_permission_notification){
            return;
        }

        // request code of the location permission asked for the bluetooth function
        if (requestCode == PermissionCheck.REQUEST_PERMISSIONS) {
            // A granted result retries the Bluetooth flow, which then finds the permission in
            // place and opens the screen. A denied result offers the app settings.
            if (PermissionCheck.isPermissionsGranted(grantResults)) {
                checkPermissionForBluetooth();
            } else {
                showDialogCheckPermission();
            }
        }
    }

    /**
     * Without Bluetooth LE, it only shows a not-supported dialog. Otherwise it opens the Bluetooth
     * screen when the location check passes, using title_bluetooth as its title.
     */
    void checkPermissionForBluetooth() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, "info"),
                    Common.getStringRs(context, "popup_not_support"),
                    Common.getStringRs(context, R.string.ok),
                    "",
                    (isOk, item) -> {
                        if (isOk) {
                            DebugLog.loge(item);
                        }
                    }
            );
        } else {
            // When this returns false nothing more happens here. A granted result for request
            // REQUEST_PERMISSIONS calls this method again.
            if (PermissionCheck.checkAndRequestPermissionLocation(context)) {
                Intent intent = new Intent(context, BluetoothFunctionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("activity_title", title_bluetooth);

                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Offers a shortcut to this app's system settings page so the user can grant the permission by
     * hand.
     */
    void showDialogCheckPermission() {
        String mes = Common.getStringRs(context, R.string.popup_check_permission);

        DialogUtils.showAlertDialogButtonClicked(context, "", mes,
                Common.getStringRs(context, R.string.popup_check_permission_btn_settings),
                Common.getStringRs(context, R.string.popup_update_btn_cancel),
                (isOk, item) -> {
                    if (isOk) {
                        // Only the item value "1" opens the settings. The page is picked by a
                        // package: URI built from this app's package name.
                        if (String.valueOf(item).equals("1")) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Builds the banner from the home_banner_new array and the home_banner_url_path string in the
     * saved config. With an empty array the banner frame keeps the visibility set in the layout.
     * The close button hides the frame in every case.
     */
    void initBanner(boolean show_test) {
        findViewById(R.id.btnCloseBanner).setOnClickListener(v -> findViewById(R.id.frBanner).setVisibility(View.GONE));
        JSONObject o = JsonUtils.parseJsonObject(SharedPreferenceSecure.get(context, Common.Keys.ALLMOTO_CONFIG, ""));

        JSONArray images = JsonUtils.getJSONArrayFromJSONObject(o, "home_banner_new");
        String url = JsonUtils.getStringInJsonObj(o, "home_banner_url_path");

        if (images.length() > 0) {
            findViewById(R.id.frBanner).setVisibility(View.VISIBLE);
            findViewById(R.id.frBanner).setOnClickListener(v -> {
                DebugLog.loge("");
            });

            // This local adapter hides the pager adapter field within this method.
            BannerSliderAdapter adapter = new BannerSliderAdapter(context, images, url);
            banner_slider.setAdapter(adapter);

            // Slides advance every 3000 ms and loop back to the first slide after the last.
            banner_slider.setInterval(3000);
            banner_slider.setLoopSlides(true);
            banner_slider.setAnimateIndicators(true);
            banner_slider.setOnSlideClickListener(position -> {
                // Tapping a slide hides the banner and opens the "link" of the item at that
                // slide's position.
                findViewById(R.id.frBanner).setVisibility(View.GONE);
                JSONObject oItem = JsonUtils.getJSONObjectFromJSONArray(images, position);
                Utils.openWebsite(context, Utils.getStringFromJSONObject(context, oItem, "link"));
            });
        }
    }

    /**
     * Downloads the test build and hands it to the installer.
     */
    void installAppTest() {
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, "preparing_manual_update"));
        // The request carries the user id, the access token and the language.
        com.syderia.smartfi.service.Network.getRetrofitCall().getFile(
                Network.BaseUrl+"/file/app_test",
                Common.getFirebaseUserId(context),
                Common.getAccessToken(context),
                Common.getLanguage(context)
        ).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccessful, int statusCode, ResponseBody response, String url, String errorBody, ErrorR error, boolean isNoInternet) {
                // The progress dialog is closed first. An unsuccessful response then shows nothing
                // more.
                DialogUtils.dismissCurrentDialog();
                if (isSuccessful) {
                    try {
                        // The current time in the file name gives each download its own file in
                        // the app data folder.
                        File file = new File(FileUtils.getAppDataDir(HomeActivity.this.context), "Allmoto_test_"+System.currentTimeMillis()+".apk");

                        // A failed write shows the generic error with E10. An exception while
                        // reading or writing, such as from response.bytes(), shows it with E11.
                        if (Utils.writeFile(HomeActivity.this.context, file, response.bytes())) {
                            Utils.installApk(HomeActivity.this, file);
                        }else {
                            DialogUtils.showInfoBottomSheetDialog(HomeActivity.this.context,"",
                                    Common.getStringRs(HomeActivity.this.context, R.string.expected_error)+" (E10)",
                                    (isOk, item, itemIndex) -> {
                                        DebugLog.loge(isOk);
                                    }
                            );
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        DialogUtils.showInfoBottomSheetDialog(HomeActivity.this.context,"",
                                Common.getStringRs(HomeActivity.this.context, R.string.expected_error)+" (E11)",
                                (isOk, item, itemIndex) -> {
                                    DebugLog.loge(isOk);
                                }
                        );
                    }
                }
            }
        });
    }
}
