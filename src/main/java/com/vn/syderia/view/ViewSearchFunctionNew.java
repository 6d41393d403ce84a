/*
 * Shows a web page in a WebView and lets that page steer the hosting activity. The URL template
 * given to the constructor has its Z_ALLMOTO_VIEW_TYPE, Z_ALLMOTO_XE_ID and Z_ALLMOTO_PAGE tokens
 * replaced by the device layout, the vehicle id and a one-based page number. It is loaded once at
 * construction and again on each screenChange call. The page's JavaScript reaches back through the
 * object registered as "allmoto_app", which passes page jumps and close requests to a
 * SearchFunctionActivity. The page finishing or failing to load hides the progress bar and the
 * current dialog.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.activity.SearchFunctionActivity;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;

@Layout(R.layout.view_search_function_new)
public class ViewSearchFunctionNew extends BaseViewLayout {
    @BindView(R.id.webView)
    WebView webView;
    public String activity_title = "";
    String url_tmp;
    String pin_type;
    String loai_xe_id_new;
    int page;
    /**
     * The incoming page index is zero-based and the URL one is one-based: a _page of 0 is stored
     * as 1. checkView runs last because it builds and loads the URL from the fields set just
     * before it.
     */
    public ViewSearchFunctionNew(Context context, String _url_tmp, String _pin_type, String _loai_xe_id_new, int _page) {
        super(context);
        url_tmp = _url_tmp;
        pin_type = _pin_type;
        loai_xe_id_new = _loai_xe_id_new;
        page = _page + 1;
        checkView();
    }
    /**
     * Rebuilds the URL from the untouched template with the current device class and orientation,
     * then reloads it; a landscape tablet gets "tablet_landscape". The WebView set up in checkView
     * is kept as is.
     */
    public void screenChange() {
        String view_type = "";
        if (Utils.isTablet(context)) {
            if (Utils.isLandscape(context)) view_type = "tablet_landscape";
            else view_type = "tablet_portrait";
        } else view_type = "mobile";
        String url = url_tmp;
        // replaceAll reads its second argument as a regex replacement, so a "$" or "\" inside a
        // substituted value is treated as a group reference or an escape, not as plain text.
        url = url.replaceAll("Z_ALLMOTO_VIEW_TYPE", view_type);
        url = url.replaceAll("Z_ALLMOTO_XE_ID", loai_xe_id_new);
        url = url.replaceAll("Z_ALLMOTO_PAGE", String.valueOf(page));
        DebugLog.loge(url);
        webView.loadUrl(url);
    }
    void checkView() {
        // Settings, clients and the JavaScript bridge are all installed before loadUrl, because an
        // object added with addJavascriptInterface only shows up in pages loaded after it is
        // added.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.addJavascriptInterface(new CustomJavaScriptInterface(context), "allmoto_app");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.dismissCurrentDialog();
                findViewById(R.id.progressBar).setVisibility(View.GONE);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                DialogUtils.dismissCurrentDialog();
                DebugLog.loge(error);
                DebugLog.loge(error.getErrorCode());
                DebugLog.loge(error.getDescription());
            }
        });
        String view_type = "";
        if (Utils.isTablet(context)) {
            if (Utils.isLandscape(context)) view_type = "tablet_landscape";
            else view_type = "tablet_portrait";
        } else view_type = "mobile";
        DebugLog.loge(url_tmp);
        String url = url_tmp;
        url = url.replaceAll("Z_ALLMOTO_VIEW_TYPE", view_type);
        url = url.replaceAll("Z_ALLMOTO_XE_ID", loai_xe_id_new);
        url = url.replaceAll("Z_ALLMOTO_PAGE", String.valueOf(page));
        DebugLog.loge(url);
        webView.loadUrl(url);
    }
    /**
     * Assumes the context is an Activity; any other context fails the cast.
     */
    @OnClick(R.id.back)
    void backClicked() {
        ((Activity) context).finish();
    }

    static final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            DebugLog.loge(consoleMessage.sourceId() + "-" + consoleMessage.lineNumber() + ": " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }
    /**
     * Its methods are called from the page's JavaScript on a WebView background thread, not the UI
     * thread. They do nothing unless the context is a SearchFunctionActivity.
     */
    final static class CustomJavaScriptInterface {
        private final Context mContext;
        public CustomJavaScriptInterface(Context context) {
            mContext = context;
        }
        @JavascriptInterface
        public void gotoPage(String p_page) {
            DebugLog.loge(p_page);
            // Converts the page's one-based number back to the activity's zero-based index: "3"
            // becomes 2.
            int _page = UtilLibs.parseInt(p_page);
            _page -= 1;
            if(mContext instanceof SearchFunctionActivity) {
                SearchFunctionActivity activity = (SearchFunctionActivity) mContext;
                activity.gotoPage(_page);
            }
        }
        @JavascriptInterface
        public void finishActivity() {
            if(mContext instanceof SearchFunctionActivity) {
                SearchFunctionActivity activity = (SearchFunctionActivity) mContext;
                activity.finishActivity();
            }
        }

    }
    public void onResume() {

    }
    @Override
    public void checkLocale() {
    }
}
