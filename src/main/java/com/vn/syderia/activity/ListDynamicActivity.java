/*
 * Hosts a ViewListDynamic inside the frame container and configures it from intent extras before
 * asking it to load. onCreated reads each string extra and replaces a missing one with an empty
 * string. It copies the filter values (type_doc, hang_xe_id, the hang_xe_ids JSON array,
 * motorcycle_category, country_code) into the view's fields and only then calls getData with type
 * and data_id, so the view has its filters when it loads. The inline search bar re-filters the
 * view's original list locally. Every bottom navigation tab leaves this screen by starting
 * HomeActivity with a tab_selected extra.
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
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewListDynamic;
import com.vn.syderia.view.ViewSearchActionBar;

import java.util.ArrayList;

@Layout(R.layout.activity_list_dynamic_2)
public class ListDynamicActivity extends BaseActivity {
    @BindView(R.id.frContent)
    FrameLayout frContent;

    @BindView(R.id.banner)
    AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;

    ViewListDynamic viewContent;
    Menu menu;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;

    /**
     * These start as empty strings and are reset to empty when an extra is missing, so the later
     * trim, isEmpty and equals calls never see null; with no extras at all, getData receives two
     * empty strings.
     */
    String data_id = "", data_name = "", type = "", type_doc = "";


    /**
     * The null check covers a screen change that arrives before onCreated has created viewContent.
     */
    @Override
    public void screenChange() {
        if (viewContent != null) {
            viewContent.screenCheck();
        }
    }

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);

        //Gán tên cho các menu bar
        bottom_navigation.getMenu().findItem(R.id.nav_home)
                .setTitle(Common.getStringRs(context, R.string.tab_home));

        bottom_navigation.getMenu().findItem(R.id.nav_production)
                .setTitle(Common.getStringRs(context, R.string.tab_production));

        bottom_navigation.getMenu().findItem(R.id.nav_document_vip)
                .setTitle(Common.getStringRs(context, R.string.tab_vip));

        bottom_navigation.getMenu().findItem(R.id.nav_document)
                .setTitle(Common.getStringRs(context, R.string.tab_document));

        bottom_navigation.getMenu().findItem(R.id.nav_search)
                .setTitle(Common.getStringRs(context, R.string.tab_search));

        // The view is created and attached before the extras are read because the extras are
        // written straight into its public fields.
        viewContent = new ViewListDynamic(context);
        frContent.addView(viewContent);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data_id = bundle.getString("id");
            if (data_id == null) {
                data_id = "";
            }
            data_name = bundle.getString("name");
            if (data_name == null) {
                data_name = "";
            }
            type = bundle.getString("type");
            if (type == null) {
                type = "";
            }

            type_doc = bundle.getString("type_doc");
            if (type_doc == null) {
                type_doc = "";
            }

            // The view keeps its own copy of the document kind; the activity still uses its field
            // for tab preselection and for the search action.
            viewContent.type_doc = type_doc;

            //Thiết lập mặc định trên bottom navigation
            if (!type_doc.isEmpty()) {
                // This preselects the matching tab; any other value, including empty, leaves the
                // layout's default selection. It runs before setOnItemSelectedListener is
                // registered further down, so the preselection does not trigger the jump back to
                // HomeActivity.
                switch (type_doc) {
                    case "DOCUMENT":
                        bottom_navigation.setSelectedItemId(R.id.nav_document);
                        break;
                    case "VIP":
                        bottom_navigation.setSelectedItemId(R.id.nav_document_vip);
                        break;
                    case "SEARCH":
                        bottom_navigation.setSelectedItemId(R.id.nav_search);
                        break;
                }
            }

            String hang_xe_id = bundle.getString("hang_xe_id");
            if (hang_xe_id == null) {
                hang_xe_id = "";
            }

            viewContent.hang_xe_id = hang_xe_id;

            String hang_xe_ids = bundle.getString("hang_xe_ids");
            if (hang_xe_ids == null) {
                hang_xe_ids = "";
            }

            // hang_xe_ids arrives as a JSON array string; for example ["1","5"] becomes the list
            // "1", "5". An absent extra yields an empty list instead of being parsed.
            viewContent.hang_xe_ids = (hang_xe_ids.isEmpty()) ? new ArrayList<>() : JsonUtils.getListStringInJsonArray(JsonUtils.parseJsonArray(hang_xe_ids));

            String motorcycle_category = bundle.getString("motorcycle_category");
            if (motorcycle_category == null) {
                motorcycle_category = "";
            }

            viewContent.motorcycle_category = motorcycle_category;

            String country_code = bundle.getString("country_code");
            if (country_code == null) {
                country_code = "";
            }

            viewContent.country_code = country_code;
        }

        // The title is replaced only when the name is not blank. setSelected(true) is what lets a
        // marquee-ellipsized TextView scroll a long name.
        if (!data_name.trim().isEmpty()) {
            if (toolbar_title != null) {
                toolbar_title.setText(data_name.trim());
                toolbar_title.setSelected(true);
            }
        }

        if (viewSearchActionBar != null) {
            // Each search text reruns initData on arrDataOrigin, the unfiltered list, so
            // successive searches do not narrow an already filtered result.
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                DebugLog.loge("text search: " + text);
                if(viewContent != null) {
                    viewContent.initData(viewContent.arrDataOrigin, text, null);
                }
            });
        }

        // This must stay after all the view fields above are assigned, because the view loads
        // using them.
        viewContent.getData(type, data_id);

        //Bottom Navigation
        bottom_navigation.setOnItemSelectedListener(item -> {
            // Every known item, including the tab already preselected, opens a new HomeActivity
            // with that tab named in tab_selected and finishes this screen. Returning true marks
            // the item selected, and an unknown id returns false.
            Bundle nBundle = new Bundle();
            Intent intentNew = new Intent(context, HomeActivity.class);
            switch (item.getItemId()) {
                case R.id.nav_home:
                    nBundle.putString("tab_selected", "HOME");
                    intentNew.putExtras(nBundle);
                    startActivity(intentNew);
                    finish();
                    return true;
                case R.id.nav_production:
                    nBundle.putString("tab_selected", "PRODUCTION");
                    intentNew.putExtras(nBundle);
                    startActivity(intentNew);
                    finish();
                    return true;
                case R.id.nav_search:
                    nBundle.putString("tab_selected", "SEARCH");
                    intentNew.putExtras(nBundle);
                    startActivity(intentNew);
                    finish();
                    return true;
                case R.id.nav_document_vip:
                    nBundle.putString("tab_selected", "VIP");
                    intentNew.putExtras(nBundle);
                    startActivity(intentNew);
                    finish();
                    return true;
                case R.id.nav_document:
                    nBundle.putString("tab_selected", "DOCUMENT");
                    intentNew.putExtras(nBundle);
                    startActivity(intentNew);
                    finish();
                    return true;
            }
            return false;
        });
    }

    @OnClick(2131362580)
    void backClicked() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu is shared with other list screens; action_settings is hidden so only
        // the search action shows.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_search, menu);
        MenuItem mItem = menu.findItem(R.id.action_settings);
        mItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isReturn = true;
        // Handle item selection
        switch (item.getItemId()) {
            // Home is consumed and returns true without finishing the screen.
            case android.R.id.home:
                break;
            case R.id.action_list_search:
                // Manufacturer lists search in a separate activity. HOME_CURRENT_POS is stored as
                // "2" by default, "3" for DOCUMENT and "4" for SEARCH, so type_doc "VIP" stores
                // "2". The local type shadows the field only inside this branch.
                if (type.equals("LIST_MANUFACTURER")) {
                    //Go to activity tìm kiếm
                    String type = "2";
                    if (this.type_doc.equals("DOCUMENT")) {
                        type = "3";
                    } else if (this.type_doc.equals("SEARCH")) {
                        type = "4";
                    }
                    SharedPreference.set(context, Common.Keys.HOME_CURRENT_POS, type);
                    Intent intent = new Intent(context, ListSearchMotoActivity.class);
                    startActivity(intent);
                } else {
                    // For every other list type, the inline search bar is shown and focused, and
                    // its listener filters in place.
                    viewSearchActionBar.setVisibility(View.VISIBLE);
                    viewSearchActionBar.showKeyboard();
                }
                break;
            default:
                isReturn = super.onOptionsItemSelected(item);
                break;
        }
        return isReturn;
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
