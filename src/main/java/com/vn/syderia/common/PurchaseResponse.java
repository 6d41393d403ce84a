package com.vn.syderia.common;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Callback of InAppPurchase / InAppPurchase2.
 */
public interface PurchaseResponse {
    /**
     * The product details returned by the billing library for the queried products.
     */
    void onFetchProductList(List<ProductDetails> productDetailsList);

    /**
     * responseCode is the billing response code (0 = OK, negative values are local failures),
     * productIds the products of the purchase, data the server answer to the purchase check
     * ("" when there is none) and hasMore whether more purchases are queued.
     */
    void onPurchaseResult(int responseCode, List<String> productIds, String data, boolean hasMore);
}
