/*
 * Hosts a ViewListSearch in frContent for the brand and vehicle type passed in the intent extras,
 * under a toolbar title, two banners and a bottom navigation bar with the search tab selected.
 * onCreated reads the extras, copies new_view and loai_xe_id_new into the view, and then calls its
 * getData with hang_xe_id and loai_xe_id. Choosing any bottom tab, including the search tab that
 * is already selected, starts HomeActivity with a tab_selected extra and finishes this screen. The
 * options menu is inflated with both of its items hidden.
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
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewListSearch;
import com.vn.syderia.view.ViewSearchActionBar;

@Layout(R.layout.activity_list_content_2)
public class ListContentSearchActivity extends BaseActivity {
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
    @BindView(R.id.frRoot)
    FrameLayout frRoot;

    String hang_xe_id = "";
    String loai_xe_id = "";
    /**
     * Not used here. It is handed to ViewListSearch as it came in.
     */
    String loai_xe_id_new = "";
    String loai_xe_name = "";
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    Menu menu;
    /**
     * True only when the "new_view" extra equals "yes", ignoring case. For example, "YES" gives
     * true, and a missing extra becomes "" and gives false. It turns the root gray and is passed
     * to the list view.
     */
    boolean new_view = false;

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);
        // Tab titles are set in code from Common.getStringRs, overriding whatever the menu
        // resource holds.
        bottom_navigation.getMenu().findItem(R.id.nav_home).setTitle(Common.getStringRs(context, R.string.tab_home));
        bottom_navigation.getMenu().findItem(R.id.nav_production).setTitle(Common.getStringRs(context, R.string.tab_production));
        bottom_navigation.getMenu().findItem(R.id.nav_document_vip).setTitle(Common.getStringRs(context, R.string.tab_vip));
        bottom_navigation.getMenu().findItem(R.id.nav_document).setTitle(Common.getStringRs(context, R.string.tab_document));
        bottom_navigation.getMenu().findItem(R.id.nav_search).setTitle(Common.getStringRs(context, R.string.tab_search));
        // This runs before setOnItemSelectedListener is attached further down, so marking the
        // search tab here does not trigger the navigation back to HomeActivity.
        bottom_navigation.setSelectedItemId(R.id.nav_search);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hang_xe_id = extras.getString("hang_xe_id");
            if (hang_xe_id == null) {
                hang_xe_id = "";
            }

            loai_xe_id = extras.getString("loai_xe_id");
            if (loai_xe_id == null) {
                loai_xe_id = "";
            }

            loai_xe_id_new = extras.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) {
                loai_xe_id_new = "";
            }

            loai_xe_name = extras.getString("loai_xe_name");
            if (loai_xe_name == null) {
                loai_xe_name = "";
            }

            String new_view_input = extras.getString("new_view");
            if (new_view_input == null) {
                new_view_input = "";
            }
            // equalsIgnoreCase is safe here because a null value was replaced with "" just above.
            new_view = new_view_input.equalsIgnoreCase("yes");
        }
        if (new_view) {
            frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        }

        // Uses the trimmed vehicle name as the title when one was passed, otherwise the generic
        // search list text.
        if (!loai_xe_name.trim().isEmpty()) {
            toolbar_title.setText(loai_xe_name.trim());
        } else {
            toolbar_title.setText(Common.getStringRs(context, R.string.search_list));
        }

        // The list view is built in code and attached before loading. Its two fields are assigned
        // before getData, so that call sees the intent values rather than the view's defaults.
        ViewListSearch viewListContent = new ViewListSearch(context);
        frContent.addView(viewListContent);
        viewListContent.new_view = new_view;
        viewListContent.loai_xe_id_new = loai_xe_id_new;
        viewListContent.getData(hang_xe_id, loai_xe_id);

        // Each handled tab maps to the tab_selected value that HomeActivity receives. Returning
        // true marks the item selected. Any other id returns false and leaves the selection
        // unchanged.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items are hidden, so no menu entries appear on this screen even though the search
        // case is still handled below.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_list_search, menu);

        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_list_search).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Here the home button closes the screen, whereas the other two list activities
            // consume it without doing anything.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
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
