/*
 * Hosts a ViewSearchConnectV2 inside the frContent frame, built from the function, url_path and
 * JSON data passed as intent extras. onCreated reads the extras, sets the toolbar title only when
 * a non-blank one was given, then creates and attaches the view. The options menu later forwards
 * rotate taps to that same view, so the menu relies on onCreated having built it.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewSearchConnectV2;

import org.json.JSONObject;

@Layout(R.layout.activity_search_connect_v2)
public class SearchConnectV2Activity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    ViewSearchConnectV2 viewSearchConnect;
    /**
     * Empty-string defaults keep the view's string arguments non-null when the bundle or a key is
     * missing; data has no default and stays null without extras.
     */
    String function = "", url_path = "";
    JSONObject data;

    @Override
    public void onCreated() {
        setupNavigationView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("activity_title");
            if (title == null) title = "";
            if (!title.trim().isEmpty()) {
                toolbar_title.setText(title);
            }
            function = bundle.getString("function");
            if (function == null) function = "";
            url_path = bundle.getString("url_path");
            if (url_path == null) url_path = "";
            data = JsonUtils.parseJsonObject(bundle.getString("data"));
        }

        viewSearchConnect = new ViewSearchConnectV2(context, data, function, url_path);
        frContent.addView(viewSearchConnect);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_image, menu);

        // The rotate item is shown only when Common.show_origin_photo returns true for this
        // activity; while hidden, onOptionsItemSelected never receives it.
        menu.findItem(R.id.action_rotate).setVisible(Common.show_origin_photo(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rotate) {
            viewSearchConnect.rotateImage();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.bt_back)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
