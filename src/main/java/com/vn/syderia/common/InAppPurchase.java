/*
 * Sells subscriptions through Google Play Billing and confirms each one with the app's server. The
 * constructor connects a BillingClient and fetches details for three subscription ids, which
 * purchase(String) later searches to launch the billing flow. New purchases from purchasesUpdated,
 * and restored ones from checkPurchase, go into listQueuePurchase, and checkQueuePurchase hands
 * the head of that queue to handlePurchase on the UI thread. handlePurchase posts the purchase
 * JSON to the server, acknowledges it when the server answers success "true", and reports every
 * outcome through onPurchaseResponse. onPurchaseResponse closes the connection, picks a message
 * and notifies PurchaseResponse. lastPurchase and isCheckPurchase are static, so every instance
 * shares them.
 */
package com.vn.syderia.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.vn.syderia.R;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends ContextWrapper so the instance itself can be passed as a Context to dialogs and to
 * Network.postBase64.
 */
public class InAppPurchase extends ContextWrapper {
    /**
     * Receives the fetched product list and each final purchase result.
     */
    PurchaseResponse response;
    /**
     * Starts as the constructor's context and is replaced by each purchase call; used for
     * runOnUiThread and the progress dialog.
     */
    Activity activity;
    Context context;

    BillingClient billingClient;
    /**
     * Purchases waiting for the server check; only index 0 is handled, and it is removed in
     * handlePurchase's completion callback.
     */
    List<Purchase> listQueuePurchase = new ArrayList<>();
    /**
     * Filled by getSkusList; while it is empty, purchase(String) fails at once with -2.
     */
    List<ProductDetails> listProductDetails = new ArrayList<>();

    /**
     * The purchase handled most recently, used to drop a second delivery with the same order id
     * and token; checkPurchase resets it so restored purchases are not skipped.
     */
    static Purchase lastPurchase;
    /**
     * Lets only one handlePurchase run at a time; set in checkQueuePurchase and cleared in the
     * completion callback.
     */
    static boolean isCheckPurchase = false;

    public InAppPurchase(Context base, PurchaseResponse response) {
        super(base);

        this.context = base;
        this.response = response;

        // The constructor needs base to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;

        init();
    }

