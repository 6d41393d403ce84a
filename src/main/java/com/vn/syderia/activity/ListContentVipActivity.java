/*
 * Shows the VIP document list for one vehicle type through a ViewListContent placed in frContent,
 * with two banners and a bottom navigation bar whose VIP tab is selected. Search text from the
 * action bar is passed to viewListContent.initData together with the view's own arrDataOrigin, so
 * filtering happens inside the view against its full data. The options menu adds a high-quality
 * image toggle stored in SharedPreference under HIGH_QUALITY_IMAGE. Both onCreateOptionsMenu and
 * onResume copy the stored value into the check mark. Bottom tabs reopen HomeActivity with a
 * tab_selected extra and finish this screen.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.view.ViewListContent;
import com.vn.syderia.view.ViewSearchActionBar;

@Layout(R.layout.activity_list_content_2)
public class ListContentVipActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.banner)
    AdView banner;
    @BindView(R.id.banner2)
    AdView banner2;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.frContent)
    FrameLayout frContent;

    String loai_xe_id = "";
    String loai_xe_id_new = "";
    String loai_xe_name = "";
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    Menu menu;
    /**
     * Assigned only after the search listener is registered, which is why that listener
     * null-checks it.
     */
    ViewListContent viewListContent;

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);
        bottom_navigation.getMenu().findItem(R.id.nav_home).setTitle(Common.getStringRs(context, R.string.tab_home));
        bottom_navigation.getMenu().findItem(R.id.nav_production).setTitle(Common.getStringRs(context, R.string.tab_production));
        bottom_navigation.getMenu().findItem(R.id.nav_document_vip).setTitle(Common.getStringRs(context, R.string.tab_vip));
        bottom_navigation.getMenu().findItem(R.id.nav_document).setTitle(Common.getStringRs(context, R.string.tab_document));
        bottom_navigation.getMenu().findItem(R.id.nav_search).setTitle(Common.getStringRs(context, R.string.tab_search));
        // Selected before the item listener is attached below, so this call does not start
        // HomeActivity.
        bottom_navigation.setSelectedItemId(R.id.nav_document_vip);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loai_xe_id = extras.getString("loai_xe_id");
            if (loai_xe_id == null) {
                loai_xe_id = "";
            }
            loai_xe_id_new = extras.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) {
                loai_xe_id_new = "";
            }

            // As with the other extras, a missing name becomes "" so the trim() below cannot fail.
            loai_xe_name = extras.getString("loai_xe_name");
            if (loai_xe_name == null) {
                loai_xe_name = "";
            }
        }

        if (!loai_xe_name.trim().isEmpty()) {
            toolbar_title.setText(loai_xe_name.trim());
        } else {
            toolbar_title.setText(Common.getStringRs(context, R.string.system_list));
        }

        // Unlike the search screen, the gray background here does not depend on any extra.
        findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        if (viewSearchActionBar != null) {
            // Each search string refilters the view's full data. Events before the view exists are
            // ignored.
            viewSearchActionBar.setViewSearchActionBarListener(s -> {
                DebugLog.loge("text search: " + s);
                if (viewListContent != null) {
                    viewListContent.initData(viewListContent.arrDataOrigin, s);
                }
            });
        }

        // The view gets loai_xe_id_new before getData is called, then loads the VIP document type
        // for loai_xe_id.
        viewListContent = new ViewListContent(context);
        frContent.addView(viewListContent);
        viewListContent.loai_xe_id_new = loai_xe_id_new;
        viewListContent.getData(Common.TypeDocument.DOCUMENT_VIP, loai_xe_id);

        // Each tab reopens HomeActivity with the matching tab_selected value and finishes this
        // screen. Unknown ids return false.
        bottom_navigation.setOnItemSelectedListener(item -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, HomeActivity.class);
            switch (item.getItemId()) {
                case R.id.nav_document:
                    bundle.putString("tab_selected", "DOCUMENT");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    return true;
                case R.id.nav_search:
                    bundle.putString("tab_selected", "SEARCH");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    return true;
                case R.id.nav_document_vip:
                    bundle.putString("tab_selected", "VIP");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    return true;
                case R.id.nav_home:
                    bundle.putString("tab_selected", "HOME");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    return true;
                case R.id.nav_production:
                    bundle.putString("tab_selected", "PRODUCTION");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    return true;
            }
            return false;
        });
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is null until onCreateOptionsMenu runs. That method also sets the check mark,
        // so the first display is covered either way, and later resumes resync it after the
        // setting may have changed elsewhere.
        if (menu != null) {
            menu.findItem(R.id.action_setting_quality).setChecked(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_list_vip, menu);

        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_list_search).setVisible(true);
        menu.findItem(R.id.action_setting_quality).setTitle(Common.getStringRs(context, R.string.setting_quality));
        menu.findItem(R.id.action_setting_quality).setChecked(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The home button is consumed without closing the screen.
                break;
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                break;
            case R.id.action_setting_quality:
                // Flips the stored flag and saves it before any dialog appears. For example,
                // stored false becomes true, is saved, checked, and triggers the warning. Stored
                // true becomes false and is written as false.
                boolean is_check = SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
                is_check = !is_check;
                DebugLog.loge("check " + is_check);

                item.setChecked(is_check);
                SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, is_check);

                // warn only when high quality images were just turned on
                if (is_check) {
                    // The dialog callback only logs, so dismissing or confirming the warning does
                    // not undo the setting already saved.
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.setting_quality_warning), (isPossitive, text, index) -> {
                        if (isPossitive && index == 1) {
                            DebugLog.loge(text);
                        }
                    });
                } else {
                    SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
