/*
 * Sells one-time (INAPP) products with ids REGISTER_COURSE_1 to REGISTER_COURSE_10 through Google
 * Play Billing and confirms each with the app's server. The constructor connects a BillingClient
 * and fetches those products. purchase(String, …) stores item_id and item_type and then launches
 * the flow for the matching product. purchasesUpdated passes each returned purchase straight to
 * handlePurchase, with no queue. handlePurchase posts the purchase JSON with the stored item
 * fields to the server, consumes the purchase when the server answers success "true", and reports
 * through onPurchaseResponse. onPurchaseResponse ends the billing connection on every call.
 */
package com.vn.syderia.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.vn.syderia.R;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends ContextWrapper so the instance can be passed as a Context to dialogs and to
 * Network.postBase64.
 */
public class InAppPurchase2 extends ContextWrapper {
    PurchaseResponse response;
    Activity activity;
    Context context;

    BillingClient billingClient;
    List<ProductDetails> listProductDetails = new ArrayList<>();

    /**
     * Per-instance record of the last handled purchase, used to skip a second delivery with the
     * same order id and token.
     */
    Purchase lastPurchase;

    /**
     * item_id and item_type hold the values from the latest purchase call and are sent with
     * whichever purchase handlePurchase checks next.
     */
    String item_id = "";
    String item_type = "";

    public InAppPurchase2(Context base, PurchaseResponse response) {
        super(base);

        this.context = base;
        this.response = response;
        // The constructor needs base to be an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;

        init();
    }

    /**
     * Products are fetched only after setup returns OK, and flow results go to purchasesUpdated.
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
     * item_id and item_type are stored before the lookup so they are set when handlePurchase runs;
     * an empty product list reports -2 with the given sku, and an unmatched sku launches nothing.
     */
    public void purchase(Activity activity, String sku, String item_id, String item_type) {
        DebugLog.loge(item_id);
        DebugLog.loge(item_type);
        DebugLog.loge(sku);

        this.item_id = item_id;
        this.item_type = item_type;
        this.activity = activity;

        if (!listProductDetails.isEmpty()) {
            for (ProductDetails productDetails : listProductDetails) {
                // Case-insensitive match, so "register_course_1" finds "REGISTER_COURSE_1".
                if (productDetails.getProductId().equalsIgnoreCase(sku)) {
                    purchase(activity, productDetails);
                }
            }
        } else {
            onPurchaseResponse(-2, new ArrayList<>(Collections.singletonList(sku)), "");
        }
    }

