/*
 * Shows one education entry's web page in a WebView, taking the entry as JSON in the data extra.
 * It extends AppCompatActivity directly, so onCreate binds views, sets up the toolbar and stores
 * context itself. A progress dialog opens before loading, and the WebViewClient closes it when the
 * page finishes or fails. getData wraps the entry in a one-element array for initData. initData
 * either renders HTML stored in the entry or loads the entry's page by URL.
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

public class EducationDetailsActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    ActionBar actionbar;
    Toolbar toolbar;
    Context context;

    /**
     * Filled from the key_id extra. EducationActivity sends only activity_title and data, so it
     * stays empty when opened from there; initData uses its own local key_id instead.
     */
    String key_id = "";
    /**
     * Chooses between HTML stored in the entry (true) and a page URL (false). Nothing here changes
     * it, so the URL branch runs.
     */
    boolean load_web_data = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_details);
        // Binding must follow setContentView so that the annotated views exist.
        ViewBinder.bind(this);

        context = this;
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("");
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String activity_title = extras.getString("activity_title");
            if (activity_title == null) activity_title = "";
            if (!activity_title.trim().isEmpty()) toolbar_title.setText(activity_title);

            key_id = extras.getString("key_id");
            if (key_id == null) key_id = "";

        }

        // Shown before any load so it covers the first request; the client callbacks below close
        // it.
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));


        // Enables JavaScript, scales the page to fit the screen and allows pinch zoom without the
        // on-screen zoom buttons.
        webView.getSettings().setJavaScriptEnabled(true);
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

            // HTTP and SSL errors go to WebViewClient's default handling and do not close the
            // dialog themselves.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        getData();
    }

    @OnClick({R.id.btnBack, R.id.backBtn})
    void backClicked() {
        finish();
    }

    @OnClick({R.id.btnHideTest})
    void btnHideClicked() {

    }

    /**
     * The row tapped in EducationActivity comes as JSON in the "data" extra; initData reads it as the
     * first element and loads its page.
     */
    void getData() {
        initData(new JSONArray().put(JsonUtils.parseJsonObject(getIntent().getStringExtra("data"))));
    }

    public void initData(JSONArray arrData) {
        try {

            // Only the first element is read; a missing element or any other failure is logged,
            // and nothing is loaded.
            JSONObject item = arrData.getJSONObject(0);
            if (load_web_data) {
                String web_data = Utils.getStringFromJSONObject(context, item, "17840_zncl_post");
                // The HTML is loaded with a null base URL, so theme paths are made absolute:
                // /zeanniTheme/a.css becomes BaseUrl followed by /zeanniTheme/a.css.
                String format_web_data = web_data.replaceAll("/zeanniTheme/", Network.BaseUrl + "/zeanniTheme/");
                webView.loadDataWithBaseURL(null, format_web_data, "text/html", "UTF-8", null);
            } else {
                String key_id = Utils.getStringFromJSONObject(context, item, "17840_zncl_key_url");
                // File.separator is / on Android, giving BaseUrl/chitiet-lop/<key>.
                String web_url = Network.BaseUrl + File.separator + "chitiet-lop" + File.separator + key_id;
                DebugLog.loge("web_url: " + web_url);
                // A Vietnamese locale loads the URL as is. Any other locale adds ?language=uk
                // unless the key already contains language=uk; key abc gives
                // BaseUrl/chitiet-lop/abc?language=uk.
                if (Utils.isVietnamese(context)) {
                    webView.loadUrl(web_url);
                } else {
                    if (key_id.contains("language=uk")) {
                        webView.loadUrl(web_url);
                    } else {
                        webView.loadUrl(web_url + "?language=uk");
                    }
                }
            }

        } catch (final Exception e) {
            DebugLog.loge(e);
        }
    }
}
