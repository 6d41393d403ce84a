/*
 * Lists services fetched from the server as ViewServiceItem rows and opens ServiceDetailsActivity
 * for a tapped one. It extends AppCompatActivity rather than BaseActivity, so it sets up its own
 * layout, view binding and toolbar in onCreate before calling getData. getData passes a non-empty
 * array to initData and closes the screen through a no-data dialog when the array is empty.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewServiceItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    Toolbar toolbar;
    ActionBar actionbar;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch while a view has focus.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);

        // Binding follows setContentView so the bound fields can find the views of
        // activity_education.
        ViewBinder.bind(this);

        // context must be set before getData, whose network call and callbacks use it.
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        actionbar = getSupportActionBar();
        if (actionbar != null) {
            // The action bar title is blanked; a non-blank activity_title extra goes into
            // toolbar_title instead.
            actionbar.setTitle("");
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("activity_title");
            if (title == null) title = "";
            if (!title.trim().isEmpty()) {
                toolbar_title.setText(title);
            }
        }

        getData();
    }

    void getData() {
        String func = "get_service";
        Network.get(context, func, (code, result) -> {
            // The response flag is not checked; only the parsed array's length decides between
            // showing rows and the no-data dialog.
            JSONArray data = JsonUtils.parseJsonArray(result);
            if (data.length() > 0) {
                initData(data);
            } else {
                Common.showDialogNoData(context, () -> finish());
            }
        });
    }


    /**
     * Clears earlier rows first. An item that throws is logged and skipped, so the rest still
     * appear. A tap on an item opens its details page.
     */
    public void initData(JSONArray data) {
        lnContent.removeAllViews();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject object = data.getJSONObject(i);

                // The tapped item's JSON goes to the details screen as the data extra, and its
                // title comes from the item field with that key.
                ViewServiceItem view = new ViewServiceItem(context, object, product -> startActivity(new Intent(context, ServiceDetailsActivity.class)
                        .putExtra("activity_title", Utils.getStringFromJSONObject(context, product, "17827_zncl_name_uk"))
                        .putExtra("data", product.toString())));
                lnContent.addView(view);
            } catch (Exception e) {
                DebugLog.loge(e);
            }

        }
    }


    @OnClick(R.id.bt_back)
    void backClicked() {
        finish();
    }
}