    /**
     * One-time products need no offer token; the launch result is ignored, and the outcome arrives
     * in purchasesUpdated.
     */
    void purchase(Activity activity, ProductDetails productDetails) {
        BillingFlowParams billingFlowParams
                = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()))
                .build();

        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Queries ten fixed ids as INAPP; if none are found, code -3 is reported, which shows
     * purchase_failed_2 and ends the connection.
     */
    void getSkusList() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_1")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_2")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_3")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_4")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_5")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_6")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_7")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_8")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_9")
                .setProductType(BillingClient.ProductType.INAPP).build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("REGISTER_COURSE_10")
                .setProductType(BillingClient.ProductType.INAPP).build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            // Cleared before filling so that a repeated fetch replaces the list instead of adding
            // to it.
            listProductDetails.clear();
            if (!productDetailsList.isEmpty()) {
                listProductDetails.addAll(productDetailsList);

                DebugLog.loge("List size = " + productDetailsList.size());

                // checkPurchase is called for each product found and only logs its id.
                for (ProductDetails item : productDetailsList) {
                    checkPurchase(item.getProductId());
                }

                if (response != null)
                    response.onFetchProductList(listProductDetails);
            } else {
                DebugLog.loge("List size = 0");
                DebugLog.loge("context ? " + (context == null ? "null" : "not null"));
                onPurchaseResponse(-3, new ArrayList<>(), "");
            }
        });
    }

    void checkPurchase(String productId) {
        DebugLog.loge(productId);
    }

    /**
     * OK results are handled one purchase at a time; USER_CANCELED reports -1; every other code,
     * including ITEM_ALREADY_OWNED, reports -2.
     */
    void purchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        DebugLog.loge(billingResult.getResponseCode());
        DebugLog.loge(billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            DebugLog.loge("USER_CANCELED");
            onPurchaseResponse(-1,
                    purchases == null ? new ArrayList<>() : purchases.isEmpty() ? new ArrayList<>() : purchases.get(0).getProducts(),
                    "");
        } else {
            DebugLog.loge("OTHER_ERROR");
            onPurchaseResponse(-2,
                    purchases == null ? new ArrayList<>() : purchases.isEmpty() ? new ArrayList<>() : purchases.get(0).getProducts(),
                    "");
        }
    }

    /**
     * Returns early for a repeat of lastPurchase; only a purchase in PURCHASED state goes to the
     * server, and any other state reports -2.
     */
    void handlePurchase(Purchase purchase) {
        DebugLog.loge(purchase.getOriginalJson());
        // Skip a purchase that was just handled
        if (lastPurchase != null) {
            if (lastPurchase.getOrderId().equals(purchase.getOrderId())) {
                if (lastPurchase.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                    return;
                }
            }
        }

        lastPurchase = purchase;

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));

            JSONObject jsonObject = JsonUtils.parseJsonObject(purchase.getOriginalJson());
            // The server request is the Play purchase JSON plus purchaseType "products" and the
            // stored itemId and itemType.
            JsonUtils.putObject(jsonObject, "purchaseType", "products");
            JsonUtils.putObject(jsonObject, "itemId", item_id);
            JsonUtils.putObject(jsonObject, "itemType", item_type);

            Network.postBase64(this, Network.check_purchase(), jsonObject, (success, responseJson) -> {
                // The progress dialog is closed here because onPurchaseResponse in this class does
                // not close it.
                DialogUtils.dismissCurrentDialog();
                if (success) {
                    JSONObject data = JsonUtils.parseJsonObject(responseJson);
                    String success2 = JsonUtils.getStringInJsonObj(data, "success");
                    // Only the literal string "true" in the response's success field leads to
                    // consumption.
                    if (success2.equals("true")) {
                        DebugLog.loge("consumeAsync..");

                        // Consuming the purchase lets the product be bought again; OK is reported
                        // only after consumption succeeds, and a failed consume reports -2 with an
                        // empty response even though the server accepted.
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();

                        billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                DebugLog.loge("Success");
                                onPurchaseResponse(BillingClient.BillingResponseCode.OK,
                                        purchase.getProducts(), responseJson, Utils.getStringFromJSONObject(context, JsonUtils.parseJsonObject(responseJson), "msg"));
                            } else {
                                DebugLog.loge("getResponseCode: " + billingResult.getResponseCode());
                                onPurchaseResponse(-2,
                                        purchase.getProducts(), "");
                            }
                        });
                    } else {
                        onPurchaseResponse(-2,
                                purchase.getProducts(), responseJson, Utils.getStringFromJSONObject(context, JsonUtils.parseJsonObject(responseJson), "msg"));
                    }
                } else {
                    onPurchaseResponse(-2, purchase.getProducts(), "");
                }
            });
        } else {
            // Pending and other non-purchased states are reported as failures with code -2.
            DebugLog.loge("getPurchaseState: " + purchase.getPurchaseState());
            onPurchaseResponse(-2, purchase.getProducts(), "");
        }
    }

    /**
     * Same as the four-argument form with an empty message, so a default message is chosen from
     * the code.
     */
    public void onPurchaseResponse(int responseCode, List<String> skus, String responseApi) {
        onPurchaseResponse(responseCode, skus, responseApi, "");
    }

    /**
     * Ends the billing connection on every result. An empty message becomes a string for codes -3,
     * -1, 0 or -2; for example -3 gives purchase_failed_2, and any other code keeps the empty
     * text.
     */
    public void onPurchaseResponse(int responseCode, List<String> skus, String responseApi, String message) {
        billingClient.endConnection();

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
                case -2:
                    message = Common.getStringRs(context, R.string.purchase_failed);
                    break;
            }
        }

        String finalMessage = message;

        // Without an activity the result goes straight to onPurchaseResult; otherwise a bottom
        // sheet is shown and the result is sent only when the sheet is confirmed.
        if (activity == null) {
            response.onPurchaseResult(responseCode, skus, responseApi, false);
        } else {
            activity.runOnUiThread(() -> {
                DialogUtils.showInfoBottomSheetDialog(InAppPurchase2.this,
                        Common.getStringRs(context, R.string.tab_info),
                        finalMessage,
                        (isSuccess, data1, data2) -> {
                            if (isSuccess) {
                                if (response != null)
                                    response.onPurchaseResult(responseCode, skus, responseApi, false);
                            }
                        });
            });
        }
    }
}
