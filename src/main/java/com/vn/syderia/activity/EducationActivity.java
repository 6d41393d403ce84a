/*
 * Lists education entries fetched from the get_education endpoint, one ViewEducationItem per array
 * element, and opens EducationDetailsActivity for a tapped entry. onCreated sets the title from
 * the extras and calls getData. Its callback passes a non-empty array to initData or closes the
 * screen through the no-data dialog.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewEducationItem;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_education)
public class EducationActivity extends BaseActivity {
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreated() {
        setupNavigationView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String activity_title = extras.getString("activity_title");
            if (activity_title == null) activity_title = "";
            // A blank or missing title leaves the layout's default text in place.
            if (!activity_title.trim().isEmpty()) toolbar_title.setText(activity_title);
        }
        getData();
    }

    void getData() {
        // Only the parsed array's length decides the outcome: zero elements show the no-data
        // dialog, which finishes the screen.
        Network.get(context, "get_education", (isSuccess, response) -> {
            JSONArray jsonArray = JsonUtils.parseJsonArray(response);
            if (jsonArray.length() > 0) {
                initData(jsonArray);
            } else {
                Common.showDialogNoData(context, () -> finish());
            }
        });
    }

    @OnClick(R.id.btnBack)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    /**
     * Rebuilds the list with one row per array element. A non-object element is logged and
     * skipped, and the remaining rows are still added. A row's tap opens its details page.
     */
    public void initData(JSONArray jsonArray) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        lnContent.removeAllViews();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject item = jsonArray.getJSONObject(i);
                // The details screen gets the row's name field as its title and the whole row as
                // JSON in data, which its getData parses back.
                ViewEducationItem some_view = new ViewEducationItem(context, item, (onClick) -> startActivity(new Intent(context, EducationDetailsActivity.class)
                        .putExtra("activity_title", Utils.getStringFromJSONObject(context, onClick, "17840_zncl_name"))
                        .putExtra("data", onClick.toString())));
                lnContent.addView(some_view);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }
}
