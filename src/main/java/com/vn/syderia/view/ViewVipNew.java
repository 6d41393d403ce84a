/*
 * Shows the VIP document screen: a grid of cached market entries whose "vip" field is "yes", above
 * a panel of trial, account-update, activation-code and purchase buttons. The constructor runs
 * checkView, which labels the buttons, starts getData and asks for the user's VIP status with
 * onResume as the callback. getData reads and filters the cache on a worker thread and posts the
 * result to the main thread, where reloadDataView refills arrayList and builds or notifies the
 * adapter. A successful activation code or purchase sets the static Common flags and calls
 * onResume, which hides the panel and relabels the trial button.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.vn.syderia.activity.ListDynamicActivity;
import com.vn.syderia.activity.UpdateAccountActivity;
import com.vn.syderia.activity.VideoPlayerActivity;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.InAppPurchase;
import com.vn.syderia.common.PurchaseResponse;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The constructor casts the Context to HomeActivity, so this view can only be created inside a
 * HomeActivity; any other Context throws ClassCastException.
 */
@Layout(R.layout.view_document_vip)
public class ViewVipNew extends BaseViewLayout {
    @BindView(R.id.btnTrial)
    Button btnTrial;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnPurchase)
    Button btnPurchase;
    @BindView(R.id.tvTutorial)
    TextView tvTutorial;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.view_vip)
    LinearLayout viewVip;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvOr)
    TextView tvOr;
    @BindView(R.id.frRoot)
    FrameLayout frRoot;
    /**
     * Stays null until the first reloadDataView call, which creates it once; later reloads only
     * notify it.
     */
    ListDynamicNewAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled on the main thread
     * and never reassigned once the adapter exists.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    HomeActivity activity;
    /**
     * Holds the current billing session; purchase() replaces it, and the purchase callback sets it
     * to null once no queued purchases remain.
     */
    InAppPurchase inAppPurchase;

    public ViewVipNew(Context context) {
        super(context);
        this.activity = (HomeActivity) context;
        initView();
        checkView();
    }

    @Override
    public void checkLocale() {

    }

    public void initView() {
        // Setting a listener makes the panel clickable, so taps on its empty area are handled here
        // (only logged) and do not reach views behind it.
        viewVip.setOnClickListener(view -> DebugLog.loge("_"));
    }

    public void checkView() {
        // Without the refresh layout the method returns before any label, data load or VIP check.
        // Each swipe reruns only getData, not the VIP check.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setOnRefreshListener(this::getData);
        } else {
            DebugLog.loge("swipe_refresh_layout == null");
            return;
        }
        // The trial button shows if either config check passes; show_trial_new is only consulted
        // when show_trial returns false.
        boolean showTrial = Common.show_trial(context);
        if (!showTrial) {
            showTrial = Common.show_trial_new(context);
        }
        DebugLog.loge("showTrial: " + showTrial);
        viewRoot.findViewById(R.id.btnTrial).setVisibility(showTrial ? View.VISIBLE : View.GONE);
        tvOr.setText(Common.getStringRs(context, R.string.or));
        tvText.setText(Common.getStringRs(context, "circuit_description"));
        tvTutorial.setText(Common.getStringRs(context, R.string.guide_get_code));
        btnUpdate.setText(Common.getStringRs(context, R.string.vip_suggest_btn_1));
        btnPurchase.setText(Common.getStringRs(context, "input_active_code"));
        String time = Common.check_app_config(context, "trial_months");
        String s = "";
        // Plural suffix for English only: trial_months "3" gives the formatted text plus "s", "1"
        // gives none. The "s" goes at the end of the whole formatted string, not right after the
        // number.
        if (Common.getLanguage(context).equals("en")) {
            if (!time.equals("1")) {
                s = "s";
            }
        }
        btnTrial.setText(String.format(Common.getStringRs(context, R.string.vip_suggest_btn_2), time) + s);
        // Users already verified for the smart tool no longer see the code entry section.
        if (Common.getUserInfo(context).isVerifySmartTool()) {
            viewRoot.findViewById(R.id.view_input_smart_tool_code).setVisibility(View.GONE);
        }
        // getData returns before the list is loaded. checkUserVip then refreshes the panel through
        // onResume once the status is known.
        getData();
        checkUserVip();
    }

    /**
     * Creates a new single-thread executor on each call. shutdown() still lets the submitted task
     * finish, and the thread then ends. The Handler is bound to the main looper so initData can
     * post its result back to the UI thread.
     */
    void getData() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            JSONObject jsonObject = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, ""));
            JSONArray jArray = JsonUtils.getJSONArrayFromJSONObject(jsonObject, "market_data");
            initData(jArray, handler);
        });
        executor.shutdown();
    }

    /**
     * Four columns only for a tablet in landscape; every other case uses two. A new layout manager
     * is set on each call, so the grid follows the current orientation.
     */
    public void screenCheck() {
        if (Utils.isLandscape(context)) {
            if (Utils.isTablet(context)) {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        } else {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    /**
     * Runs on the executor thread. An entry is kept only if its "vip" string equals "yes" exactly,
     * so "Yes" or a missing field drops it. Results go into a local list so the shared arrayList
     * is not touched off the main thread.
     */
    void initData(JSONArray jArray, Handler handler) {
        DebugLog.loge(jArray);
        ArrayList<JSONObject> filtered = new ArrayList<>();
        ArrayList<JSONObject> arrayJsonObject = JsonUtils.parseJSONArrayToArrayListJSON(jArray);
        if (Utils.isLandscape(context)) {
            Utils.isTablet(context);
        }
        for (JSONObject objJson : arrayJsonObject) {
            if (!JsonUtils.getStringInJsonObj(objJson, "vip").equals("yes"))
                continue;
            filtered.add(objJson);
        }
        // The clear, refill and adapter update all run together on the main thread. This keeps the
        // adapter from seeing a half-filled list.
        handler.post(() -> {
            if (arrayList == null) arrayList = new ArrayList<>();
            arrayList.clear();
            arrayList.addAll(filtered);
            reloadDataView();
        });
    }

    /**
     * Must run on the main thread. The adapter is built once with arrayList. Later calls only
     * notify, because initData() posts a clear and refill of that same list object instead of
     * assigning a new one.
     */
    void reloadDataView() {
        screenCheck();
        if (adapter == null) {
            // A tap opens ListDynamicActivity with the item's "code" as id, the localized
            // "tab_vip" text as name, and the item's "hang_xe_ids".
            adapter = new ListDynamicNewAdapter(context, arrayList, "", (item, position) -> {
                Intent intent = new Intent(context, ListDynamicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", Utils.getStringFromJSONObject(context, item, "code"));
                bundle.putString("name", Common.getStringRs(context, "tab_vip"));
                bundle.putString("type_doc", "VIP");
                bundle.putString("type", "LIST_MANUFACTURER");
                bundle.putString("hang_xe_ids", JsonUtils.getStringInJsonObj(item, "hang_xe_ids"));
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Stops the spinner after a swipe-triggered reload; the first load never started it.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Plays the tap animation, then opens the video player with the configured tutorial link. A
     * blank or whitespace-only link does nothing.
     */
    @OnClick(R.id.tvTutorial)
    void btnShowTutorial() {
        Utils.animationView(findViewById(R.id.tvTutorial), () -> {
            String url = Common.check_app_config(context, "link_get_smartcode_tutorial");
            if (url.trim().isEmpty()) return;
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("video_name", Common.getStringRs(context, R.string.guide_get_code));
            bundle.putString("video_url", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * Opens the account update screen in "update_smart_tool" mode; btnTrialClicked uses the same
     * screen in "update_trial" mode.
     */
    @OnClick(R.id.btnUpdate)
    void btnUpdateClicked() {

        Utils.animationView(findViewById(R.id.btnUpdate), () -> {
            Intent intent = new Intent(context, UpdateAccountActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type_update", "update_smart_tool");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @OnClick(R.id.btnTrial)
    void btnTrialClicked() {
        Utils.animationView(findViewById(R.id.btnTrial), () -> {
            Intent intent = new Intent(context, UpdateAccountActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type_update", "update_trial");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * The confirmed dialog text is sent as a "vip" activation code. An errCode of "0" counts as
     * success and sets the VIP, no-ads and active-code flags.
     */
    @OnClick(R.id.btnInputCode)
    void btnInputCodeClicked() {
        Utils.animationView(findViewById(R.id.btnInputCode), () -> DialogUtils.showDialogActiveVip(context, Common.getStringRs(context, R.string.tab_vip), (isConfirm, data) -> {
            UtilLibs.hideKeyboard(activity);
            if (isConfirm) {
                String code = String.valueOf(data);
                Network.get(context, Network.activeVip(code, "vip"), (isSuccess, json) -> {
                    if (isSuccess) {
                        JSONObject resultObj = JsonUtils.parseJsonObject(json);
                        if (JsonUtils.getStringInJsonObj(resultObj, "errCode").equals("0")) {
                            JsonUtils.putObject(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), "expired_vip", JsonUtils.getStringInJsonObj(resultObj, "expired_vip"));
                            Common.isUserVip = true;
                            Common.showAds = false;
                            Common.isUserActiveCode = true;
                        }
                        String msg = Utils.getStringFromJSONObject(context, resultObj, "msg");
                        // The server's message is shown for both success and failure. onResume
                        // runs only when the user confirms the sheet and errCode was "0".
                        DialogUtils.showInfoBottomSheetDialog(context, "", msg, (success, value, position) -> {
                            if (success) {
                                if (JsonUtils.getStringInJsonObj(resultObj, "errCode").equals("0")) {
                                    onResume();
                                }
                            }
                        });
                    } else {
                        // A failed request shows the generic error text; the sheet's callback only
                        // logs.
                        DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error), ((result, value, position) -> {
                            DebugLog.loge(value);
                        }));
                    }
                });
            }
        }));
    }

    /**
     * The dialog result acts as a command: "allmoto_purchase_yearly" starts a purchase,
     * "allmoto_restore_purchase" restores one, and any other text is sent as an activation code.
     * This code path shows a progress dialog until the response arrives.
     */
    @OnClick(R.id.btnPurchase)
    void btnPurchaseClicked() {
        Utils.animationView(findViewById(R.id.btnPurchase), () -> DialogUtils.showDialogActiveVip(context, Common.getStringRs(context, R.string.tab_vip), (isConfirm, data) -> {
            UtilLibs.hideKeyboard(activity);
            if (isConfirm) {
                if (String.valueOf(data).equals("allmoto_purchase_yearly")) {
                    purchase();
                } else if (String.valueOf(data).equals("allmoto_restore_purchase")) {
                    checkPurchase();
                } else {
                    DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
                    Network.get(context, Network.activeVip(String.valueOf(data), "vip"), (isSuccess, json) -> {
                        DialogUtils.dismissCurrentDialog();
                        if (isSuccess) {
                            JSONObject resultObj = JsonUtils.parseJsonObject(json);
                            if (JsonUtils.getStringInJsonObj(resultObj, "errCode").equals("0")) {
                                JsonUtils.putObject(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), "expired_vip", JsonUtils.getStringInJsonObj(resultObj, "expired_vip"));
                                Common.isUserVip = true;
                                Common.showAds = false;
                                Common.isUserActiveCode = true;
                            }
                            String msg = Utils.getStringFromJSONObject(context, resultObj, "msg");
                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), msg, (success, value, position) -> {
                                if (success) {
                                    if (JsonUtils.getStringInJsonObj(resultObj, "errCode").equals("0")) {
                                        onResume();
                                    }
                                }
                            });
                        } else {
                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Common.getStringRs(context, R.string.expected_error), ((result, value, position) -> {
                                DebugLog.loge(value);
                            }));
                        }
                    });
                }
            }
        }));
    }

    /**
     * Starts a new billing session. The purchase flow for VIEW_CIRCUIT_SUB launches only after a
     * non-empty product list is fetched; an empty list ends it silently.
     */
    void purchase() {
        inAppPurchase = null;
        inAppPurchase = new InAppPurchase(context, new PurchaseResponse() {
            @Override
            public void onFetchProductList(List<ProductDetails> productList) {
                if (productList.size() > 0) {
                    if (inAppPurchase != null) {
                        inAppPurchase.purchase(activity, Common.Keys.VIEW_CIRCUIT_SUB.name());
                    }
                }
            }

            @Override
            public void onPurchaseResult(int responseCode, List<String> list, String data, boolean hasMore) {
                // Only response code 0 with a non-empty payload is handled. If "success" is
                // "true", user_vip and expired_vip from "data_update" are written to the user info
                // before the flags and ads are updated.
                if (responseCode == 0 && !data.isEmpty()) {
                    JSONObject resultObj = JsonUtils.parseJsonObject(data);
                    if (JsonUtils.getStringInJsonObj(resultObj, "success").equals("true")) {
                        JSONObject data_update = JsonUtils.getJSONObjectFromJSONObject(resultObj, "data_update");
                        JSONObject jObj = new JSONObject();
                        JsonUtils.putObject(jObj, "user_vip", JsonUtils.getStringInJsonObj(data_update, "user_vip"));
                        JsonUtils.putObject(jObj, "expired_vip", JsonUtils.getStringInJsonObj(data_update, "expired_vip"));
                        Common.updateUserInfo(context, jObj);
                        Common.isUserVip = true;
                        Common.showAds = false;
                        onResume();
                        activity.removeAds();
                    }
                    // If more results are pending, the next queued purchase is processed on the
                    // same session. Otherwise the session is released. Other response codes leave
                    // it in place.
                    if (hasMore) {
                        if (inAppPurchase.checkQueuePurchase()) {
                            inAppPurchase.checkQueuePurchase(true);
                        } else {
                            inAppPurchase = null;
                        }
                    } else {
                        inAppPurchase = null;
                    }
                }
            }
        });
    }

    /**
     * Restore is delegated to the host activity; the true argument is passed through unchanged.
     */
    void checkPurchase() {
        activity.checkPurchase(true);
    }

    @OnClick(R.id.btnRestore)
    void btnRestoreClicked() {
        Utils.animationView(findViewById(R.id.btnRestore), this::checkPurchase);
    }

    public void checkUserVip() {
        Common.checkUserVip(context, this::onResume);
    }

    /**
     * The VIP panel is hidden, and the gray border used, when the user is VIP or on trial.
     * Otherwise the panel shows with a white border.
     */
    public void onResume() {
        DebugLog.loge(Common.isUserVip + "_" + Common.isUserTrial);
        if (viewVip != null) {
            viewVip.setVisibility(Common.isUserVip || Common.isUserTrial ? View.GONE : View.VISIBLE);
        }
        frRoot.setBackground(UtilLibs.getDrawable(context, Common.isUserVip || Common.isUserTrial ? R.drawable.border_button_gray : R.drawable.border_button_white));
        // This only hides the trial button; nothing here shows it again, so checkView's earlier
        // choice stands for users not on trial.
        if (Common.getUserInfo(context).isTrial()) {
            viewRoot.findViewById(R.id.btnTrial).setVisibility(View.GONE);
        }
        String time = Common.check_app_config(context, "trial_months");
        String s = "";
        if (Common.getLanguage(context).equals("en")) {
            if (!time.equals("1")) {
                s = "s";
            }
        }
        btnTrial.setText(String.format(Common.getStringRs(context, R.string.vip_suggest_btn_2), time) + s);
        // Runs after every refresh, including the status check from the constructor, so ads are
        // removed each time this view resumes.
        if (activity != null) activity.removeAds();
    }
}
