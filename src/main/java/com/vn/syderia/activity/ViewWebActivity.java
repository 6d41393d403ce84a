/*
 * Shows a web page in a WebView, taking the page address and toolbar title from the launching
 * intent's extras. onCreated configures the WebView, opens a loading dialog and then loads the
 * address. The WebViewClient callbacks close that dialog when the page finishes or an error
 * arrives, but only the finish callback makes the web container visible. The toolbar back button
 * and the system back action both close the screen.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;

@Layout(R.layout.activity_view_web)
public class ViewWebActivity extends BaseActivity {
    /**
     * Both fields start empty and stay non-null, because onCreated replaces any missing extra with
     * an empty string. Later calls such as contains on key_url therefore cannot meet null.
     */
    String key_url = "";
    String key_title = "";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    public void onCreated() {
        // With no extras at all, both fields keep their empty defaults, the toolbar shows no title
        // and an empty address is passed to loadUrl.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            key_title = extras.getString("key_title");
            if (key_title == null) {
                key_title = "";
            }

            key_url = extras.getString("key_url");
            if (key_url == null) {
                key_url = "";
            }

            // The toolbar frame is hidden only when this extra is exactly the string yes. A
            // missing value is turned into an empty string first, so equals is never called on
            // null.
            String hide_title = extras.getString("hide_title");
            if (hide_title == null) hide_title = "";
            if (hide_title.equals("yes")) {
                findViewById(R.id.frToolbar).setVisibility(View.GONE);
            }
        }

        toolbar_title.setText(key_title);
        // Selecting the title view lets it scroll a long title when the layout gives it marquee
        // ellipsizing.
        toolbar_title.setSelected(true);

        // Wide viewport together with overview mode opens pages built for desktop widths zoomed
        // out to fit the screen. Pinch zoom stays on while the on-screen zoom buttons are hidden,
        // and DOM storage is enabled for pages that keep data in web storage.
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
            // Each page console message is logged with its source and line number. Returning true
            // marks the message as handled.
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                DebugLog.loge(cmsg.sourceId() + "-" + cmsg.lineNumber() + ": " + cmsg.message());
                return true;
            }
        });

        // The dialog is shown before the client is set and the page is loaded, so it stays up
        // until onPageFinished or onReceivedError dismisses it.
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.dismissCurrentDialog();
                findViewById(R.id.frWebView).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogUtils.dismissCurrentDialog();
                DebugLog.loge(error);
            }
        });

        // The hide button is shown only when the address contains the drive.google.com string. For
        // any other address, including an empty one, the button is removed from the layout.
        findViewById(R.id.btnHide).setVisibility(key_url.contains("drive.google.com") ? View.VISIBLE : View.GONE);
        DebugLog.loge(key_url);
        webView.loadUrl(key_url);
    }

    @Override
    public void screenChange() {

    }

    @OnClick(R.id.btnHide)
    void btnHideClicked() {
        DebugLog.loge("_");
    }

    @OnClick(R.id.backBtn)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
