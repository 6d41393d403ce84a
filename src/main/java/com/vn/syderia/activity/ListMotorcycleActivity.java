/*
 * Hosts a ViewListMotorcycle for one manufacturer. onCreated reads the hang_xe_id, hang_xe_name
 * and type extras. It maps type DOCUMENT, VIP or SEARCH to a Common.TypeDocument, shows the name
 * as the toolbar title, and asks the view to load by that type and id. The search action reveals
 * ViewSearchActionBar, whose text re-filters the view's original list.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewListMotorcycle;
import com.vn.syderia.view.ViewSearchActionBar;

@Layout(R.layout.activity_list_motorcycle)
public class ListMotorcycleActivity extends BaseActivity {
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

    ViewListMotorcycle viewContent;
    Menu menu;

    /**
     * These default to empty, and a missing extra is replaced by empty, so the switch and trim
     * below never see null.
     */
    String hang_xe_id = "", hang_xe_name = "", type_check = "";
    /**
     * Stays null when there are no extras or when type is not one of the three handled values; it
     * is passed to getData unchanged.
     */
    Common.TypeDocument type;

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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hang_xe_id = bundle.getString("hang_xe_id");
            if (hang_xe_id == null) {
                hang_xe_id = "";
            }
            hang_xe_name = bundle.getString("hang_xe_name");
            if (hang_xe_name == null) {
                hang_xe_name = "";
            }
            type_check = bundle.getString("type");
            if (type_check == null) {
                type_check = "";
            }
            // type_check was set to "" when missing, because switching on a null String throws a
            // NullPointerException; "" matches no case.
            switch (type_check) {
                case "DOCUMENT":
                    type = Common.TypeDocument.DOCUMENT_MOTO;
                    break;
                case "VIP":
                    type = Common.TypeDocument.DOCUMENT_VIP;
                    break;
                case "SEARCH":
                    type = Common.TypeDocument.SEARCH;
                    break;
            }
        }

        if (!hang_xe_name.trim().isEmpty()) {
            if (toolbar_title != null) {
                toolbar_title.setText(hang_xe_name.trim());
            }
        }

        if (viewSearchActionBar != null) {
            // The listener is registered before viewContent exists, so the null check covers
            // search text that arrives earlier.
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                DebugLog.loge("text search: " + text);
                if(viewContent != null) {
                    viewContent.initData(viewContent.arrDataOrigin, text);
                }
            });
        }

        // getData must follow addView and the extras parsing, since it uses type and hang_xe_id.
        viewContent = new ViewListMotorcycle(context);
        frContent.addView(viewContent);

        viewContent.getData(type, hang_xe_id);
    }

    @OnClick(2131362580)
    void backClicked() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
            // The search action is consumed right away; the bar is shown and the keyboard opened
            // for typing.
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                return true;
            // Home is consumed and returns true without finishing this screen.
            case android.R.id.home:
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
