// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served in a
// version with this API (the ad host): it shows nothing and loads no ads; every load reports "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every load reports here: no ad service is in this build. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad service in this build", DOMAIN);
    }
}