    /**
     * purchasesUpdated is registered as the listener for flow results, and products are fetched
     * only after setup returns OK; if setup fails, listProductDetails stays empty.
     */
    void init() {
        billingClient = BillingClient.newBuilder(context)
                .setListener(this::purchasesUpdated)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
                                          @Override
                                          public void onBillingServiceDisconnected() {
                                              DebugLog.loge("_");
                                          }

                                          @Override
                                          public void onBillingSetupFinished(BillingResult billingResult) {
                                              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                  getSkusList();
                                              }
                                          }
                                      }
        );
    }

    /**
     * Matches product ids ignoring case, so "REMOVE_ADS_SUB" finds "remove_ads_sub"; if no id
     * matches, nothing is launched and nothing is reported.
     */
    public void purchase(Activity activity, String sku) {
        DebugLog.loge(sku);

        this.activity = activity;

        if (!listProductDetails.isEmpty()) {
            for (ProductDetails productDetails : listProductDetails) {
                if (productDetails.getProductId().equalsIgnoreCase(sku)) {
                    purchase(activity, productDetails);
                }
            }
        } else {
            onPurchaseResponse(-2, new ArrayList<>(Collections.singletonList(sku)), "", false);
        }
    }

    /**
     * Clears the queue so purchases left from earlier work are not handled after this flow; the
     * launch result is only logged, and the outcome arrives later in purchasesUpdated.
     */
    void purchase(Activity activity, ProductDetails productDetails) {
        listQueuePurchase.clear();

        DebugLog.loge(productDetails.getProductId());

        // Subscriptions need an offer token; the first offer of the product is always the one
        // used.
        BillingFlowParams.ProductDetailsParams productDetailsParams
                = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();

        BillingFlowParams billingFlowParams
                = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        DebugLog.loge(billingResult.getResponseCode());
        DebugLog.loge(billingResult.getDebugMessage());
    }

    /**
     * Product ids are the enum names in lower case, for example REMOVE_ADS_SUB becomes
     * "remove_ads_sub", all queried as SUBS.
     */
    void getSkusList() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Common.Keys.VIEW_CIRCUIT_SUB.name().toLowerCase())
                .setProductType(BillingClient.ProductType.SUBS).build());

        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Common.Keys.REMOVE_ADS_SUB.name().toLowerCase())
                .setProductType(BillingClient.ProductType.SUBS).build());

        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Common.Keys.REMOVE_ADS_MONTH_SUB.name().toLowerCase())
                .setProductType(BillingClient.ProductType.SUBS).build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            // Cleared before filling so that a repeated fetch replaces the list instead of adding
            // duplicates.
            listProductDetails.clear();
            if (!productDetailsList.isEmpty()) {
                listProductDetails.addAll(productDetailsList);

                DebugLog.loge("List size = " + productDetailsList.size());

                if (response != null)
                    response.onFetchProductList(listProductDetails);
            } else {
                DebugLog.loge("List size = 0");

                // With no products found, the user sees purchase_failed_2, and
                // onPurchaseResult(-2) is called directly when the dialog is confirmed;
                // onPurchaseResponse is not used here, so the connection stays open.
                activity.runOnUiThread(() -> {
                    DialogUtils.showInfoBottomSheetDialog(InAppPurchase.this,
                            Common.getStringRs(context, R.string.tab_info),
                            Common.getStringRs(context, "purchase_failed_2"),
                            (isSuccess, data1, data2) -> {
                                if (isSuccess) {
                                    if (response != null) {
                                        response.onPurchaseResult(-2, new ArrayList<>(), "", false);
                                    }
                                }
                            });
                });
            }
        });
    }

    /**
     * Restores existing subscriptions: with showDialog true, an empty result shows
     * purchase_not_found and sends no callback; a non-empty OK result is queued and handled in
     * restore mode.
     */
    public void checkPurchase(boolean showDialog) {
        lastPurchase = null;
        listQueuePurchase.clear();

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            DebugLog.loge("getResponseCode: " + billingResult.getResponseCode());
            DebugLog.loge("listPurchase: " + purchases.size());
            DebugLog.loge("getDebugMessage: " + billingResult.getDebugMessage());

            // Emptiness is checked before the response code, so a failed query with no purchases
            // is also treated as "not found"; a failed query that returns purchases does nothing.
            if (purchases.isEmpty()) {
                if (activity != null && showDialog) {
                    activity.runOnUiThread(() -> {
                        DialogUtils.showInfoBottomSheetDialog(activity,
                                Common.getStringRs(context, R.string.tab_info),
                                Common.getStringRs(context, R.string.purchase_not_found),
                                (isSuccess, data1, data2) -> {
                                    DebugLog.loge(isSuccess);
                                });
                    });
                }

                return;
            }

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listQueuePurchase.addAll(purchases);
                checkQueuePurchase(true);
            }
        });
    }

    /**
     * Lets callers ask whether purchases are still waiting to be handled.
     */
    public boolean checkQueuePurchase() {
        return !listQueuePurchase.isEmpty();
    }

    /**
     * Handles only the head of the queue per call; with two queued purchases, the second waits for
     * a later call.
     */
    public void checkQueuePurchase(boolean restorePurchase) {
        if (listQueuePurchase.isEmpty()) return;

        if (isCheckPurchase) return;
        isCheckPurchase = true;

        activity.runOnUiThread(() -> {
            // The completion callback releases the guard and drops the handled head, so it must
            // run before onPurchaseResponse checks whether the queue is empty.
            handlePurchase(listQueuePurchase.get(0), restorePurchase, () -> {
                isCheckPurchase = false;

                if (!listQueuePurchase.isEmpty())
                    listQueuePurchase.remove(0);
            });
        });
    }

    /**
     * OK results are queued and handled as new purchases; USER_CANCELED reports -1;
     * ITEM_ALREADY_OWNED switches to a restore with a dialog; any other code reports -2.
     */
    void purchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        DebugLog.loge(billingResult.getResponseCode());
        DebugLog.loge(billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            listQueuePurchase.addAll(purchases);
            checkQueuePurchase(false);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            DebugLog.loge("USER_CANCELED");
            onPurchaseResponse(-1,
                    purchases == null ? new ArrayList<>() : purchases.isEmpty() ? new ArrayList<>() : purchases.get(0).getProducts(),
                    "", false);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            DebugLog.loge("ITEM_ALREADY_OWNED");
            checkPurchase(true);
        } else {
            DebugLog.loge("OTHER_ERROR: " + billingResult.getResponseCode());
            onPurchaseResponse(-2,
                    purchases == null ? new ArrayList<>() : purchases.isEmpty() ? new ArrayList<>() : purchases.get(0).getProducts(),
                    "", false);
        }
    }

    /**
     * Returns early for a repeat of lastPurchase when not restoring; a purchase in PURCHASED state
     * is sent to the server, and any other state is reported as -2.
     */
    void handlePurchase(Purchase purchase, boolean restorePurchase, HandlePurchaseResponse response) {
        DebugLog.loge(purchase.getOriginalJson());
        // Skip a purchase that was just handled, unless restoring
        if (lastPurchase != null && !restorePurchase) {
            if (lastPurchase.getOrderId().equals(purchase.getOrderId())) {
                if (lastPurchase.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                    return;
                }
            }
        }

        lastPurchase = purchase;

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            DebugLog.loge("activity: " + (activity == null ? "null" : "not null"));

            // The progress title is check_purchase during a restore and loading otherwise.
            DialogUtils.showProgressDialog(activity, getResources().getString(restorePurchase ? R.string.check_purchase : R.string.loading));

            JSONObject jsonObject = JsonUtils.parseJsonObject(purchase.getOriginalJson());
            // The server request is the Play purchase JSON plus purchaseType "subscriptions" and
            // isRestorePurchase "yes" or "no".
            JsonUtils.putObject(jsonObject, "purchaseType", "subscriptions");
            JsonUtils.putObject(jsonObject, "isRestorePurchase", restorePurchase ? "yes" : "no");

            Network.postBase64(this, Network.check_purchase(), jsonObject, (success, responseJson) -> {
                // completed() runs before the result is reported, so the queue is already
                // shortened when onPurchaseResponse decides whether to end the connection.
                if (response != null)
                    response.completed();

                if (success) {
                    JSONObject data = JsonUtils.parseJsonObject(responseJson);
                    String success2 = JsonUtils.getStringInJsonObj(data, "success");
                    // Only the literal string "true" in the response's success field counts as
                    // confirmation.
                    if (success2.equals("true")) {
                        // Acknowledgement runs asynchronously and only logs its result; the OK
                        // report does not wait for it.
                        acknowledgePurchase(purchase);
                        onPurchaseResponse(BillingClient.BillingResponseCode.OK, purchase.getProducts(),
                                responseJson, Utils.getStringFromJSONObject(context, JsonUtils.parseJsonObject(responseJson), "msg"), restorePurchase);
                    } else {
                        onPurchaseResponse(-2, purchase.getProducts(),
                                responseJson, Utils.getStringFromJSONObject(context, JsonUtils.parseJsonObject(responseJson), "msg"), restorePurchase);
                    }
                } else {
                    onPurchaseResponse(-2, purchase.getProducts(), "", restorePurchase);
                }
            });
        } else {
            // Pending and other non-purchased states are reported as failures with code -2.
            DebugLog.loge("getPurchaseState: " + purchase.getPurchaseState());
            if (response != null)
                response.completed();
            onPurchaseResponse(-2, purchase.getProducts(), "", restorePurchase);
        }
    }

    void acknowledgePurchase(Purchase purchase) {
        DebugLog.loge("acknowledgePurchase..");

        AcknowledgePurchaseParams params
                = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                DebugLog.loge("AcknowledgePurchase Success");
            } else {
                DebugLog.loge("acknowledgePurchase getResponseCode: " + billingResult.getResponseCode());
                DebugLog.loge("acknowledgePurchase getDebugMessage: " + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * Same as the five-argument form with an empty message, so a default message is chosen from
     * the code.
     */
    public void onPurchaseResponse(int responseCode, List<String> skus, String responseApi, boolean restorePurchase) {
        onPurchaseResponse(responseCode, skus, responseApi, "", restorePurchase);
    }

    /**
     * During a restore the connection stays open until the queue is empty; otherwise it closes on
     * every result. An empty message is replaced by a string for the code: for example -1 gives
     * purchase_canceled and 0 gives purchase_success, while unlisted codes keep the empty text.
     */
    public void onPurchaseResponse(int responseCode, List<String> skus, String responseApi, String message, boolean restorePurchase) {
        if (restorePurchase) {
            if (listQueuePurchase.isEmpty()) {
                billingClient.endConnection();
            }
        } else {
            billingClient.endConnection();
        }

        DialogUtils.dismissCurrentDialog();
        DebugLog.loge("status: " + responseCode);
        DebugLog.loge("responseApi: " + responseApi);
        DebugLog.loge("size: " + skus.size());
        for (String sku : skus) {
            DebugLog.loge("sku: " + sku);
        }

        if (message.isEmpty()) {
            switch (responseCode) {
                case -3:
                    message = Common.getStringRs(context, "purchase_failed_2");
                    break;
                case -1:
                    message = Common.getStringRs(context, R.string.purchase_canceled);
                    break;
                case 0:
                    message = Common.getStringRs(context, R.string.purchase_success);
                    break;
                case 1:
                    message = Common.getStringRs(context, R.string.purchase_already_owned);
                    break;
                case -2:
                    message = Common.getStringRs(context, R.string.purchase_failed);
                    break;
            }
        }

        String finalMessage = message;

        // New purchases show a bottom sheet first and pass restorePurchase false once the sheet is
        // confirmed; restores, or an instance without an activity, call onPurchaseResult right
        // away.
        if (activity != null && !restorePurchase) {
            activity.runOnUiThread(() -> {
                DialogUtils.showInfoBottomSheetDialog(InAppPurchase.this,
                        Common.getStringRs(context, R.string.tab_info),
                        finalMessage,
                        (isSuccess, data1, data2) -> {
                            if (isSuccess) {
                                if (response != null)
                                    response.onPurchaseResult(responseCode, skus, responseApi, false);
                            }
                        });
            });
        } else {
            response.onPurchaseResult(responseCode, skus, responseApi, restorePurchase);
        }
    }


    /**
     * Callback that handlePurchase invokes when it finishes handling a purchase.
     */
    interface HandlePurchaseResponse {
        void completed();
    }
}
