/*
 * Shows contact information. On creation it requests "get_contact" and renders the response's
 * content field as compact HTML in tvContent. If the response does not parse as an object, or
 * rendering throws, a no-data dialog appears whose callback closes the screen. Any touch also
 * hides the soft keyboard.
 */
package com.vn.syderia.activity;

import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import org.json.JSONObject;

@Layout(R.layout.activity_contact)
public class ContactActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch first hides the soft keyboard of the focused view, then is dispatched as
        // usual.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreated() {
        setupNavigationView();
        tvTitle.setText(Common.getStringRs(context, "menu_contact"));
        getData();
    }

    void getData(){
        Network.get(context, "get_contact", (success, data) -> {
            // The success flag is not checked; only the parse result decides. A failed request
            // whose body does not parse as an object therefore ends in the no-data dialog.
            JSONObject object = JsonUtils.parseJsonObject(data);
            if(object != null) initData(object);
            else Common.showDialogNoData(context, this::backClicked);
        });
    }

    public void initData(JSONObject data) {
        try {
            // FROM_HTML_MODE_COMPACT separates block-level HTML elements with single line breaks.
            tvContent.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, data, "content"), Html.FROM_HTML_MODE_COMPACT));
        } catch (Exception e) {
            DebugLog.loge(e);
            Common.showDialogNoData(context, this::backClicked);
        }
    }

    @Override
    public void screenChange() {}

    @OnClick(R.id.toolbar_back)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
