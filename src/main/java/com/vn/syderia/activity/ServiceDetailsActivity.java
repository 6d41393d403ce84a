/*
 * Shows the web page for one service item chosen elsewhere in the app. onCreate sets the toolbar
 * title from the extras, shows a loading dialog and configures the WebView, whose client closes
 * that dialog when a page finishes or a load error is reported. It then calls getData, which wraps
 * the item's JSON in an array and passes it to initData. initData either renders HTML stored in
 * the item or builds a site URL from a locale-specific key. Every touch first hides the soft
 * keyboard if a view has focus.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceDetailsActivity extends AppCompatActivity {
    Context context;
    Toolbar toolbar;
    ActionBar actionbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.webView)
    WebView webView;

    String key_id = "";
    /**
     * Chooses the path in initData: when set, the item's stored HTML is rendered; otherwise a URL
     * is built from the item's key.
     */
    boolean load_web_data = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getCurrentFocus returns null when no view has focus, so the keyboard is hidden only when
        // something could own it; the touch is then dispatched as usual.
        if (getCurrentFocus() != null) {
            android.view.inputmethod.InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_details);
        ViewBinder.bind(this);

        context = this;

        // toolbar  ---------------------------------------------
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("");
        }
        // ---------------------------------------------

        Bundle extras = getIntent().getExtras();
        if (extras != null) { // data
            String activity_title = extras.getString("activity_title");
            // A missing title is mapped to empty so trim cannot fail, and a blank title leaves the
            // layout's own toolbar text.
            activity_title = (activity_title == null) ? "" : activity_title;
            if (!activity_title.trim().isEmpty()) {
                toolbar_title.setText(activity_title);
            }
            key_id = extras.getString("key_id");
            // A missing extra becomes an empty string rather than null.
            key_id = (key_id == null) ? "" : key_id;
        }

        // web view
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        webView.getSettings().setJavaScriptEnabled(true); //Enable Javascript for the WebView.
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom is
        // allowed, but no on-screen zoom buttons are shown.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.dismissCurrentDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogUtils.dismissCurrentDialog();
                DebugLog.loge(error);
            }

            @Override
            public void onReceivedHttpError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        getData();
    }

    /**
     * The row tapped in ServiceActivity comes as JSON in the "data" extra; initData reads it as the
     * first element and loads its page.
     */
    void getData() {
        initData(new JSONArray().put(JsonUtils.parseJsonObject(getIntent().getStringExtra("data"))));
    }

    public void initData(JSONArray jsonArray) {
        try {
            // getData always builds a one-element array, so only index 0 is read; any exception
            // here is caught below and logged, and nothing is loaded.
            JSONObject jsonObj = jsonArray.getJSONObject(0);

            if (load_web_data) {
                String temp = Utils.getStringFromJSONObject(context, jsonObj, "17826_zncl_post");
                // The loaded data has no server origin, so theme paths are made absolute, e.g.
                // "/zeanniTheme/a.css" becomes BaseUrl + "/zeanniTheme/a.css".
                String res = temp.replaceAll("/zeanniTheme/", Network.BaseUrl + "/zeanniTheme/");
                webView.loadDataWithBaseURL(null, res, "text/html", "UTF-8", null);
            } else {
                // The Vietnamese locale reads the plain key and every other locale reads the "_uk"
                // key.
                String path_param = Utils.isVietnamese(context) ?
                        UtilLibs.getStringInJsonObj(jsonObj, "17826_zncl_key_url") :
                        UtilLibs.getStringInJsonObj(jsonObj, "17827_zncl_key_url_uk");

                // On Android File.separator is "/", so a key "abc" gives BaseUrl + "/dv/abc".
                String web_url = Network.BaseUrl + File.separator + "dv" + File.separator + (path_param);
                DebugLog.loge("web_url: " + web_url);

                if (Utils.isVietnamese(context)) {
                    webView.loadUrl(web_url);
                } else {
                    // For a non-Vietnamese locale, "abc" loads BaseUrl + "/dv/abc?language=uk",
                    // while a key that already holds "language=uk" is loaded unchanged.
                    if (path_param.contains("language=uk")) {
                        webView.loadUrl(web_url);
                    } else {
                        webView.loadUrl(web_url + "?language=uk");
                    }
                }
            }
        } catch (Exception ee) {
            DebugLog.loge(ee);
        }
    }

    /**
     * Both back controls in the layout close the activity.
     */
    @OnClick({R.id.backBtn, R.id.btnBack})
    void backClicked() {
        this.finish();
    }

    @OnClick(R.id.btnHide)
    void btnHideClicked() {
    }
}
