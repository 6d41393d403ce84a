/*
 * Shows one zoomable image, loaded from the URL in the launching intent, with the title from the
 * same intent in the toolbar. Either back path closes the screen.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

@Layout(R.layout.activity_view_image)
public class ViewImageActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.imgView)
    PhotoView imgView;

    String key_url = "";
    String key_title = "";

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        // Missing extras or keys fall back to empty strings rather than null before the title and
        // image are set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            key_title = bundle.getString("key_title");
            if (key_title == null) key_title = "";
            key_url = bundle.getString("key_url");
            if (key_url == null) key_url = "";
        }
        toolbar_title.setText(key_title);
        toolbar_title.setSelected(true);
        Utils.displayImage(context, imgView, key_url);
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
