/*
 * Shows the document list for one vehicle type inside a ViewListContent placed in frContent. The
 * view loads DOCUMENT_MOTO documents for loai_xe_id, with loai_xe_id_new set on it before the
 * load. Text from ViewSearchActionBar re-filters the view's arrDataOrigin. The bottom navigation
 * starts with nav_document selected, and choosing a tab starts HomeActivity with a tab_selected
 * extra and finishes this screen. The toolbar shows loai_xe_name when one is given, otherwise a
 * default title.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewListContent;
import com.vn.syderia.view.ViewSearchActionBar;

@Layout(R.layout.activity_list_content_2)
public class ListContentActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;

    @BindView(R.id.frContent)
    FrameLayout frContent;

    @BindView(R.id.banner)
    AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    ViewListContent viewListContent;

    Menu menu;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;

    String loai_xe_id = "";
    String loai_xe_id_new = "";
    String loai_xe_name = "";

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);
        // Tab titles are set from Common.getStringRs at runtime, replacing the titles from the
        // menu resource.
        bottom_navigation.getMenu().findItem(R.id.nav_home).setTitle(Common.getStringRs(context, R.string.tab_home));
        bottom_navigation.getMenu().findItem(R.id.nav_production).setTitle(Common.getStringRs(context, R.string.tab_production));
        bottom_navigation.getMenu().findItem(R.id.nav_document_vip).setTitle(Common.getStringRs(context, R.string.tab_vip));
        bottom_navigation.getMenu().findItem(R.id.nav_document).setTitle(Common.getStringRs(context, R.string.tab_document));
        bottom_navigation.getMenu().findItem(R.id.nav_search).setTitle(Common.getStringRs(context, R.string.tab_search));
        // The selection is made before the item listener is registered at the end of onCreated, so
        // it does not start HomeActivity.
        bottom_navigation.setSelectedItemId(R.id.nav_document);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loai_xe_id = bundle.getString("loai_xe_id");
            if (loai_xe_id == null) {
                loai_xe_id = "";
            }
            loai_xe_id_new = bundle.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) {
                loai_xe_id_new = "";
            }
            loai_xe_name = bundle.getString("loai_xe_name");
            if (loai_xe_name == null) {
                loai_xe_name = "";
            }
        }
        // The trimmed name is used for the title. The selected state is what a TextView needs to
        // scroll a marquee, if its layout sets one.
        if (!loai_xe_name.trim().isEmpty()) {
            toolbar_title.setText(loai_xe_name.trim());
            toolbar_title.setSelected(true);
        } else {
            toolbar_title.setText(Common.getStringRs(context, R.string.document_list));
        }

        findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.gray));


        if (viewSearchActionBar != null) {
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                DebugLog.loge("text search: " + text);
                // The search listener is registered before viewListContent is created, hence the
                // null check.
                if(viewListContent != null) viewListContent.initData(viewListContent.arrDataOrigin, text);
            });
        }
        viewListContent = new ViewListContent(context);
        frContent.addView(viewListContent);
        // loai_xe_id_new is assigned before getData is called, so it is already set on the view
        // during the load.
        viewListContent.loai_xe_id_new = loai_xe_id_new;
        viewListContent.getData(Common.TypeDocument.DOCUMENT_MOTO, loai_xe_id);
        bottom_navigation.setOnItemSelectedListener(item -> {
            Bundle bundle1 = new Bundle();
            Intent intent = new Intent(context, HomeActivity.class);
            // Every tab opens the same HomeActivity and differs only in the tab_selected value.
            // finish() takes this screen off the back stack.
            switch (item.getItemId()) {
                case R.id.nav_home: {
                    bundle1.putString("tab_selected", "HOME");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                    return true;
                }
                case R.id.nav_document: {
                    bundle1.putString("tab_selected", "DOCUMENT");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                    return true;
                }
                case R.id.nav_production: {
                    bundle1.putString("tab_selected", "PRODUCTION");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                    return true;
                }
                case R.id.nav_search: {
                    bundle1.putString("tab_selected", "SEARCH");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                    return true;
                }
                case R.id.nav_document_vip: {
                    bundle1.putString("tab_selected", "VIP");
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                    return true;
                }
            }
            // Returning false for any other id leaves the current tab shown as selected.
            return false;
        });
    }


    @OnClickAnimation(R.id.iconBack)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_list_search, menu);
        menu.findItem(R.id.action_settings).setVisible(false);
        // The search item is made visible explicitly, while the settings item is hidden.
        menu.findItem(R.id.action_list_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_list_search: {
                // Shows the search bar and keyboard; typed text goes to the listener set in
                // onCreated.
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                return true;
            }
            // The home item is consumed without any action.
            case android.R.id.home: {
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
