/*
 * Shows an image screen whose title, id and view key come from the launching intent. The id and
 * view key are passed to a ViewImageView2 that is built in code and placed inside frContent. A
 * toolbar menu offers a rotate action that toggles a flag and forwards the request to that view.
 * The system back press notifies the view with onViewRemoved before finishing, while the toolbar
 * back button just finishes.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.view.ViewImageView2;

@Layout(R.layout.activity_view_image)
public class ViewImage2Activity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;

    boolean rotate;
    ViewImageView2 viewImageView;

    String key_id = "";
    String key_view = "";
    String key_title = "";

    @Override
    public void screenChange() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_image, menu);
        return true;
    }

    /**
     * The rotate item is handled here and reports true; every other item is passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_rotate) {
            rotate = !rotate;
            if (viewImageView != null) viewImageView.rotate();
        } else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onCreated() {
        // The toolbar becomes the action bar so the options menu can appear; its own title is
        // cleared because toolbar_title shows the text.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        actionbar = getSupportActionBar();
        if (actionbar != null) actionbar.setTitle("");
        // Missing extras or keys leave empty strings, so getData never receives null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            key_title = bundle.getString("key_title");
            if (key_title == null) key_title = "";
            key_view = bundle.getString("key_view");
            if (key_view == null) key_view = "";
            key_id = bundle.getString("key_id");
            if (key_id == null) key_id = "";
        }
        toolbar_title.setText(key_title);
        toolbar_title.setSelected(true);
        // The view is attached to the container before it is asked to load its data.
        viewImageView = new ViewImageView2(context);
        frContent.addView(viewImageView);
        viewImageView.getData(key_id, key_view);
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        // viewImageView is always set in onCreated, so no null check is needed here.
        viewImageView.onViewRemoved();
        finish();
    }
}
