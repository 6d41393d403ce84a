package com.vn.syderia.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.*;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test-only Play Billing set to paid: a shadow of BillingClient.Builder whose build() gives a client
 * that offers (one offer) and owns the remove_ads_sub subscription, and whose billing flow buys it as a new
 * order through the app's PurchasesUpdatedListener. Only a test that names it in @Config(shadows) gets it;
 * otherwise the app runs the real library, which finds no Play Store here (unpaid).
 */
@Implements(BillingClient.Builder.class)
public class PaidBilling {
    static final String TOKEN = "token-remove-ads-1";
    /** Purchase tokens the app acknowledged. */
    static final List<String> acknowledged = new ArrayList<>();

    @RealObject BillingClient.Builder real;
    PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener l) {
        listener = l;
        return real;
    }

    @Implementation
    protected BillingClient build() {
        return new Client();
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Purchase purchase(String orderId) {
        try {
            return new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"com.vn.syderia\",\"productId\":\"remove_ads_sub\","
                    + "\"purchaseTime\":1765900000000,\"purchaseState\":0,\"purchaseToken\":\"" + TOKEN + "\",\"acknowledged\":false}", "sig");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    class Client extends BillingClient {
        @Override public void startConnection(BillingClientStateListener l) { later(() -> l.onBillingSetupFinished(result(0))); }
        @Override public void endConnection() { }
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }

        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
            try {
                Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
                c.setAccessible(true);
                ProductDetails d = c.newInstance("{\"productId\":\"remove_ads_sub\",\"type\":\"subs\",\"title\":\"Remove ads\","
                        + "\"name\":\"Remove ads\",\"description\":\"Yearly\","
                        + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"yearly\",\"offerIdToken\":\"offer-token-yearly\",\"pricingPhases\":[]}]}");
                later(() -> l.onProductDetailsResponse(result(0), Collections.singletonList(d)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) {
            later(() -> l.onQueryPurchasesResponse(result(0), Collections.singletonList(purchase("GPA.3300-0001"))));
        }

        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
            acknowledged.add(p.getPurchaseToken());
            later(() -> l.onAcknowledgePurchaseResponse(result(0)));
        }

        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) {
            later(() -> listener.onPurchasesUpdated(result(0), Collections.singletonList(purchase("GPA.3300-0002"))));
            return result(0);
        }

        // not used by the app
        @Override public BillingResult isFeatureSupported(String f) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
    }
}
