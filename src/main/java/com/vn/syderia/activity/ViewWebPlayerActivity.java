/*
 * Plays web content full screen in a WebView. It uses the same extras-driven setup as the plain
 * web viewer, but without DOM storage, file access, console logging or the toolbar-hiding option.
 * onCreated sets window flags, reads the title and address, shows a loading dialog and loads the
 * page. The client callbacks close the dialog, and the web container is revealed on finish. The
 * back button and the system back action both finish the screen.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

@Layout(R.layout.activity_view_web_player)
public class ViewWebPlayerActivity extends BaseActivity {
    String key_url = "";
    String key_title = "";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    public void onCreated() {
        // Keep-screen-on stops the display from sleeping while content plays, and the fullscreen
        // flag hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        // Missing extras fall back to empty strings, so key_url is never null when contains and
        // loadUrl use it.
        if (extras != null) {
            key_title = extras.getString("key_title");
            if (key_title == null) {
                key_title = "";
            }

            key_url = extras.getString("key_url");
            if (key_url == null) {
                key_url = "";
            }
        }

        toolbar_title.setText(key_title);
        toolbar_title.setSelected(true);

        // These are the same viewport and zoom settings as the plain viewer: desktop-width pages
        // open zoomed to fit, with pinch zoom but no zoom buttons.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);

        // The dialog opens before loading starts and is closed by either callback below. Only
        // onPageFinished shows the web container.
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

        // The hide button appears only for addresses containing the drive.google.com string and is
        // removed otherwise.
        findViewById(R.id.btnHide).setVisibility(key_url.contains("drive.google.com") ? View.VISIBLE : View.GONE);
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
