/*
 * Browses a course catalogue as a stack of list views. The category tree and its base path come
 * from SharedPreference and the activated courses from SharedPreferenceSecure. Each level is
 * filtered by parent_id and pushed as a new ViewListCourseDynamic. Tapping an item does one of
 * four things: it plays the video when the item has a link, gates the item through checkActive
 * when check_active is "1", opens child categories when is_category is "1", and otherwise fetches
 * the video list from the network. Activating by payment method or in-app purchase appends to the
 * active list, saves it and refreshes the top view. Back pops one level at a time and closes the
 * screen after the last one.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.InAppPurchase2;
import com.vn.syderia.common.PurchaseResponse;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewListCourseDynamic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_course)
public class CourseActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.content)
    FrameLayout viewContent;

    /**
     * Base path handed to every list view; read once in onCreated.
     */
    String url_path = "";
    /**
     * Full category tree as a flat array. Entries point to their parent through parent_id, and
     * root entries have an empty parent_id.
     */
    JSONArray data = new JSONArray();
    /**
     * Activation records, each holding id_course and expired. Every reader here guards against
     * null.
     */
    JSONArray active = new JSONArray();
    /**
     * Navigation stack: the last element is the visible level. Its activity_title goes back on the
     * toolbar when the level above it is popped.
     */
    ArrayList<ViewListCourseDynamic> listSubview = new ArrayList<>();

    /**
     * Billing helper, replaced on each purchaseCourse call.
     */
    InAppPurchase2 inAppPurchase;

    @Override
    public void onCreated() {
        setupNavigationView();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String title = bundle.getString("activity_title");
            // A missing or blank activity_title keeps the toolbar's layout text, which then
            // becomes the root level's title.
            if(title == null) title = "";
            if(!title.trim().isEmpty()){
                toolbar_title.setText(title);
            }
        }

        // setSelected(true) is what lets a TextView set up for marquee scroll a long title.
        toolbar_title.setSelected(true);
        url_path = SharedPreference.get(context, Common.Keys.LIST_COURSE_CATEGORY_URL, "");
        data = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_COURSE_CATEGORY, ""));
        active = JsonUtils.parseJsonArray(SharedPreferenceSecure.get(context, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, ""));

        // An empty parent_id selects the root categories.
        checkData("", toolbar_title.getText().toString());
    }

    /**
     * Collects the entries of data whose parent_id equals parent_id, keeping their order, and
     * pushes them as a new level even when none match. For example, parent_id "3" picks every
     * entry whose parent_id is "3".
     */
    void checkData(String parent_id, String title) {
        JSONArray tmp = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject data_element = JsonUtils.getJSONObjectFromJSONArray(data, i);
            if (JsonUtils.getStringInJsonObj(data_element, "parent_id").equals(parent_id)) {
                // Only root entries get active_data attached: the matching record from
                // getActiveData, or null when the course has no activation.
                if (parent_id.trim().isEmpty()) {
                    JsonUtils.putObject(data_element, "active_data",
                            getActiveData(JsonUtils.getStringInJsonObj(data_element, "id")));
                }
                tmp.put(data_element);
            }
        }

        showDynamicView(parent_id, title,  tmp);
    }

    /**
     * Shows a progress dialog, requests this category's videos and dismisses the dialog before
     * handling the reply. The list sits under data.data.
     */
    void getVideoList(String category_id, String title){
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        Network.get(context, Network.getCourseVideoList(category_id), (success, data) -> {
            DialogUtils.dismissCurrentDialog();
            if(success){
                try{
                    JSONObject dataJsonObj = new JSONObject(data);
                    dataJsonObj = UtilLibs.getJSONObjectFromJSONObject(dataJsonObj, "data");
                    if(dataJsonObj != null){
                        JSONArray array = UtilLibs.getJSONArrayFromJSONObject(dataJsonObj, "data");
                        // A non-empty array becomes a new level titled title. An empty one returns
                        // with no new view and no message.
                        if(array.length() > 0) showDynamicView(category_id, title, array);
                        return;
                    }
                }catch (Exception e){
                    DebugLog.loge(e);
                }
            }
            // Reached when the request fails, parsing throws or the outer data object is missing.
            // Each case shows the same generic error sheet.
            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info),
                    Common.getStringRs(context, R.string.expected_error),
                    "OK", "", "", (success2, data2, item) -> {});
        });
    }

    /**
     * Creates a level whose click callback routes the tapped item. The checks run in order, so a
     * non-empty link always plays the video before any activation or category check.
     */
    void showDynamicView(String category_id, String title,  JSONArray tmp) {
        ViewListCourseDynamic view = new ViewListCourseDynamic(context, category_id, title, url_path,
                dataListener -> {
                    if (dataListener != null) {
                        DebugLog.loge(dataListener);
                        if (!Utils.getStringFromJSONObject(context, dataListener, "link").isEmpty()){
                            playVideo(dataListener);
                            return;
                        }
                        // A gated item stops here when checkActive returns false. Activation then
                        // continues asynchronously through its dialog and opens the item once it
                        // succeeds.
                        if(JsonUtils.getStringInJsonObj(dataListener, "check_active").equals("1")){
                            if (!checkActive(dataListener)) return;
                        }
                        // is_category "1" opens the locally cached children; any other value asks
                        // the server for that id's videos.
                        if (JsonUtils.getStringInJsonObj(dataListener, "is_category").equals("1")) {
                            checkData(JsonUtils.getStringInJsonObj(dataListener, "id"),
                                    Utils.getStringFromJSONObject(context, dataListener, "name"));
                        } else {
                            getVideoList(JsonUtils.getStringInJsonObj(dataListener, "id"),
                                    Utils.getStringFromJSONObject(context, dataListener, "name"));
                        }
                    }
                });

        // The new level's title replaces the toolbar title; onNewBackPressed restores the previous
        // one.
        toolbar_title.setText(title);
        toolbar_title.setSelected(true);

        // Added last to the frame so it draws on top. The fade lasts 100 ms when
        // Common.skip_animation is set and 200 ms otherwise.
        viewContent.addView(view);
        listSubview.add(view);
        Utils.showViewFadeAnimation(view, null, Common.skip_animation ? 100 : 200);
        view.getData(tmp);
    }

    /**
     * Returns true at once when active holds a record whose id_course equals the item id, for
     * example id "12" with [{"id_course":"12"}]. Otherwise it shows the activation dialog and
     * returns false, so the caller does not open the item now.
     */
    boolean checkActive(JSONObject dataListener){
        String idCategory = JsonUtils.getStringInJsonObj(dataListener, "id");
        if(active != null){
            DebugLog.loge(active);
            for(int i=0; i < active.length(); i++){
                JSONObject activeListener = JsonUtils.getJSONObjectFromJSONArray(active, i);
                if(JsonUtils.getStringInJsonObj(activeListener, "id_course").equals(idCategory)) return true;
            }
        }
        // The item's price field is a key into the cached price map; that entry's price value is
        // what the dialog shows.
        JSONObject priceInfo = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_COURSE_PRICE, ""));
        priceInfo = JsonUtils.getJSONObjectFromJSONObject(priceInfo, JsonUtils.getStringInJsonObj(dataListener, "price"));

        DialogUtils.showDialogActiveCourse(context, Utils.getStringFromJSONObject(context, dataListener, "name"),
                Utils.getStringFromJSONObject(context, priceInfo, "price"),
                (success, payment_method) -> {
                    UtilLibs.hideKeyboard(this);
                    if(success){
                        String payment_method_tmp = String.valueOf(payment_method);
                        // This payment-method value goes through the in-app purchase flow. Any
                        // other value is sent to the server's activation link.
                        if(payment_method_tmp.equals("allmoto_purchase_course")){
                            purchaseCourse(dataListener);
                        }else {
                            String link = Network.activeCourse(idCategory, payment_method_tmp);
                            Network.get(context, link, (success1, data1) -> {
                                if (success1) {
                                    JSONObject res = JsonUtils.parseJsonObject(data1);
                                    // errCode "0" marks success. The returned expired value is
                                    // stored, and confirming the message sheet then opens the
                                    // course's children.
                                    if (JsonUtils.getStringInJsonObj(res, "errCode").equals("0")) {
                                        saveActiveData(idCategory, JsonUtils.getStringInJsonObj(res, "expired"));
                                    }
                                    // The server's msg is shown whether or not activation
                                    // succeeded.
                                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info),
                                            Utils.getStringFromJSONObject(context, res, "msg"),
                                            "OK", "", "", (success2, data2, item) -> {
                                                if (success2) {
                                                    if (JsonUtils.getStringInJsonObj(res, "errCode").equals("0")) {
                                                        checkData(JsonUtils.getStringInJsonObj(dataListener, "id"),
                                                                Utils.getStringFromJSONObject(context, dataListener, "name"));
                                                    }
                                                }
                                            });
                                } else {
                                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info),
                                            Common.getStringRs(context, R.string.expected_error),
                                            "OK", "", "", (success2, data2, item) -> {
                                                if (success2) {
                                                    DebugLog.loge("_");
                                                }
                                            });
                                }
                            });
                        }
                    }
                });
        return false;
    }

    /**
     * Creates the billing helper. The purchase is launched only after a non-empty product list
     * arrives, using the item's price and id with type COURSE.
     */
    void purchaseCourse(JSONObject dataListener) {
        inAppPurchase = new InAppPurchase2(context, new PurchaseResponse() {
            @Override
            public void onFetchProductList(List<ProductDetails> productDetailsList) {
                if (!productDetailsList.isEmpty()) {
                    // inAppPurchase is assigned only after the constructor returns, so this guard
                    // covers a product list delivered before then.
                    if (inAppPurchase != null) {
                        inAppPurchase.purchase(CourseActivity.this, JsonUtils.getStringInJsonObj(dataListener, "price"), JsonUtils.getStringInJsonObj(dataListener, "id"), "COURSE");
                    }
                }
            }

            @Override
            public void onPurchaseResult(int responseCode, List<String> products, String purchaseToken, boolean isSubscribe) {
                // Response code 0 is the billing OK code. A non-empty purchaseToken is parsed as
                // JSON for its expired field, then the course is recorded and its children opened;
                // an empty token does nothing.
                if (responseCode == 0) {
                    if (!purchaseToken.isEmpty()) {
                        JSONObject obj = JsonUtils.parseJsonObject(purchaseToken);
                        saveActiveData(JsonUtils.getStringInJsonObj(dataListener, "id"),
                                JsonUtils.getStringInJsonObj(obj, "expired"));
                        checkData(JsonUtils.getStringInJsonObj(dataListener, "id"),
                                Utils.getStringFromJSONObject(context, dataListener, "name"));
                    }
                }
            }
        });
    }

    /**
     * Appends a record even when id_course is already present, so active may hold more than one
     * record per course. getActiveData and checkActive use the first match.
     */
    void saveActiveData(String id_course, String expired){
        if(active == null) active = new JSONArray();
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "id_course", id_course);
        JsonUtils.putObject(object, "expired", expired);
        active.put(object);
        // The whole array is rewritten to secure preferences on every save, so activations persist
        // across launches.
        SharedPreferenceSecure.set(context, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, active.toString());

        // Only the top level is told about the new expiry; lower levels on the stack are not
        // updated.
        if(!listSubview.isEmpty()){
            ViewListCourseDynamic viewParent = listSubview.get(listSubview.size() - 1);
            viewParent.updateExpired(id_course, expired);
        }
    }

    /**
     * Asks for agreement first. Only success with item 1 opens VideoPlayerActivity, with the
     * item's name and link and show_warning set to "true".
     */
    public void playVideo(JSONObject dataListener) {
        UtilLibs.hideKeyboard(this);
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info),
                Common.getStringRs(context, R.string.agree_note),
                Common.getStringRs(context, R.string.agree), "", "", (success, data, item) -> {
                    if(success){
                        if(item == 1){
                            String name = Utils.getStringFromJSONObject(context, dataListener, "name");
                            String link = Utils.getStringFromJSONObject(context, dataListener, "link");
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("video_name", name);
                            bundle.putString("video_url", link);
                            bundle.putString("show_warning", "true");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void screenChange() {}

    /**
     * Linear search that returns the first record whose id_course equals id, or null when none
     * matches or active is null.
     */
    private JSONObject getActiveData(String id) {
        if (active != null) {
            for (int i = 0; i < active.length(); i++) {
                JSONObject object = JsonUtils.getJSONObjectFromJSONArray(active, i);
                if (JsonUtils.getStringInJsonObj(object, "id_course").equals(id)) return object;
            }
        }
        return null;
    }

    @OnClickAnimation(R.id.toolbar_back)
    void backClicked() {
        onNewBackPressed();
    }

    /**
     * Pops one level. For example, with three levels back removes the third and shows the second
     * with its title; with one level back removes it and closes the screen.
     */
    @Override
    public void onNewBackPressed() {
        if(!listSubview.isEmpty()){
            removeLastChildView();
            if(!listSubview.isEmpty()){
                ViewListCourseDynamic viewListFeatureDynamic = listSubview.get(listSubview.size() - 1);
                viewListFeatureDynamic.bringToFront();

                toolbar_title.setText(viewListFeatureDynamic.activity_title);
                toolbar_title.setSelected(true);
            }else finish();
        }else finish();
    }


    /**
     * Removes the top view from the frame, calls its onViewRemoved, then drops it from the stack.
     * Does nothing when the stack is empty.
     */
    public void removeLastChildView() {
        if(listSubview.isEmpty()) return;
        ViewListCourseDynamic viewListFeatureDynamic = listSubview.get(listSubview.size() - 1);
        viewContent.removeView(viewListFeatureDynamic);
        if(viewListFeatureDynamic != null) viewListFeatureDynamic.onViewRemoved();
        listSubview.remove(listSubview.size() - 1);
    }
}
