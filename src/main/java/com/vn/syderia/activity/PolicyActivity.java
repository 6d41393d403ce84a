/*
 * Shows the policy. When the stored app language contains "vi", it fetches HTML from the
 * "get_policy" endpoint and renders it into tvContent. Otherwise it loads a fixed policy page in a
 * WebView, under a progress dialog that is dismissed when the page finishes or reports an error.
 * Every touch also hides the soft keyboard while a view has focus.
 */
package com.vn.syderia.activity;

import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

@Layout(R.layout.activity_contact)
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Runs before normal dispatch on every touch; the keyboard is closed whenever a view holds
     * focus, and the event then passes on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreated() {
        setupNavigationView();
        getData();
        tvTitle.setText(Common.getStringRs(context, R.string.policy));
    }

    void getData() {
        // This is a substring test, so any stored language value containing "vi" takes this
        // branch; the empty default goes to the web page.
        if (SharedPreference.get(context, Common.Keys.APP_LANGUAGE, "").contains("vi")) {
            Network.get(context, "get_policy", (success, response) -> {
                // The success flag is ignored. A response that does not parse to an object shows
                // the no-data dialog and then closes the screen.
                JSONObject obj = JsonUtils.parseJsonObject(response);
                if (obj != null) {
                    initData(obj);
                } else {
                    Common.showDialogNoData(context, this::finish);
                }
            });
        } else {
            findViewById(R.id.frWebView).setVisibility(View.VISIBLE);
            // Setting a listener makes the frame clickable, so taps on it are consumed there and
            // only logged.
            findViewById(R.id.frWebView).setOnClickListener(v -> DebugLog.logi(""));
            // JavaScript, DOM storage and file access are enabled. The page is fitted to the
            // screen width through wide viewport with overview mode, and pinch zoom works without
            // on-screen controls.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cmsg) {
                    // Page console messages go to the debug log; returning true marks them
                    // handled.
                    DebugLog.loge(cmsg.sourceId() + "-" + cmsg.lineNumber() + ": " + cmsg.message());
                    return true;
                }
            });
            // The dialog is shown before the client is set and loading starts, and it is closed by
            // either callback below.
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    DialogUtils.dismissCurrentDialog();
                    findViewById(R.id.frWebView).setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // The dialog is dismissed and the error logged; the frame stays visible.
                    DialogUtils.dismissCurrentDialog();
                    DebugLog.loge(error);
                }
            });
            webView.loadUrl("https://app-host.example/public/policy.html");
        }
    }

    public void initData(JSONObject obj) {
        try {
            // The content string is parsed as HTML in compact mode. Any exception is logged and
            // shows the no-data dialog, which closes the screen.
            tvContent.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, obj, "content"), Html.FROM_HTML_MODE_COMPACT));
        } catch (Exception e) {
            DebugLog.loge(e);
            Common.showDialogNoData(context, this::finish);
        }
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
}
