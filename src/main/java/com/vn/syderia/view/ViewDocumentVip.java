/*
 * Shows the VIP-only entries from the cached LIST_MOTO_DATA list, above an upsell panel for users
 * who are neither VIP nor on trial. The host must be a HomeActivity, which this view calls back to
 * for removing ads and restoring purchases. checkView sets the panel's texts and button visibility
 * and then loads the list on the calling thread. The buttons open a tutorial video or the account
 * update screen, send an activation code to the server, start a subscription purchase, or restore
 * purchases. Any success sets the global VIP flags in Common, and onResume then re-evaluates the
 * panel.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.activity.UpdateAccountActivity;
import com.vn.syderia.activity.VideoPlayerActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.InAppPurchase;
import com.vn.syderia.common.PurchaseResponse;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_document_vip)
public class ViewDocumentVip extends BaseViewLayout {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListDynamicAdapter adapterV2;

    @BindView(R.id.view_vip)
    LinearLayout viewVip;

    @BindView(R.id.tvOr)
    TextView tvOr;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvTutorial)
    TextView tvTutorial;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnPurchase)
    Button btnPurchase;
    @BindView(R.id.btnTrial)
    Button btnTrial;
    InAppPurchase inAppPurchase;
    HomeActivity activity;
    public ViewDocumentVip(Context context) {
        super(context);
        // Any host other than HomeActivity throws ClassCastException here.
        activity = (HomeActivity) context;

        initView();

        checkView();
    }

    public void initView() {
        // Setting a click listener makes the panel clickable, so taps on it are consumed by it
        // rather than reaching views behind it.
        viewVip.setOnClickListener(v -> DebugLog.loge("_"));
    }

    public void checkView() {
        // If the layout did not bind, all setup and the first load are skipped and only a log line
        // is written.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setOnRefreshListener(this::getData);


            boolean showTrial = Common.show_trial(context);

            viewRoot.findViewById(R.id.btnTrial).setVisibility(showTrial ? View.VISIBLE : View.GONE);

            String s = "";
            // Adds an English plural to the trial button text. With trial_months "3" the formatted
            // text gets "s" appended; with "1" it does not. The check is a string comparison, so
            // "01" would still get the "s".
            if (Common.getLanguage(context).equals("en") && !Common.check_app_config(context, "trial_months").equals("1")) {
                s = "s";
            }

            tvOr.setText(Common.getStringRs(context, R.string.or));
            tvText.setText(Common.getStringRs(context, "circuit_description"));
            tvTutorial.setText(Common.getStringRs(context, R.string.guide_get_code));

            btnUpdate.setText(Common.getStringRs(context, R.string.vip_suggest_btn_1));
            btnPurchase.setText(Common.getStringRs(context, "input_active_code"));
            btnTrial.setText(
                    String.format(Common.getStringRs(context, R.string.vip_suggest_btn_2), Common.check_app_config(context, "trial_months")) + s
            );
            // The purchase section and the trial button are shown alternately: one is visible only
            // when the other is hidden.
            viewRoot.findViewById(R.id.viewPurchase).setVisibility(btnTrial.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            // Users already verified for the smart tool no longer see the code-entry section.
            if (Common.getUserInfo(context).isVerifySmartTool()) {
                viewRoot.findViewById(R.id.view_input_smart_tool_code).setVisibility(View.GONE);
            }
            getData();
        } else {
            DebugLog.loge("swipe_refresh_layout == null");
        }
    }

    void getData() {
        // Unlike ViewDocumentNew, the cached list is parsed on the calling thread. A missing key
        // yields "".
        initData(JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_MOTO_DATA, "")));
    }

    public void screenCheck() {
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            //Tablet
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            //Điện thoại
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    /**
     * Rebuilds the same list instance on each call, keeping only objects whose "vip_content" is
     * the string "1". For example, entries with "1", "0" and no such field leave just the first.
     * The adapter is created once; later calls only notify it.
     */
    public void initData(JSONArray arrayData) {
        screenCheck();

        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        for (int i = 0; i < arrayData.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(arrayData, i);
            if (JsonUtils.getStringInJsonObj(jsonObject, "vip_content").equals("1")) {
                arrayList.add(jsonObject);
            }
        }

        if (adapterV2 == null) {
            adapterV2 = new ListDynamicAdapter(context, arrayList, "", (object, position) -> {
                Intent intent = new Intent(context, ListMotorcycleActivity.class);

                final Bundle bundle = new Bundle();
                // The tapped entry's "id" and "name" go to ListMotorcycleActivity, with type
                // "VIP".
                bundle.putString("hang_xe_id", Utils.getStringFromJSONObject(context, object, "id"));
                bundle.putString("hang_xe_name", Utils.getStringFromJSONObject(context, object, "name"));
                bundle.putString("type", "VIP");
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            lstView.setAdapter(adapterV2);
        } else {
            adapterV2.notifyDataSetChanged();
        }
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @OnClick(R.id.tvTutorial)
    void btnShowTutorial() {
        Utils.animationView(findViewById(R.id.tvTutorial), ()->{
            String link_get_smartcode_tutorial = Common.check_app_config(context, "link_get_smartcode_tutorial");
            // An empty or whitespace-only link makes the tap do nothing.
            if (link_get_smartcode_tutorial.trim().isEmpty()) {
                return;
            }
            Intent intent = new Intent(context, VideoPlayerActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putString("video_name", Common.getStringRs(context, R.string.guide_get_code));
            bundle.putString("video_url", link_get_smartcode_tutorial);

            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @OnClick(R.id.btnUpdate)
    void btnUpdateClicked() {
        Utils.animationView(findViewById(R.id.btnUpdate), ()->{
            Intent intent = new Intent(context, UpdateAccountActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putString("type_update", "update_smart_tool");

            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @OnClick(R.id.btnTrial)
    void btnTrialClicked() {
        Utils.animationView(findViewById(R.id.btnTrial), ()->{
            Intent intent = new Intent(context, UpdateAccountActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putString("type_update", "update_trial");

            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @OnClick(R.id.btnInputCode)
    void btnInputCodeClicked() {
        Utils.animationView(findViewById(R.id.btnInputCode), ()->{
            // The dialog returns whether it was confirmed and the entered code. Only a confirmed
            // code is sent to the server for activation.
            DialogUtils.showDialogActiveVip(context, Common.getStringRs(context, R.string.tab_vip), (isOk, text) -> {
                UtilLibs.hideKeyboard(activity);
                if (isOk) {
                    Network.get(context, Network.activeVip(String.valueOf(text), "vip"), (
                            isSuccess,
                            result) -> {
                        if (isSuccess) {
                            JSONObject obj = JsonUtils.parseJsonObject(result);
                            // The server signals success with errCode "0". That sets the three
                            // global flags below, and the returned expired_vip is put into user
                            // data parsed from preferences.
                            if (JsonUtils.getStringInJsonObj(obj, "errCode").equals("0")) {
                                // SUCCESS
                                JSONObject userData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, ""));
                                JsonUtils.putObject(userData, "expired_vip", JsonUtils.getStringInJsonObj(obj, "expired_vip"));

                                Common.isUserVip = true;
                                Common.showAds = false;
                                Common.isUserActiveCode = true;
                            }

                            // The server's "msg" is always shown. The view is re-evaluated only
                            // when the user confirms and the activation had succeeded.
                            DialogUtils.showInfoBottomSheetDialog(context, "", Utils.getStringFromJSONObject(context, obj, "msg"), (isConfirmed, value, value1) -> {
                                if (isConfirmed && JsonUtils.getStringInJsonObj(obj, "errCode").equals("0")) {
                                    onResume();
                                }
                            });
                        } else {
                            // A network failure shows a generic error and leaves the VIP flags
                            // unchanged.
                            DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error), (isConfirmed, value, value1) -> {
                                DebugLog.loge(value);
                            });
                        }
                    });
                }
            });
        });
    }

    @OnClick(R.id.btnPurchase)
    void btnPurchaseClicked() {
        Utils.animationView(findViewById(R.id.btnPurchase), ()->{
            // Uses the same dialog as code entry, but two reserved values start a subscription
            // purchase or a purchase restore instead of a server activation.
            DialogUtils.showDialogActiveVip(context, Common.getStringRs(context, R.string.tab_vip), (onPositive, value) -> {
                UtilLibs.hideKeyboard(activity);
                if (onPositive) {
                    if (String.valueOf(value).equals("allmoto_purchase_yearly")) {
                        purchase();
                        return;
                    }
                    if (String.valueOf(value).equals("allmoto_restore_purchase")) {
                        checkPurchase();
                        return;
                    }

                    // The progress dialog is dismissed first thing in the response callback,
                    // whether or not the request succeeded.
                    DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
                    Network.get(context, Network.activeVip(String.valueOf(value), "vip"), (
                            isSuccess,
                            result) -> {
                        DialogUtils.dismissCurrentDialog();
                        if (isSuccess) {
                            JSONObject obj = JsonUtils.parseJsonObject(result);
                            if (JsonUtils.getStringInJsonObj(obj, "errCode").equals("0")) {
                                // SUCCESS
                                JSONObject userData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, ""));
                                JsonUtils.putObject(userData, "expired_vip", JsonUtils.getStringInJsonObj(obj, "expired_vip"));

                                Common.isUserVip = true;
                                Common.showAds = false;
                                Common.isUserActiveCode = true;
                            }

                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Utils.getStringFromJSONObject(context, obj, "msg"), (isConfirmed, value2, value1) -> {
                                if (isConfirmed && JsonUtils.getStringInJsonObj(obj, "errCode").equals("0")) {
                                    onResume();
                                }
                            });
                        } else {
                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Common.getStringRs(context, R.string.expected_error), (isConfirmed, value2, value1) -> {
                                DebugLog.loge(value2);
                            });
                        }
                    });
                }
            });
        });
    }

    /**
     * Drops any earlier billing helper and creates a new one. The purchase flow for
     * VIEW_CIRCUIT_SUB starts only once a non-empty product list arrives and the helper is still
     * set.
     */
    void purchase() {
        inAppPurchase = null;
        inAppPurchase = new InAppPurchase(context, new PurchaseResponse() {
            @Override
            public void onFetchProductList(List<ProductDetails> products) {
                if (products.size() > 0) {
                    if (inAppPurchase != null) {
                        inAppPurchase.purchase(activity, Common.Keys.VIEW_CIRCUIT_SUB.name());
                    }
                }
            }

            @Override
            public void onPurchaseResult(int responseCode, List<String> ids, String message, boolean pending) {
                // Only an OK response with a non-empty message is handled. The message is parsed
                // as JSON, and "success" equal to "true" makes "data_update" supply user_vip and
                // expired_vip to Common.updateUserInfo before the flags are set and ads removed.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (message.length() > 0) {
                        JSONObject objectPurchase = JsonUtils.parseJsonObject(message);
                        if (JsonUtils.getStringInJsonObj(objectPurchase, "success").equals("true")) {
                            JSONObject dataUpdate = JsonUtils.getJSONObjectFromJSONObject(objectPurchase, "data_update");

                            JSONObject data = new JSONObject();
                            JsonUtils.putObject(data, "user_vip", JsonUtils.getStringInJsonObj(dataUpdate, "user_vip"));
                            JsonUtils.putObject(data, "expired_vip", JsonUtils.getStringInJsonObj(dataUpdate, "expired_vip"));
                            Common.updateUserInfo(context, data);

                            Common.isUserVip = true;
                            Common.showAds = false;
                            onResume();
                            activity.removeAds();
                        }
                        // A pending purchase with queued work keeps the helper alive to process
                        // the queue. Otherwise the helper is released.
                        if (pending && inAppPurchase.checkQueuePurchase()) {
                            inAppPurchase.checkQueuePurchase(true);
                        } else {
                            inAppPurchase = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * Restoring is delegated to the hosting HomeActivity with true.
     */
    void checkPurchase() {
        activity.checkPurchase(true);
    }

    @OnClick(R.id.btnRestore)
    void btnRestoreClicked() {
        Utils.animationView(findViewById(R.id.btnRestore), ()->{
            checkPurchase();
        });
    }

    public void checkUserVip() {
        // onResume is passed as the callback, so the panel is refreshed after Common.checkUserVip.
        Common.checkUserVip(context, this::onResume);
    }

    public void onResume() {
        DebugLog.loge(Common.isUserVip + "_" + Common.isUserTrial);
        if (viewVip != null) {
            // The upsell panel is hidden for VIP and trial users alike.
            viewVip.setVisibility((Common.isUserVip || Common.isUserTrial) ? View.GONE : View.VISIBLE);
        }
        // A user who has already had a trial loses the trial button. This runs after checkView and
        // can override what show_trial allowed there.
        if (Common.getUserInfo(context).isTrial()) {
            viewRoot.findViewById(R.id.btnTrial).setVisibility(View.GONE);
        }

        String s = "";
        if (Common.getLanguage(context).equals("en") && !Common.check_app_config(context, "trial_months").equals("1")) {
            s = "s";
        }
        btnTrial.setText(
                String.format(Common.getStringRs(context, R.string.vip_suggest_btn_2), Common.check_app_config(context, "trial_months")) + s
        );
        // Recomputed after the trial button may have been hidden above, so the purchase section
        // takes its place.
        viewRoot.findViewById(R.id.viewPurchase).setVisibility(btnTrial.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        if (activity != null) {
            // Asks the host to drop its ads after any status refresh, including the one that
            // follows a successful activation or purchase.
            activity.removeAds();
        }
    }

    @Override
    public void checkLocale() {

    }
}
