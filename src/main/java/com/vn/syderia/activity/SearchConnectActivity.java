/*
 * Hosts a ViewSearchConnect in frContent, built from the loai_xe_id and loai_xe_id_new extras. The
 * toolbar title is replaced only by a non-blank activity_title. The options menu offers a rotate
 * action, shown when Common.show_origin_photo allows it, and forwards it to the hosted view.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewSearchConnect;

@Layout(R.layout.activity_search_connect)
public class SearchConnectActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    ViewSearchConnect viewSearchConnect;
    /**
     * Both ids default to "", and null extras are turned into "", so the view always receives
     * non-null strings.
     */
    String loai_xe_id = "";
    String loai_xe_id_new = "";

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
            loai_xe_id = bundle.getString("loai_xe_id");
            if (loai_xe_id == null) loai_xe_id = "";
            loai_xe_id_new = bundle.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) loai_xe_id_new = "";
        }
        // Built after the bundle is read; without extras the view gets two empty ids.
        viewSearchConnect = new ViewSearchConnect(context, loai_xe_id, loai_xe_id_new);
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
