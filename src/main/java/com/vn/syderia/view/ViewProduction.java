/*
 * Shows the product catalogue either as a web page whose address comes from app config per
 * language, or, when that address is blank, as two native tabbed lists filled by two product
 * search requests. initView inflates and binds the layout, reads the three addresses, and either
 * calls showWebView or falls back to getData. The WebView is created lazily inside frRoot on first
 * use; showing it hides lnContent, and getData does the reverse. onResume retries the web page
 * only while no WebView exists yet, and the two tab handlers swap colours, underlines and a fade
 * between the scroll views.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.ViewWebActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewProduction extends FrameLayout {
    Context context;
    View rootView;

    @BindView(R.id.frRoot)
    FrameLayout frRoot;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @BindView(R.id.srSpMoto)
    ScrollView srSpMoto;
    @BindView(R.id.srSpOto)
    ScrollView srSpOto;
    @BindView(R.id.lnSpMoto)
    LinearLayout lnSpMoto;
    @BindView(R.id.lnSpOto)
    LinearLayout lnSpOto;
    @BindView(R.id.tvSpMoto)
    TextView tvSpMoto;
    @BindView(R.id.tvSpOto)
    TextView tvSpOto;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.vLine2)
    View vLine2;

    /**
     * Stays null until generateWebView succeeds; onResume treats null as the web page never having
     * been shown.
     */
    WebView webView;
    public ViewProduction(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Creates a full-size WebView inside frRoot with JavaScript, wide viewport, overview mode and
     * pinch zoom without on-screen controls, and returns false if any step throws.
     */
    private boolean generateWebView() {
        try {
            webView = new WebView(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
            frRoot.addView(webView);
            // Added hidden; showWebView makes it visible only when a URL is loaded.
            webView.setVisibility(GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Setting a WebViewClient keeps page navigation inside this WebView; the error
            // callbacks only log or defer to the default handling.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    DebugLog.loge(error.getDescription().toString());
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });


            return true;
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return false;
    }

    private void initView() {
        try {
            // If view_production fails to inflate, view_empty is shown and the method returns
            // before binding, so no bound field is set and nothing is loaded.
            rootView = LayoutInflater.from(context).inflate(R.layout.view_production, null);
        } catch (Exception e) {
            DebugLog.loge(e);
            rootView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
            addView(rootView);
            return;
        }
        addView(rootView);

        ViewBinder.bind(this, rootView);

        production_url_vn = Common.check_app_config(context, "production_url");
        production_url_en = Common.check_app_config(context, "production_url_uk");
        production_url_in = Common.check_app_config(context, "production_url_in");
        // Only the "in" address falls back to the English one, and only when exactly empty: ""
        // becomes the English address, but "  " is kept and later fails the trim check, leading to
        // getData.
        if(production_url_in.isEmpty()) {
            production_url_in = production_url_en;
        }

        // Vietnamese uses the vn address, language "in" uses the in address, and everything else
        // uses the en address; a blank chosen address does not try the others but falls through to
        // the native lists.
        if(Utils.isVietnamese(context)) {
            if(!production_url_vn.trim().isEmpty()) {
                showWebView(production_url_vn);
                return;
            }
        } else {
            if(Common.getLanguage(context).equals("in")) {
                if(!production_url_in.trim().isEmpty()) {
                    showWebView(production_url_in);
                    return;
                }
            } else {
                if(!production_url_en.trim().isEmpty()) {
                    showWebView(production_url_en);
                    return;
                }
            }
        }

        getData();
    }

    /**
     * Field initializers run right after super(context) returns, so these are empty strings before
     * initView overwrites them from app config.
     */
    String production_url_vn = "";
    String production_url_en = "";
    String production_url_in = "";

    /**
     * Hides the native lists first; if the WebView cannot be created a toast is shown and
     * lnContent stays hidden.
     */
    void showWebView(String url) {
        DebugLog.logi(url);
        lnContent.setVisibility(GONE);
        if(webView == null) {
            if(!generateWebView()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                return;
            }
        }
        webView.setVisibility(VISIBLE);
        webView.loadUrl(url);
    }

    @OnClick(R.id.tvSpMoto)
    void showSpMoto() {
        // The visible underline marks the current tab, so tapping the selected tab does nothing
        // and the fade is not replayed.
        if(vLine1.getVisibility() == VISIBLE) {return;}
        tvSpMoto.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
        tvSpOto.setTextColor(context.getResources().getColor(R.color.colorText));
        vLine1.setVisibility(VISIBLE);
        vLine2.setVisibility(INVISIBLE);
        // The fade runs 100 ms when Common.skip_animation is set and 200 ms otherwise; showSpOto
        // passes the same two scroll views in swapped order.
        Utils.showViewFadeAnimation(srSpMoto, srSpOto, Common.skip_animation? 100 : 200);
    }

    @OnClick(R.id.tvSpOto)
    void showSpOto() {
        if(vLine2.getVisibility() == VISIBLE) {return;}
        tvSpMoto.setTextColor(context.getResources().getColor(R.color.colorText));
        tvSpOto.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
        vLine1.setVisibility(INVISIBLE);
        vLine2.setVisibility(VISIBLE);
        Utils.showViewFadeAnimation(srSpOto, srSpMoto, Common.skip_animation? 100 : 200);
    }

    void getData() {
        // Switching to native mode reverses showWebView: the lists are shown and any existing
        // WebView is hidden.
        lnContent.setVisibility(VISIBLE);
        if(webView != null) {
            webView.setVisibility(GONE);
        }

        // Two independent requests, true for the moto list and false for the oto list; they may
        // complete in either order since each fills only its own container. The reply is read as
        // data.data, and an empty array leaves that list's current rows in place.
        Network.get(context, Network.searchListProduct(true), (b, result) -> {
            if(b) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject object = UtilLibs.getJSONObjectFromJSONObject(jsonObject, "data");
                    if(object != null) {
                        JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(object, "data");
                        if(jsonArray.length() > 0) {
                            initData(jsonArray, true);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });

        Network.get(context, Network.searchListProduct(false), (b, result) -> {
            if(b) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject object = UtilLibs.getJSONObjectFromJSONObject(jsonObject, "data");
                    if(object != null) {
                        JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(object, "data");
                        if(jsonArray.length() > 0) {
                            initData(jsonArray, false);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Clears the chosen container, then adds one ViewProductionItem per element; an element that
     * throws is logged and skipped while the rest are still added.
     */
    public void initData(JSONArray jsonArray, boolean isMoto) {
        if(isMoto) {
            lnSpMoto.removeAllViews();
        } else {
            lnSpOto.removeAllViews();
        }

        for(int i=0; i<jsonArray.length(); i++){
            try {
                JSONObject data = jsonArray.getJSONObject(i);
                // Each item returns its own JSON string on tap; a blank URL is ignored, and
                // outside Vietnamese the URL gains ?language=uk, so /p/1 becomes /p/1?language=uk.
                ViewProductionItem item = new ViewProductionItem(context, data.toString(), s -> {
                    DebugLog.loge(s);

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key_url = Utils.getStringFromJSONObject(context, jsonObject, "a1-zn-17810_zncl_key_url");
                        String key_title = Utils.getStringFromJSONObject(context, jsonObject, "a1-zn-17810_zncl_name");
                        if(key_url.trim().isEmpty()) {return;}
                        if(!Utils.isVietnamese(context)) {
                            key_url += "?language=uk";
                        }

                        // The page is opened in ViewWebActivity, which receives the title and URL
                        // as the key_title and key_url extras.
                        Intent intent = new Intent(context, ViewWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("key_title", key_title);
                        bundle.putString("key_url", key_url);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                });

                if(isMoto) {
                    lnSpMoto.addView(item);
                } else {
                    lnSpOto.addView(item);
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }

    /**
     * Re-checks the language on resume but uses the addresses read in initView, and unlike
     * initView never falls back to getData. For example, a blank vn address in Vietnamese gives
     * the native lists; after switching to English with a non-blank en address, the next onResume
     * shows the web page.
     */
    public void onResume() {
        if(webView == null) {
            if(Utils.isVietnamese(context)) {
                if(!production_url_vn.trim().isEmpty()) {
                    showWebView(production_url_vn);
                }
            } else {
                if(Common.getLanguage(context).equals("in")) {
                    if(!production_url_in.trim().isEmpty()) {
                        showWebView(production_url_in);
                    }
                } else {
                    if(!production_url_en.trim().isEmpty()) {
                        showWebView(production_url_en);
                    }
                }
            }
        }
    }
}
