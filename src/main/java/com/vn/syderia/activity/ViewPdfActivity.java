/*
 * Opens one PDF, chosen by the id, type and title passed as intent extras, inside a ViewPDFReader
 * placed in the content frame. Each valid open increments a counter stored in SharedPreference.
 * When that count is a multiple of the interval in the app config, an interstitial ad is requested
 * while the reader starts loading. The load callback stores the ad in mInterstitialAd and calls
 * showAds, which shows it once and clears the field when it appears.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewPDFReader;

@Layout(R.layout.activity_view_pdf)
public class ViewPdfActivity extends BaseActivity {
    @BindView(R.id.frContent)
    FrameLayout frContent;
    /**
     * key_id, view_type and key_title start as empty strings, and each missing extra falls back to
     * "" too, so the isEmpty check and setText below never receive null.
     */
    String key_id ="";
    String view_type ="";
    ViewPDFReader viewPDFReader;
    InterstitialAd mInterstitialAd;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    String key_title = "";

    @Override
    public void onCreated() {
        toolbar = findViewById(R.id.toolbar);
        if( toolbar != null ){
            setSupportActionBar(toolbar);
        }

        actionbar = getSupportActionBar();
        if( actionbar != null ){
            actionbar.setTitle("");
        }

        Bundle extras = getIntent().getExtras();
        if( extras != null)
        {
            key_title = extras.getString("key_title");
            if(key_title == null )
                key_title = "";
            key_id = extras.getString("key_id");
            if(key_id == null )
                key_id = "";

            view_type = extras.getString("view_type");
            if(view_type == null )
                view_type = "";

        }

        toolbar_title.setText(key_title);
        // Selecting the title lets a marquee-ellipsized TextView scroll long titles.
        toolbar_title.setSelected(true);

        // With no id there is nothing to load, so the screen shows a generic error and closes
        // before the view counter or ad logic runs.
        if( key_id.isEmpty()) {
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            finish();
            return;
        }

        // The persisted counter grows on every valid open, including opens that show no ad.
        int count_view_pdf = SharedPreference.getInt(context, Common.Keys.COUNT_VIEW_PDF);
        count_view_pdf++;

        SharedPreference.setInt(context,Common.Keys.COUNT_VIEW_PDF,count_view_pdf);

        // The second argument, 0, is the fallback passed to parseInt for the configured interval.
        int count_show_full_screen_ads = UtilLibs.parseInt(Common.check_app_config(context, "show_full_screen_ads_count"),0);
        // a missing or zero ad interval means no ads are shown
        int count_tmp = count_show_full_screen_ads > 0 ? count_view_pdf%count_show_full_screen_ads : -1;

        DebugLog.loge("count_show_full_screen_ads: "+count_show_full_screen_ads
                +"\ncount_view_pdf: "+count_view_pdf
                +"\ncheck_tmp: "+count_tmp
                +"\nresult: "+(count_tmp == 0 ? "show ads":"not show ads"));

        // Example: with an interval of 3, counts 3, 6 and 9 give remainder 0 and request an ad,
        // while count 4 gives 1 and skips it. The global showAds flag and show_full_screen_ads
        // must also both be true.
        if(Common.showAds && Common.show_full_screen_ads(context) && count_tmp == 0 ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous, so the reader below is built and starts fetching without
            // waiting for the ad.
            InterstitialAd.load(this
                    , "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN"
                    , adRequest
                    , new InterstitialAdLoadCallback()  {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The ad is stored before showAds runs because showAds reads the
                            // field, not the callback argument.
                            mInterstitialAd = interstitialAd;
                            DebugLog.loge("onAdLoaded");
                            DialogUtils.dismissCurrentDialog();
                            showAds();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            DebugLog.loge(loadAdError.getMessage());
                            // Clearing the field on failure makes any later showAds call return
                            // early. The reader is unaffected.
                            mInterstitialAd = null;
                        }
                    });
        }


        viewPDFReader = new ViewPDFReader(context);
        frContent.addView(viewPDFReader);
        // The reader receives the id and view type and does its own fetching and rendering.
        viewPDFReader.getData(key_id,view_type);
    }



    /**
     * Returns without doing anything when no ad has loaded. Otherwise it shows the ad and attaches
     * a callback that logs the outcome.
     */
    void showAds(){
        if (mInterstitialAd == null) {
            DebugLog.loge("mInterstitialAd == null");
            return;
        }

        mInterstitialAd.show(ViewPdfActivity.this);

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                DebugLog.loge("The ad was dismissed.");
                // Called when fullscreen content is dismissed.
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                DebugLog.loge("The ad failed to show.");
                DebugLog.loge(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                DebugLog.loge("The ad was shown.");
            }
        });
    }


    @OnClick(R.id.backIcon)
    void backClicked(){
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        // Cancels the request Network is tracking, then closes the screen.
        Network.cancelCurrentRequest();
        finish();
    }

}
