/*
 * Hosts a ViewSearchConnectNew in frContent, built from the url_path extra and a JSON object read
 * from shared preferences under SEARCH_CONNECT_NEW_DATA. The toolbar title is replaced only by a
 * non-blank activity_title. A rotate menu action, shown when Common.show_origin_photo allows it,
 * is forwarded to the hosted view.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewSearchConnectNew;

import org.json.JSONObject;

@Layout(R.layout.activity_search_connect)
public class SearchConnectNewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    ViewSearchConnectNew viewSearchConnect;
    String url_path = "";
    /**
     * Stays null when the activity starts without extras, because it is read only inside the
     * bundle branch.
     */
    JSONObject data;

    @Override
    public void onCreated() {
        setupNavigationView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String activity_title = bundle.getString("activity_title");
            if (activity_title == null) activity_title = "";
            if (!activity_title.trim().isEmpty()) {
                toolbar_title.setText(activity_title);
            }
            url_path = bundle.getString("url_path");
            if (url_path == null) url_path = "";
            // The data comes from shared preferences rather than the intent, so it must be stored
            // before this screen starts.
            data = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.SEARCH_CONNECT_NEW_DATA, ""));
        }
        // Receives null data and an empty url_path when launched without extras.
        viewSearchConnect = new ViewSearchConnectNew(context, data, url_path);
        frContent.addView(viewSearchConnect);
    }

    @Override
    public void screenChange() {

    }

    @OnClick(R.id.btBack)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_image, menu);
        // Rotate visibility is decided once, when the menu is created.
        menu.findItem(R.id.action_rotate).setVisible(Common.show_origin_photo(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only rotate is handled here; every other item goes to the superclass.
        if (id == R.id.action_rotate) {
            viewSearchConnect.rotateImage();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
